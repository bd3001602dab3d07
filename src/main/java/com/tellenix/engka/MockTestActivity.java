/*
 * Runs a paged mock test for one sub-chapter, one question per page. onCreate reads the chapter
 * and sub-chapter ids from the launching intent, and onStart queries the questions provider for
 * rows whose parent_id is that sub-chapter. Those rows go into a map keyed by page position, and
 * that map is shared by the pager adapter, the options menu, sharing, bookmark toggling and the
 * finish step. Previous and next buttons move the pager, and on the last page next asks whether to
 * open the result screen. Back asks for confirmation before opening the sub-chapter index.
 */
package com.tellenix.engka;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.tellenix.engka.ContentProvider.CategoryProvider;
import com.tellenix.engka.DataModel.Data;
import com.tellenix.engka.DataModel.Questions;

import java.util.HashMap;

public class MockTestActivity extends ModelClass implements DynamicShareActionProvider.OnShareIntentUpdateListener, View.OnClickListener {

    private static final String TAG = "MainActivity_Debug";
    /**
     * Page count, set from the question map's size after each query and read by the adapter's
     * getCount and the menu's page counter; being static, it is shared by every instance.
     */
    private static int NUM_PAGES;
    /**
     * Application context saved in onCreate and handed out by getContext; it stays null until the
     * first onCreate runs.
     */
    private static Context mContext;
    public static String FONT_SIZE = "Font_size";
    private final String PREFS_NAME = "MyPrefsFile"; //for Opening mode
    private final String LASTPAGE_PREFS_NAME = "LastReadPage"; //for last read page
    SharedPreferences fontSizeSharePreference, openModeSharePreference, lastPageSharePreference;
    Uri contentUri;
    Toolbar toolbar;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private Questions mQuestionItem;
    private Bundle selectedItem;
    private int chapterID;
    private boolean firstCall = false;
    private boolean fontSet = true;
    private MenuItem bookMark;
    /**
     * iterator is the next map key while rows are read, and subChapterID stays -1 when the intent
     * has no sub-chapter extra, so the query then asks for parent_id -1.
     */
    private int iterator = 0, subChapterID = -1;
    private Button next, previous;
    private Data items;
    private HashMap<Integer, Data> tokenInstanceMapForObject =
            new HashMap<Integer, Data>();
    /**
     * Questions keyed by pager position 0..n-1 in cursor order; the adapter, the menu, sharing,
     * bookmarking and the finish dialog all look up the current page here.
     */
    private HashMap<Integer, Questions> mtokenInstanceMapForQuestions =
            new HashMap<Integer, Questions>();
    private Boolean homecheck = false;
    // FONT_SIZE is the name of the shared preference to store
    public MockTestActivity() {
        // The content URI is fixed to the questions table at construction, so it is ready before
        // any lifecycle callback queries or updates.
        this.contentUri = CategoryProvider.CONTENT_URI_QUESTIONS;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        openModeSharePreference = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        fontSizeSharePreference = getSharedPreferences(FONT_SIZE, MODE_PRIVATE);  // to restore back to same font size
        lastPageSharePreference = getSharedPreferences(LASTPAGE_PREFS_NAME, MODE_PRIVATE); // to store last read page
        // A missing key reads as true, so only the first launch after install shows the coach-mark
        // dialog. The flag is then written with commit, which is synchronous, so later launches
        // take the else branch.
        if (openModeSharePreference.getBoolean("firstTimeCalled", true)) {
            Log.d(TAG, "1st time called after installation");
            onFirstTimeCall();
            openModeSharePreference.edit().
                    putBoolean("firstTimeCalled", false).commit();
        } else {
            Log.d(TAG, "Already installed, take it casual ;)");
        }
        // The layout is inflated after ModelClass's onCreate has already applied the chosen theme.
        setContentView(R.layout.activity_mocktest);
        toolbar = (Toolbar) findViewById(R.id.mainactivity_toolbar);
        setSupportActionBar(toolbar);
        mContext = this.getApplicationContext();

        previous = (Button)findViewById(R.id.button_prev);
        next = (Button)findViewById(R.id.button_next);

        previous.setOnClickListener(this);
        next.setOnClickListener(this);

        // The launching intent must carry extras, and a missing chapterId reads as 0.
        selectedItem = getIntent().getExtras();
        chapterID = selectedItem.getInt("chapterId");

        if (selectedItem.containsKey("subChapterID")) {
            subChapterID = (selectedItem.getInt("subChapterID"));
        }
        // The pager is only found here; its adapter is attached in onStart through
        // createPageAdapter.
        mPager = (ViewPager) findViewById(R.id.pager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The adapter is rebuilt on every start, so returning to this screen re-reads bookmarks
        // and answers from the provider.
        createPageAdapter();
        System.out.println(mtokenInstanceMapForQuestions.get(0));
    }

    void createPageAdapter() {
        // Selects the sub-chapter's questions with no sort order, so the provider's default order
        // decides which question lands on which page.
        Cursor cursor = this.getContentResolver().query(contentUri, new String[]{
                        "_id",
                        "question",
                        "option_one",
                        "option_two",
                        "option_three",
                        "option_four",
                        "correct_ans",
                        "user_ans",
                        "hint",
                        "bookmark",
                        "parent_id"
                },"parent_id=?",
                new String[]{String.valueOf(subChapterID )}, null);

        if (cursor != null) {
            // Keys restart at 0 on every query, so a re-query overwrites the same positions
            // instead of appending after the earlier rows.
            iterator = 0;
            if (cursor.moveToFirst()) {
                do {
                    Log.d(TAG, "_id");
                    // This local Questions shadows the field of the same name; each row becomes
                    // one page's question.
                    Questions mQuestionItem = new Questions(
                            cursor.getInt(cursor.getColumnIndex("_id")),
                            cursor.getString(cursor.getColumnIndex("question")),
                            cursor.getString(cursor.getColumnIndex("option_one")),
                            cursor.getString(cursor.getColumnIndex("option_two")),
                            cursor.getString(cursor.getColumnIndex("option_three")),
                            cursor.getString(cursor.getColumnIndex("option_four")),
                            cursor.getString(cursor.getColumnIndex("correct_ans")),
                            cursor.getString(cursor.getColumnIndex("user_ans")),
                            cursor.getString(cursor.getColumnIndex("hint")),
                            cursor.getLong(cursor.getColumnIndex("bookmark")),
                            cursor.getLong(cursor.getColumnIndex("parent_id"))
                    );
                    mtokenInstanceMapForQuestions.put(iterator, mQuestionItem);
                    Log.d(TAG, "Item Added at position : " + iterator);
                    iterator++;
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // Example: 10 matching rows give NUM_PAGES 10, pages at positions 0 to 9, and menu titles
        // from "1/10" to "10/10".
        NUM_PAGES = mtokenInstanceMapForQuestions.size();
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Keeps one page on each side built, so each neighbour's fragment (and its onCreate)
        // exists before it is shown.
        mPager.setOffscreenPageLimit(1);

        // A freshly set adapter starts at position 0, so previous is disabled here until the first
        // page change.
        if (mPager.getCurrentItem() == 0)
        {
            previous.setEnabled(false);
        }
        else
        {
            previous.setEnabled(true);
        }
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, refreshing the page counter
        // and bookmark icon for the new page. With 10 questions, position 0 disables previous,
        // position 9 labels next "FINISH" and leaves previous as it was, and any other page
        // enables previous and restores "NEXT".
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidateOptionsMenu();
                if (mPager.getCurrentItem() == 0)
                {
                    previous.setEnabled(false);
                }
                else if (mPager.getCurrentItem() == mtokenInstanceMapForQuestions.size() - 1 )
                {
                    next.setText("FINISH");
                }
                else
                {
                    previous.setEnabled(true);
                    next.setText("NEXT");
                }
            }

        };
        // This setter keeps a single listener, so the listener added on a later onStart replaces
        // the earlier one instead of stacking.
        mPager.setOnPageChangeListener(listener);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Shows the coach-mark layout in an untitled dialog on a transparent window; a tap on its
     * master view or outside the dialog dismisses it.
     */
    public void onFirstTimeCall() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(d);
        dialog.setContentView(R.layout.coach_mark);
        dialog.setCanceledOnTouchOutside(true);
        View masterView = dialog.findViewById(R.id.coach_mark_master_view);

        masterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_exam, menu);
        // The title shows the 1-based page over the total, e.g. position 2 of 10 gives "3/10".
        menu.findItem(R.id.page_num).setTitle((mPager.getCurrentItem() + 1) + "/" + NUM_PAGES);
        Questions obj = mtokenInstanceMapForQuestions.get(mPager.getCurrentItem());
        bookMark = menu.findItem(R.id.menu_item_bookmark);
        // Only a bookmark value of 1 shows the pink icon; any other value, or no question at this
        // position, shows the black one.
        if (obj != null && obj.getBookmark() == 1) {
            bookMark.setIcon(R.drawable.ic_grade_pink_24dp);
        } else {
            bookMark.setIcon(R.drawable.ic_grade_black_24dp);
        }
        menu.findItem(R.id.menu_item_share).setIcon(R.drawable.ic_share_24dp);
        // When the share item has no DynamicShareActionProvider, the lookup returns null and
        // sharing is not wired.
        DynamicShareActionProvider mShareAction = (DynamicShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.menu_item_share));
        if (mShareAction != null) {
            mShareAction.setShareDataType("text/plain");
            mShareAction.setOnShareIntentUpdateListener(this);
        }
        return true;
    }

    @Override
    public Bundle onShareIntentExtrasUpdate() {
        Bundle extra = new Bundle();
        Questions question = mtokenInstanceMapForQuestions.get(mPager.getCurrentItem());
        if (question == null) return extra;
        String shareText = "Question : " + question.getQuestion() + "\r\n" +
                "Option 1 : " + question.getAnswer_one() + "\r\n" +
                "Option 2 : " + question.getAnswer_two() + "\r\n"+
                "Option 3 : " + question.getAnswer_three() + "\r\n"+
                "Option 4 : " + question.getAnswer_four() + "\r\n";
        extra.putString(Intent.EXTRA_TEXT, shareText);
        return extra;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {


            case R.id.menu_item_bookmark:
                Log.d(TAG, "Call toggle to change the current value!!");
                Questions toggle_obj = mtokenInstanceMapForQuestions.get(mPager.getCurrentItem());
                if (toggle_obj == null) break;
                // status is true when the question is bookmarked now, so the write below stores
                // the opposite value.
                boolean status = toggle_obj.getBookmark() == 1;
                int rows = ToggleBookmark(status);
                // The in-memory question and the icon flip only when the provider reports an
                // updated row, which keeps them matching the stored value. Example: bookmark 1
                // gives status true, 0 is written, and the icon turns black.
                if (rows > 0) {
                    long ret_status = (status) ? 0 : 1;
                    toggle_obj.setBookmark(ret_status);
                    if (status) {
                        item.setIcon(R.drawable.ic_grade_black_24dp);
                    } else {
                        item.setIcon(R.drawable.ic_grade_pink_24dp);
                    }
                }
                break;
            case R.id.home_page:
                homecheck = true;
                Intent intent_local = new Intent(this, mainIndex_Activity.class);
                // The current instance is finished before the index screen starts, so it is not
                // left behind on the back stack.
                finish(); //To destroy the current Instance.
                startActivity(intent_local);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Static accessor for the application context saved in onCreate; the finish dialog uses it to
     * build its intent.
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * Writes the inverse of status into the bookmark column of the row whose _id is the current
     * page's question. The caller has already checked that this question is not null.
     */
    private int ToggleBookmark(boolean status) {
        ContentValues cv = new ContentValues();
        Questions obj = mtokenInstanceMapForQuestions.get(mPager.getCurrentItem());
        cv.put("bookmark", (status) ? 0 : 1);
        int rowsAffected = this.getContentResolver().update(contentUri, cv, "_id=?", new String[]{String.valueOf(obj.getID())});
        Log.d(TAG, "Toggles returns rowAffected :" + rowsAffected + " & uri is :" + contentUri);
        return rowsAffected;
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is not called, so the activity stays unless the positive
        // button is pressed. That button opens the sub-chapter index with this sub-chapter as
        // parentId but does not finish this activity; cancel only closes the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(R.string.dialog_fire_missiles).setPositiveButton(R.string.fire, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                 // User clicked OK button
                        Intent intent = new Intent();
                        homecheck = true;
                        intent.setClass(MockTestActivity.this, SubIndexPage_Activity.class);
                        intent.putExtra("parentId", subChapterID);
                        startActivity(intent);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                       // User cancelled the dialog
            }
        });

        // Create the AlertDialog object and show it
        AlertDialog dialog =alertDialogBuilder.create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_prev)
        {
            // On the first page previous is disabled, so this step normally runs from position 1
            // or later.
            mPager.setCurrentItem((mPager.getCurrentItem() - 1), true);
        }
        else if (v.getId() == R.id.button_next)
        {
            // The last position is the map size minus one, e.g. 9 of 10 questions. There, next
            // first asks whether to finish the exam.
            if (mPager.getCurrentItem() == mtokenInstanceMapForQuestions.size() - 1)
            {
                // Need to show alert:
                new AlertDialog.Builder(this).setTitle("Finish Exam")
                        .setMessage("Are you sure you want to finish this exam?")
                        .setPositiveButton(R.string.finish, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(MockTestActivity.getContext(),MockTestResultActivity.class);
                        // The result screen gets the parent id of the first question, which is the
                        // sub-chapter every loaded row matched.
                        intent.putExtra("parent_id", (int) mtokenInstanceMapForQuestions.get(0).getParent_id());
                        startActivity(intent);
                    }
                }).setNegativeButton(R.string.resume, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }
            // ViewPager limits the target to its last page, so on the final question only the
            // finish dialog has a visible effect.
            mPager.setCurrentItem((mPager.getCurrentItem() + 1), true);
        }
    }

    /**
     * Builds one question fragment per position from the shared map. FragmentStatePagerAdapter
     * discards off-screen fragments and calls getItem again when they return.
     */
    public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "Selected page position in Adapter is :" + position);
            // Each call creates a new fragment from the map entry at this position, so a page that
            // comes back shows the question object's current values.
            return MockTestFragment.create(mtokenInstanceMapForQuestions.get(position));
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
