/*
 * Holds one chapter row: its ids, chapter name, page range and sub-chapter count, with no setters.
 * Cursor mapping is delegated to CategoryDB. The index adapter uses a nonzero sub-chapter count to
 * show the submenu icon.
 */
package com.tellenix.engka.DataModel;

import android.database.Cursor;

import com.tellenix.engka.Database.CategoryDB;

public class Category {
    private long ID;
    private String ChapterName;
    private long ChapterId;
    private long PageNumberBegin;
    private long PageNumberEnd;
    private long SubChapterNumber;

    /**
     * The name comes second here but third in SubCategory's constructor, so argument order must be
     * checked when building either type.
     */
    public Category(long ID, String ChapterName, long ChapterId, long pageNumberBegin, long pageNumberEnd, long SubChapterNumber) {
        this.ID = ID;
        this.ChapterName = ChapterName;
        this.ChapterId = ChapterId;
        PageNumberBegin = pageNumberBegin;
        PageNumberEnd = pageNumberEnd;
        this.SubChapterNumber = SubChapterNumber;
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

    public long getPageNumberEnd() {
        return PageNumberEnd;
    }

    public long getPageNumberBegin() {
        return PageNumberBegin;
    }

    public long getSubChapterNumber() {
        return SubChapterNumber;
    }

    /**
     * The column-to-field mapping lives in CategoryDB, so changes to the chapter table's columns
     * belong there.
     */
    public static Category fromCursor(Cursor c)
    {
       return CategoryDB.fromCursor(c);
    }
}
