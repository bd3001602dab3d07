/*
 * Robolectric tests of navigation across the seed data: from the chapter index to a sub index or
 * the reader, from a sub index to the reader or a mock test, and the reader's paging and bookmark
 * toggle. Each test builds an activity, clicks rows or menu items, and checks the intent that was
 * started next or the stored bookmark value.
 */
package com.tellenix.engka;

import android.content.Intent;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellenix.engka.ContentProvider.CategoryProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    /**
     * Each call takes the next recorded started-activity intent off the queue, so checks must
     * follow the order of the clicks.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The row is a child position of the list, which matches the adapter position while every row
     * of these short lists is laid out.
     */
    static String text(ViewGroup list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.index_info_text)).getText().toString();
    }

    @Test
    public void indexListsChaptersAndOpensSubChaptersOrReader() {
        mainIndex_Activity index = Robolectric.buildActivity(mainIndex_Activity.class).setup().get();
        ViewGroup list = (ViewGroup) index.findViewById(R.id.index_recycler_view);
        // The seed holds three chapters, with "Mock Exams" third.
        assertEquals(3, list.getChildCount());
        assertEquals("Mock Exams", text(list, 2));
        // A plain chapter's submenu icon is hidden, while the exam chapter shows the
        // question-answer icon.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.submenu_option).getVisibility());
        ImageView examIcon = (ImageView) list.getChildAt(2).findViewById(R.id.submenu_option);
        assertEquals(R.drawable.ic_question_answer_black_24dp, shadowOf(examIcon.getDrawable()).getCreatedFromResId());

        // Chapter 2 has sub chapters and opens the sub index. Chapter 1 opens the reader directly,
        // and the index finishes.
        list.getChildAt(1).performClick();
        Intent subIndex = nextStarted();
        assertEquals(SubIndexPage_Activity.class.getName(), subIndex.getComponent().getClassName());
        assertEquals(2, subIndex.getIntExtra("chapterId", 0));

        list.getChildAt(0).performClick();
        Intent reader = nextStarted();
        assertEquals(MainActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(1, reader.getIntExtra("chapterId", 0));
        assertTrue(index.isFinishing());
    }

    @Test
    public void subIndexOpensReaderOrMockTestByDocType() {
        // Building the index first sets mainIndex_Activity's static context and instance before
        // the sub index is created.
        Robolectric.buildActivity(mainIndex_Activity.class).setup();
        Intent grammar = new Intent(RuntimeEnvironment.getApplication(), SubIndexPage_Activity.class).putExtra("chapterId", 2);
        ViewGroup list = (ViewGroup) Robolectric.buildActivity(SubIndexPage_Activity.class, grammar).setup().get()
                .findViewById(R.id.index_recycler_view);
        // Row 1 of chapter 2 is sub chapter 2, a reading page, so the reader starts with
        // subChapterID 2.
        list.getChildAt(1).performClick();
        Intent reader = nextStarted();
        assertEquals(MainActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(2, reader.getIntExtra("subChapterID", 0));

        // back from mock test 2: its siblings in the "Mock Exams" chapter
        Intent back = new Intent(RuntimeEnvironment.getApplication(), SubIndexPage_Activity.class).putExtra("parentId", 4);
        // parentId 4 resolves to chapter 3, which lists two tests. Its second row is opened by doc
        // type as a mock test, carrying subChapterID 4 and chapterId 3.
        list = (ViewGroup) Robolectric.buildActivity(SubIndexPage_Activity.class, back).setup().get()
                .findViewById(R.id.index_recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("Mock Test 1", text(list, 0));
        list.getChildAt(1).performClick();
        Intent mockTest = nextStarted();
        assertEquals(MockTestActivity.class.getName(), mockTest.getComponent().getClassName());
        assertEquals(4, mockTest.getIntExtra("subChapterID", 0));
        assertEquals(3, mockTest.getIntExtra("chapterId", 0));
    }

    @Test
    public void readerShowsSubChapterPagesAndTogglesBookmark() {
        // Sub chapter 2 of chapter 2 has two pages, and the first begins "A verb".
        Intent verbs = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("chapterId", 2).putExtra("subChapterID", 2);
        MainActivity reader = Robolectric.buildActivity(MainActivity.class, verbs).setup().get();
        ViewPager pager = (ViewPager) reader.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(((TextView) pager.getChildAt(0)).getText().toString().startsWith("A verb"));

        // Position 1 is page row 6. Two bookmark clicks write 1 and then 0.
        pager.setCurrentItem(1);
        shadowOf(reader).clickMenuItem(R.id.menu_item_bookmark);
        assertEquals(1, bookmarks(6));
        shadowOf(reader).clickMenuItem(R.id.menu_item_bookmark);
        assertEquals(0, bookmarks(6));

        shadowOf(reader).clickMenuItem(R.id.home_page);
        assertEquals(mainIndex_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void readerOfAChapterWithoutPagesKeepsItsMenu() {
        // Chapter 3 has no data pages. The bookmark click must not throw, and home still works.
        Intent exams = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("chapterId", 3);
        MainActivity reader = Robolectric.buildActivity(MainActivity.class, exams).setup().get();
        assertEquals(0, ((ViewPager) reader.findViewById(R.id.pager)).getAdapter().getCount());
        shadowOf(reader).clickMenuItem(R.id.menu_item_bookmark);
        shadowOf(reader).clickMenuItem(R.id.home_page);
        assertEquals(mainIndex_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Reads the stored column directly, so the check does not depend on the activity's in-memory
     * flag.
     */
    private static int bookmarks(int pageId) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(CategoryProvider.CONTENT_URI_DATA,
                new String[]{"bookmarks"}, "_id=?", new String[]{String.valueOf(pageId)}, null);
        c.moveToFirst();
        return c.getInt(0);
    }
}
