/*
 * Shows one question as a pager page, with the question text, four radio options and a hint
 * button. create puts the question into the arguments as a Serializable, and onCreate reads it
 * back before onCreateView fills the views. Picking an option writes that option's label text into
 * user_ans for the row with the question's id, then reads the row back. The floating button opens
 * the question's hint in a dialog.
 */
package com.tellenix.engka;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tellenix.engka.ContentProvider.CategoryProvider;
import com.tellenix.engka.DataModel.Questions;

public class MockTestFragment extends Fragment {

    private static final String TAG = "MockTestFragment";
    /**
     * Static, so every fragment that runs onCreate overwrites it. With the pager building
     * neighbouring pages, it holds the bookmark of the most recently created page, not necessarily
     * the visible one.
     */
    public static long IS_BOOKMARKED = 0;
    public static String FONT_SIZE = "Font_size";
    public static final String QUESTION = "question";
    private Uri contentUri = CategoryProvider.CONTENT_URI_QUESTIONS;
    private Questions mQuestion;
    private long fontSize;
    public MockTestFragment() {
    }

    /**
     * Passing the question through arguments lets the framework rebuild the fragment with the same
     * question after recreation.
     */
    public static MockTestFragment create(Questions object_data)
    {
        MockTestFragment fragment = new MockTestFragment();
        Bundle args = new Bundle();
        args.putSerializable(QUESTION, object_data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The font size is read with a default of 20 when no size was saved; the activity is
        // already attached at this point, so getActivity is usable.
        fontSize = this.getActivity().getSharedPreferences(FONT_SIZE, Context.MODE_PRIVATE).getLong("fontsizeselected",20);
        Log.d(TAG, "Font size selected is : " + fontSize);
        super.onCreate(savedInstanceState);
        // The question must have been supplied through create, or getArguments has nothing to
        // read.
        mQuestion = (Questions) getArguments().getSerializable(QUESTION);
        IS_BOOKMARKED = mQuestion.getBookmark();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_question, container, false);
        TextView question = (TextView) rootView.findViewById(R.id.info_text);
        RadioButton rd1 = (RadioButton) rootView.findViewById(R.id.radio_option1);
        RadioButton rd2 = (RadioButton) rootView.findViewById(R.id.radio_option2);
        RadioButton rd3 = (RadioButton) rootView.findViewById(R.id.radio_option3);
        RadioButton rd4 = (RadioButton) rootView.findViewById(R.id.radio_option4);

        System.out.println(mQuestion.toString());
        question.setText(mQuestion.getQuestion());
        rd1.setText(mQuestion.getAnswer_one());
        rd2.setText(mQuestion.getAnswer_two());
        rd3.setText(mQuestion.getAnswer_three());
        rd4.setText(mQuestion.getAnswer_four());
        RadioGroup radioGroup = (RadioGroup) rootView.findViewById(R.id.radio_group);

        // Each choice is saved at once, so leaving the page or the app keeps the answer without
        // any separate save step.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.radio_option1:
                    case R.id.radio_option2:
                    case R.id.radio_option3:
                    case R.id.radio_option4:

                        RadioButton rd =  (RadioButton) rootView.findViewById(checkedId);
                        // The stored answer is the option's visible text, not its position; the
                        // review screen compares this kind of text with correct_ans, ignoring
                        // case.
                        String user_ans = rd.getText().toString();
                        ContentValues cv = new ContentValues();
                        cv.put("user_ans", user_ans);
                        int rowsAffected = getActivity().getContentResolver().update
                                (contentUri, cv,
                                        "_id=?",
                                        new String[]{String.valueOf(mQuestion.getID())});
                        // The row is only read back when the provider reports at least one updated
                        // row.
                        if (rowsAffected > 0)
                            verifyDataUpdate();
                        break;

                }
            }
        });
        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint text comes from the question object held by this fragment, not from a
                // new query.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(mQuestion.getHint())
                        .setTitle(R.string.dialog_title);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Reads back user_ans and correct_ans for this question's row and prints the stored answer
     * when a row is found.
     */
    public void verifyDataUpdate()
    {
        Cursor temp = getActivity().getContentResolver().query(contentUri, new String[]{
                        "user_ans",
                        "correct_ans"
                }, "_id=?",
                new String[]{String.valueOf(mQuestion.getID())}, null);
        if (temp != null) {
            if (temp.moveToFirst()) {
                System.out.println("Updated Result" + " : " + temp.getString(temp.getColumnIndex("user_ans")));
                    }
        }
    }
}
