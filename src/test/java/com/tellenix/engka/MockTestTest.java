/*
 * Robolectric tests of the mock test screen, reached the way a user would. They cover answering,
 * the hint, paging to the result, the toolbar menu, leaving with confirmation, and a test with no
 * questions. KeepingProvider replaces the app's provider for one test so that every cursor handed
 * out can be checked as closed after the test and result screens start. Dialog buttons are pressed
 * and the main looper is idled so that posted work finishes before each check.
 */
package com.tellenix.engka;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toolbar;

import com.tellenix.engka.ContentProvider.CategoryProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.tellenix.engka.IndexTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MockTestTest {

    /** From the start: the index, the "Mock Exams" chapter, its first mock test. */
    static MockTestActivity startMockTest() {
        // Walks from the index through "Mock Exams" to its first test, feeding each started intent
        // to the next activity. The final idle runs posted work, such as showing the coach mark,
        // before returning.
        ViewGroup index = (ViewGroup) Robolectric.buildActivity(mainIndex_Activity.class).setup().get()
                .findViewById(R.id.index_recycler_view);
        index.getChildAt(2).performClick();
        ViewGroup tests = (ViewGroup) Robolectric.buildActivity(SubIndexPage_Activity.class, nextStarted()).setup().get()
                .findViewById(R.id.index_recycler_view);
        tests.getChildAt(0).performClick();
        MockTestActivity mockTest = Robolectric.buildActivity(MockTestActivity.class, nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return mockTest;
    }

    /**
     * Reads one column of question row id as a string, so numbers come back as text, for example
     * "1".
     */
    static String question(String column, int id) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(CategoryProvider.CONTENT_URI_QUESTIONS,
                new String[]{column}, "_id=?", new String[]{String.valueOf(id)}, null);
        c.moveToFirst();
        return c.getString(0);
    }

    /**
     * Presses the given button of the latest dialog, then idles so the button's posted work has
     * run.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void takesTheTestPageByPageToTheResult() {
        MockTestActivity mockTest = startMockTest();
        // The first dialog is the coach mark. A click on its master view dismisses it.
        Dialog coachMark = ShadowDialog.getLatestDialog();
        coachMark.findViewById(R.id.coach_mark_master_view).performClick();
        assertFalse(coachMark.isShowing());

        // Choosing option 2 on question 1 stores "table" as the answer at once.
        mockTest.findViewById(R.id.radio_option2).performClick();
        assertEquals("table", question("user_ans", 1));

        // The fab shows the question's hint as the alert message.
        mockTest.findViewById(R.id.fab).performClick();
        assertEquals("A noun names a thing.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The test has three questions. Two Next clicks reach the last one, where the button reads
        // FINISH. The third click asks for confirmation, and the positive answer opens the result
        // with parent_id 3.
        Button next = (Button) mockTest.findViewById(R.id.button_next);
        next.performClick();
        assertTrue(mockTest.findViewById(R.id.button_prev).isEnabled());
        next.performClick();
        assertEquals("FINISH", next.getText().toString());
        next.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        Intent result = nextStarted();
        assertEquals(MockTestResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getIntExtra("parent_id", 0));
    }

    @Test
    public void menuCountsBookmarksSharesAndLeaves() {
        MockTestActivity mockTest = startMockTest();
        Toolbar toolbar = (Toolbar) mockTest.findViewById(R.id.mainactivity_toolbar);
        // The title is the current page over the question count.
        assertEquals("1/3", toolbar.getMenu().findItem(R.id.page_num).getTitle().toString());

        toolbar.getMenu().performIdentifierAction(R.id.menu_item_bookmark, 0);
        assertEquals("1", question("bookmark", 1));

        // Share opens a chooser that wraps a send intent, and its text holds the current question.
        toolbar.getMenu().performIdentifierAction(R.id.menu_item_share, 0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Which word is a noun?"));

        // Leaving asks for confirmation. The positive answer returns to the sub index with
        // parentId 3, so it lists that test's siblings.
        mockTest.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        Intent back = nextStarted();
        assertEquals(SubIndexPage_Activity.class.getName(), back.getComponent().getClassName());
        assertEquals(3, back.getIntExtra("parentId", 0));

        toolbar.getMenu().performIdentifierAction(R.id.home_page, 0);
        assertEquals(mainIndex_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTestWithoutQuestionsKeepsItsMenuAndGoesBack() {
        // Sub chapter 1 of chapter 2 has no questions. The title reads "1/0", and bookmark and
        // share must still not throw.
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), MockTestActivity.class)
                .putExtra("chapterId", 2).putExtra("subChapterID", 1);
        MockTestActivity mockTest = Robolectric.buildActivity(MockTestActivity.class, empty).setup().get();
        Toolbar toolbar = (Toolbar) mockTest.findViewById(R.id.mainactivity_toolbar);
        assertEquals("1/0", toolbar.getMenu().findItem(R.id.page_num).getTitle().toString());
        toolbar.getMenu().performIdentifierAction(R.id.menu_item_bookmark, 0);
        toolbar.getMenu().performIdentifierAction(R.id.menu_item_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());

        mockTest.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, nextStarted().getIntExtra("parentId", 0));
    }

    /** The app's provider, keeping each cursor that it hands out. */
    public static class KeepingProvider extends CategoryProvider {
        /**
         * Static, and only the cursor test registers this provider, so it collects just that
         * test's cursors.
         */
        static final List<Cursor> cursors = new ArrayList<Cursor>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void testAndResultCloseTheirCursorsOnEachStart() {
        // Registers this subclass under the app's authority, so the activities' queries reach it.
        Robolectric.setupContentProvider(KeepingProvider.class, "com.tellenix.engka.ContentProvider");
        Intent test = new Intent(RuntimeEnvironment.getApplication(), MockTestActivity.class)
                .putExtra("chapterId", 3).putExtra("subChapterID", 3);
        // The stop and start pair runs start a second time, and its queries must be closed as
        // well.
        Robolectric.buildActivity(MockTestActivity.class, test).setup().stop().start();
        Robolectric.buildActivity(MockTestResultActivity.class, new Intent().putExtra("parent_id", 3)).setup();
        // Idles so the result tabs' posted work, and any queries it makes, finish before counting.
        shadowOf(Looper.getMainLooper()).idle();
        // Four cursors in all across both screens, and each one must be closed.
        assertEquals(4, KeepingProvider.cursors.size());
        for (Cursor cursor : KeepingProvider.cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
