/*
 * Holds one page of content: its id, the chapter and sub-chapter it belongs to, its text, and a
 * bookmark flag.
 */
package com.tellenix.engka.DataModel;

public class Data {
    private long ID;
    private long Chapter_id;
    private String Data;
    /**
     * The bookmark flag is the only field that can change after construction.
     */
    private boolean isBookMark;
    private long sub_Chapter_id;

    public Data(long ID, long chapter_id, String data, boolean isBookMark, long sub_Chapter_id) {
        this.ID = ID;
        Chapter_id = chapter_id;
        Data = data;
        this.isBookMark = isBookMark;
        this.sub_Chapter_id = sub_Chapter_id;
    }

    public long getID() {
        return ID;
    }

    public long getChapter_id() {
        return Chapter_id;
    }

    public String getData() {
        return Data;
    }

    public boolean isBookMarked() {
        return isBookMark;
    }

    /**
     * This changes only this object; nothing here writes the flag back to the database.
     */
    public void setBookMark(boolean values) {
         isBookMark = values;
    }

    public long getSub_Chapter_id() {
        return sub_Chapter_id;
    }
}
