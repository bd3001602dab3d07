/*
 * Names the columns of the chapter table and turns a cursor's first row into a Category built from
 * them.
 */
package com.tellenix.engka.Database;

import android.database.Cursor;

import com.tellenix.engka.DataModel.Category;

public class CategoryDB {

    public static final String KEY_ROWID = "_id";
    public static final String KEY_CHAPTER_NAME = "chapter_name";
    public static final String KEY_CHAPTER_ID = "chapter_id";
    public static final String KEY_START_PAGE_NUMBER = "start_page_number";
    public static final String KEY_END_PAGE_NUMBER = "end_page_number";
    public static final String KEY_SUBCHAPTER_NUMBER = "subchapter_count";


    public static final String DATABASE_TABLE = "chapter";

    /**
     * Always rewinds to the first row, so the caller's cursor position is ignored and only one
     * Category comes back; the result of moveToFirst is not checked, so the cursor must hold at
     * least one row, and its projection must include all six columns, since getColumnIndex returns
     * -1 for a missing one.
     */
    public static Category fromCursor(Cursor cursor) {
        cursor.moveToFirst();
        long id = cursor.getLong(cursor.getColumnIndex(KEY_ROWID));
        String chapterName = cursor.getString(cursor.getColumnIndex(KEY_CHAPTER_NAME));
        long chapterId = cursor.getLong(cursor.getColumnIndex(KEY_CHAPTER_ID));
        long pageNumberBegin = cursor.getLong(cursor.getColumnIndex(KEY_START_PAGE_NUMBER));
        long pageNumberEnd = cursor.getLong(cursor.getColumnIndex(KEY_END_PAGE_NUMBER));
        long subChapterNumber = cursor.getLong(cursor.getColumnIndex(KEY_SUBCHAPTER_NUMBER));

        return new Category(id, chapterName, chapterId, pageNumberBegin, pageNumberEnd, subChapterNumber);
    }
}
