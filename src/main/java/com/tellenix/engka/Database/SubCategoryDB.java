/*
 * Names the columns of the subchapter table and maps a cursor's first row to a SubCategory.
 */
package com.tellenix.engka.Database;

import android.database.Cursor;

import com.tellenix.engka.DataModel.SubCategory;

public class SubCategoryDB {

    public static final String KEY_ROWID = "_id";
    public static final String KEY_SUBCHAPTER_NAME = "subchaptername";
    public static final String KEY_CHAPTER_ID = "chapterid";
    public static final String KEY_DOC_TYPE = "type";

    public static final String DATABASE_TABLE = "subchapter";


    /**
     * Only the first row is read; this table uses chapterid and type rather than the chapter_id
     * spelling of the other tables, so projections should use these constants.
     */
    public static SubCategory fromCursor(Cursor cursor) {
        cursor.moveToFirst();
        long id = cursor.getLong(cursor.getColumnIndex(KEY_ROWID));
        String chapterName = cursor.getString(cursor.getColumnIndex(KEY_SUBCHAPTER_NAME));
        long chapterId = cursor.getLong(cursor.getColumnIndex(KEY_CHAPTER_ID));
        long docType = cursor.getLong(cursor.getColumnIndex(KEY_DOC_TYPE));

        return new SubCategory(id, chapterId, chapterName, docType);
    }

}
