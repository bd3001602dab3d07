/*
 * Names the columns of the questions table, where each row holds a question, four options, the
 * correct and user answers, a hint, a bookmark value and a parent id, and maps one row to a
 * Questions object.
 */
package com.tellenix.engka.Database;

import android.database.Cursor;

import com.tellenix.engka.DataModel.Questions;

public class QuestionsDB {

    public static final String KEY_ROW_ID = "_id";
    public static final String KEY_QUESTION = "question";
    public static final String KEY_OPTION_ONE = "option_one";
    public static final String KEY_OPTION_TWO = "option_two";
    public static final String KEY_OPTION_THREE = "option_three";
    public static final String KEY_OPTION_FOUR = "option_four";
    public static final String KEY_CORRECT_ANS = "correct_ans";
    public static final String KEY_USER_ANS = "user_ans";
    public static final String KEY_HINT = "hint";
    public static final String KEY_BOOKMARK = "bookmark";
    public static final String KEY_PARENT_ID = "parent_id";

    public static final String DATABASE_TABLE = "questions";


    /**
     * Rewinds to the first row and reads only that row, so callers that need every row build the
     * objects themselves, as the result fragments do; the cursor must hold at least one row and
     * carry all eleven columns in its projection.
     */
    public static Questions fromCursor(Cursor cursor) {
        cursor.moveToFirst();
        long id = cursor.getLong(cursor.getColumnIndex(KEY_ROW_ID));
        String question = cursor.getString(cursor.getColumnIndex(KEY_QUESTION));
        String answer_one = cursor.getString(cursor.getColumnIndex(KEY_OPTION_ONE));
        String answer_two = cursor.getString(cursor.getColumnIndex(KEY_OPTION_TWO));
        String answer_three = cursor.getString(cursor.getColumnIndex(KEY_OPTION_THREE));
        String answer_four = cursor.getString(cursor.getColumnIndex(KEY_OPTION_FOUR));
        String correct_ans = cursor.getString(cursor.getColumnIndex(KEY_CORRECT_ANS));
        String user_ans = cursor.getString(cursor.getColumnIndex(KEY_USER_ANS));
        String hint = cursor.getString(cursor.getColumnIndex(KEY_HINT));
        // The bookmark is kept as a raw long here, while DataDB turns its bookmark column into a
        // boolean by testing for nonzero.
        long bookmark = cursor.getLong(cursor.getColumnIndex(KEY_BOOKMARK));
        long parent_id = cursor.getLong(cursor.getColumnIndex(KEY_PARENT_ID));

        return new Questions(id, question, answer_one, answer_two, answer_three, answer_four, correct_ans, user_ans, hint, bookmark, parent_id);
    }
}
