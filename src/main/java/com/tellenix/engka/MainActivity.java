/*
 * A reader that shows the text pages of one chapter, or of one sub chapter, as a swipeable
 * ViewPager. onCreate copies the matching rows from the content provider into mPages, and the
 * adapter builds one TextView per page from that list. A page change invalidates the menu, so
 * onCreateOptionsMenu redraws the bookmark icon for the page now shown. The bookmark item writes
 * the flipped flag through the provider and flips the in-memory copy only if a row changed.
 */
package com.tellenix.engka;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellenix.engka.ContentProvider.CategoryProvider;
import com.tellenix.engka.DataModel.Data;
import com.tellenix.engka.Database.DataDB;

import java.util.ArrayList;

public class MainActivity extends ModelClass {

    private ViewPager mPager;
    /**
     * Filled once in onCreate. Its indices are the pager positions, and both the adapter and the
     * menu code read it.
     */
    private ArrayList<Data> mPages = new ArrayList<Data>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.mainactivity_toolbar));

        // The launching intent must carry extras. A missing chapterId reads as 0.
        Bundle selectedItem = getIntent().getExtras();
        String selection = DataDB.KEY_CHAPTER_ID + "=?";
        ArrayList<String> selectionArgs = new ArrayList<String>();
        selectionArgs.add(String.valueOf(selectedItem.getInt("chapterId")));
        // Example: chapterId 2 with subChapterID 2 gives "KEY_CHAPTER_ID=? AND
        // KEY_SUB_CHAPTER_ID=?" with args ["2","2"]. The reader test gets two pages from this.
        // With only chapterId, the whole chapter is shown.
        if (selectedItem.containsKey("subChapterID")) {
            selection += " AND " + DataDB.KEY_SUB_CHAPTER_ID + "=?";
            selectionArgs.add(String.valueOf(selectedItem.getInt("subChapterID")));
        }
        Cursor cursor = getContentResolver().query(CategoryProvider.CONTENT_URI_DATA, null,
                selection, selectionArgs.toArray(new String[0]), null);
        while (cursor.moveToNext()) {
            // The bookmark column is an int, and any nonzero value counts as bookmarked.
            mPages.add(new Data(
                    cursor.getLong(cursor.getColumnIndex(DataDB.KEY_ROWID)),
                    cursor.getLong(cursor.getColumnIndex(DataDB.KEY_CHAPTER_ID)),
                    cursor.getString(cursor.getColumnIndex(DataDB.KEY_DATA)),
                    cursor.getInt(cursor.getColumnIndex(DataDB.KEY_ISBOOKMARK)) != 0,
                    cursor.getLong(cursor.getColumnIndex(DataDB.KEY_SUB_CHAPTER_ID))));
        }
        cursor.close();

        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own TextView, returned by instantiateItem, so
                // identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh TextView is created on each call and removed again in destroyItem. There
                // is no recycling.
                TextView page = new TextView(MainActivity.this);
                page.setText(mPages.get(position).getData());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebuilds the menu so the bookmark icon reflects the newly selected page.
                invalidateOptionsMenu();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The isEmpty check comes first: with no pages the current item is still 0 and get(0)
        // would throw. A chapter without pages shows the plain icon.
        boolean bookmarked = !mPages.isEmpty() && mPages.get(mPager.getCurrentItem()).isBookMarked();
        menu.findItem(R.id.menu_item_bookmark).setIcon(bookmarked ? R.drawable.ic_grade_pink_24dp : R.drawable.ic_grade_black_24dp);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_bookmark:
                if (mPages.isEmpty()) return true;
                Data page = mPages.get(mPager.getCurrentItem());
                ContentValues cv = new ContentValues();
                // Stores the opposite of the current flag: a bookmarked page writes 0, any other
                // page writes 1.
                cv.put(DataDB.KEY_ISBOOKMARK, page.isBookMarked() ? 0 : 1);
                // Targets the single row by id. For example, page 6 gives CONTENT_URI_DATA + "/6".
                Uri pageUri = Uri.withAppendedPath(CategoryProvider.CONTENT_URI_DATA, String.valueOf(page.getID()));
                // Flipping memory only when at least one row was updated keeps the icon in step
                // with the stored value. Two clicks return the row to 0, as the reader test
                // checks.
                if (getContentResolver().update(pageUri, cv, null, null) > 0) {
                    page.setBookMark(!page.isBookMarked());
                    invalidateOptionsMenu();
                }
                return true;
            case R.id.home_page:
                // Finishing the reader keeps it off the back stack once the index opens.
                startActivity(new Intent(this, mainIndex_Activity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
