/*
 * A serializable value object for one question row: its text, four answer options, the correct
 * answer, the user's answer, a hint, a bookmark value and a parent id. The constructor sets every
 * field. All fields are read-only except Bookmark, which setBookmark changes. The provider tests
 * build one from a cursor and find the mock test's questions by their parent_id, which holds the
 * sub chapter _id of that test.
 */
package com.tellenix.engka.DataModel;

import java.io.Serializable;

public class Questions implements Serializable {
    private long ID;
    private String Question;
    private String Answer_one;
    private String Answer_two;
    private String Answer_three;
    private String Answer_four;
    private String Correct_ans;
    /**
     * May be null. The provider tests read null for a question that has not been answered yet.
     */
    private String User_ans;
    private String Hint;
    /**
     * A long rather than a boolean. The tests read "1" back after a question is bookmarked.
     */
    private long Bookmark;
    private long Parent_id;

    public Questions(long ID, String question, String answer_one, String answer_two, String answer_three, String answer_four,
                     String correct_ans, String user_ans, String hint, long bookmark, long parent_id) {
        this.ID = ID;
        Question = question;
        Answer_one = answer_one;
        Answer_two = answer_two;
        Answer_three = answer_three;
        Answer_four = answer_four;
        Correct_ans = correct_ans;
        User_ans = user_ans;
        Hint = hint;
        Bookmark = bookmark;
        Parent_id = parent_id;
    }

    public long getID() {
        return ID;
    }

    public String getQuestion() {
        return Question;
    }

    public String getAnswer_one() {
        return Answer_one;
    }

    public String getAnswer_two() {
        return Answer_two;
    }

    public String getAnswer_three() {
        return Answer_three;
    }

    public String getAnswer_four() {
        return Answer_four;
    }

    public String getCorrect_ans() {
        return Correct_ans;
    }

    public String getUser_ans() {
        return User_ans;
    }

    public String getHint() {
        return Hint;
    }

    public long getBookmark() {
        return Bookmark;
    }

    /**
     * Changes only this in-memory object. The stored row has to be written separately through the
     * provider.
     */
    public void setBookmark(long bookmark) {
        Bookmark = bookmark;
    }

    public long getParent_id() {
        return Parent_id;
    }
}
