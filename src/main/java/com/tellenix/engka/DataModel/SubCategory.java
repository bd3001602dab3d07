/*
 * Holds one sub-chapter row with no setters. The sub-index adapter reads ChapterId, ID and DocType
 * from it on a tap and opens the mock test when DocType is 1.
 */
package com.tellenix.engka.DataModel;

import android.database.Cursor;

import com.tellenix.engka.Database.SubCategoryDB;

public class SubCategory {
    private long ID;
    private String ChapterName;
    private long ChapterId;
    private long DocType;

    /**
     * ChapterId comes before ChapterName here, the reverse of Category's constructor.
     */
    public SubCategory(long ID, long ChapterId, String ChapterName, long DocType) {
        this.ID = ID;
        this.ChapterName = ChapterName;
        this.ChapterId = ChapterId;
        this.DocType = DocType;
    }

    public long getID() {
        return ID;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public long getChapterId() {
        return ChapterId;
    }

    public long getDocType()
    {
        return DocType;
    }

    /**
     * Column mapping is delegated to SubCategoryDB.
     */
    public static SubCategory fromCursor(Cursor c) {
        return SubCategoryDB.fromCursor(c);
    }
}
