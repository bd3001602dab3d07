/*
 * Tests the app's content provider directly through the ContentResolver against the seed data. It
 * reads chapter, sub chapter, page and question rows into model objects. It updates pages and
 * questions either by an id appended to the URI or by a selection. It expects
 * IllegalArgumentException for a URI the provider does not match, and for an update on the chapter
 * URI.
 */
package com.tellenix.engka;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.tellenix.engka.ContentProvider.CategoryProvider;
import com.tellenix.engka.DataModel.Category;
import com.tellenix.engka.DataModel.Data;
import com.tellenix.engka.DataModel.Questions;
import com.tellenix.engka.DataModel.SubCategory;
import com.tellenix.engka.Database.DataDB;
import com.tellenix.engka.Database.QuestionsDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tellenix.engka.MockTestTest.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * A null projection returns every column. An empty args array is passed when there is no
     * selection.
     */
    private Cursor query(Uri uri, String selection, String... args) {
        return resolver.query(uri, null, selection, args, null);
    }

    @Test
    public void readsSeedRowsOneByOne() {
        // There are three chapters, and chapter 3 counts two sub chapters.
        assertEquals(3, query(CategoryProvider.CONTENT_URI_CATEGORY, null).getCount());
        Category exams = Category.fromCursor(query(CategoryProvider.CONTENT_URI_CATEGORY, "chapter_id=?", "3"));
        assertEquals("Mock Exams", exams.getChapterName());
        assertEquals(2, exams.getSubChapterNumber());

        // Sub chapter 4 sits in chapter 3 with doc type 1, the row the index test opens as a mock
        // test.
        SubCategory test = SubCategory.fromCursor(query(CategoryProvider.CONTENT_URI_SUBCATEGORY, "_id=?", "4"));
        assertEquals(3, test.getChapterId());
        assertEquals(1, test.getDocType());

        // The first page of sub chapter 2 is row 5, and row 6 follows it.
        Data page = DataDB.fromCursor(query(CategoryProvider.CONTENT_URI_DATA, "sub_chapter_id=?", "2"));
        assertEquals(5, page.getID());
        assertTrue(page.getData().startsWith("A verb"));

        // The first question of test 4 has "walked" as its correct answer and no user answer yet.
        Questions q = QuestionsDB.fromCursor(query(CategoryProvider.CONTENT_URI_QUESTIONS, "parent_id=?", "4"));
        assertEquals("walked", q.getCorrect_ans());
        assertNull(q.getUser_ans());
    }

    @Test
    public void updatesPagesAndQuestionsByIdOrSelection() {
        ContentValues bookmark = new ContentValues();
        bookmark.put("bookmarks", 1);
        // An id appended to the URI updates exactly that one row.
        assertEquals(1, resolver.update(Uri.withAppendedPath(CategoryProvider.CONTENT_URI_DATA, "2"), bookmark, null, null));
        assertTrue(DataDB.fromCursor(query(CategoryProvider.CONTENT_URI_DATA, "_id=?", "2")).isBookMarked());

        ContentValues answer = new ContentValues();
        answer.put("user_ans", "city");
        // The selection form and the id form each update a single question.
        assertEquals(1, resolver.update(CategoryProvider.CONTENT_URI_QUESTIONS, answer, "_id=?", new String[]{"6"}));
        assertEquals("city", question("user_ans", 6));
        answer.put("user_ans", "walks");
        assertEquals(1, resolver.update(Uri.withAppendedPath(CategoryProvider.CONTENT_URI_QUESTIONS, "4"), answer, null, null));
        assertEquals("walks", question("user_ans", 4));
    }

    @Test
    public void refusesUnknownUri() {
        // "books" matches none of the provider's paths, so the query throws.
        Uri unknown = Uri.parse("content://com.tellenix.engka.ContentProvider/books");
        try {
            query(unknown, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // Chapters cannot be updated through the provider, so this throws as well.
            resolver.update(CategoryProvider.CONTENT_URI_CATEGORY, new ContentValues(), null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
