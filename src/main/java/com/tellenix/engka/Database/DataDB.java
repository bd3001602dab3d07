/*
 * Names the columns of the pages table and maps a cursor's first row to a Data object.
 */
package com.tellenix.engka.Database;

import android.database.Cursor;

import com.tellenix.engka.DataModel.Data;

public class DataDB {

    public static final String KEY_ROWID = "_id";
    public static final String KEY_DATA = "data";
    public static final String KEY_CHAPTER_ID = "chapter_id";
    public static final String KEY_ISBOOKMARK = "bookmarks";
    public static final String KEY_SUB_CHAPTER_ID = "sub_chapter_id";

    public static final String DATABASE_TABLE = "pages";
    public static final String DATABASE_NAME = "CATEGORY_DETAIL_DB";


    /**
     * Reads only the first row, whatever the cursor's position; bookmarks is stored as an integer,
     * so any nonzero value gives true and 0 gives false, and the constructor takes the chapter id
     * before the text.
     */
    public static Data fromCursor(Cursor cursor) {
        cursor.moveToFirst();
        long id = cursor.getLong(cursor.getColumnIndex(KEY_ROWID));
        String data = cursor.getString(cursor.getColumnIndex(KEY_DATA));
        long categoryId = cursor.getLong(cursor.getColumnIndex(KEY_CHAPTER_ID));
        long subChapterId = cursor.getLong(cursor.getColumnIndex(KEY_SUB_CHAPTER_ID));
        boolean isBookmark = cursor.getInt(cursor.getColumnIndex(KEY_ISBOOKMARK)) != 0;

        return new Data(id, categoryId, data, isBookmark, subChapterId);
    }
}
