/*
 * Shows the questions of one mock test as swipeable review pages. On view creation it reads the
 * parent id from the hosting MockTestResultActivity, queries every question with that parent id
 * through the content provider, and stores them by position 0..n-1 in cursor order. The inner
 * pager adapter turns each position into a MockTestReview fragment for that question, taking its
 * page count from the map's size.
 */
package com.tellenix.engka.Fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.engka.ContentProvider.CategoryProvider;
import com.tellenix.engka.DataModel.Questions;
import com.tellenix.engka.Database.QuestionsDB;
import com.tellenix.engka.MockTestResultActivity;
import com.tellenix.engka.MockTestReview;
import com.tellenix.engka.R;

import java.util.HashMap;

public class TabFragment1 extends Fragment {

    Uri contentUri = CategoryProvider.CONTENT_URI_QUESTIONS;

    /**
     * Position to question, filled in createPageAdapter; keys run from 0 without gaps, so getItem
     * finds a question for every position below NUM_PAGES.
     */
    private HashMap<Integer, Questions> mtokenInstanceMapForQuestions = new HashMap<Integer, Questions>();

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;

    /**
     * Static, so it is shared by all instances and holds the size set by the latest
     * createPageAdapter call.
     */
    private static int NUM_PAGES;

    int mParentId;

    public TabFragment1(){

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.tab_fragment_1, container, false);


        mPager = (ViewPager) v.findViewById(R.id.answer_pager);
        // The cast requires the host to be MockTestResultActivity; the id has to be set before
        // createPageAdapter uses it in the query.
        mParentId = ((MockTestResultActivity) getActivity()).mParentId;

        createPageAdapter();


        return v;
    }



    public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 shows the first row the query returned, position 1 the second, and so on.
            return MockTestReview.create(mtokenInstanceMapForQuestions.get(position));
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    void createPageAdapter(){
        int iterator;
        // Selects rows whose parent_id equals mParentId, passed as a bind argument; a null sort
        // order leaves row order to the provider.
        Cursor c = getActivity().getContentResolver().query(contentUri, new String[]{QuestionsDB.KEY_ROW_ID,
                        QuestionsDB.KEY_QUESTION,
                        QuestionsDB.KEY_OPTION_ONE,
                        QuestionsDB.KEY_OPTION_TWO,
                        QuestionsDB.KEY_OPTION_THREE,
                        QuestionsDB.KEY_OPTION_FOUR,
                        QuestionsDB.KEY_CORRECT_ANS,
                        QuestionsDB.KEY_USER_ANS,
                        QuestionsDB.KEY_HINT,
                        QuestionsDB.KEY_BOOKMARK,
                        QuestionsDB.KEY_PARENT_ID},
                QuestionsDB.KEY_PARENT_ID + "=?",
                new String[]{String.valueOf(mParentId)},
                null);


        if (c != null) {
            iterator = 0;

            if (c.moveToFirst()) {
                do {

                    Questions aQuestions = new Questions(c.getInt(c.getColumnIndex(QuestionsDB.KEY_ROW_ID)),
                            c.getString(c.getColumnIndex(QuestionsDB.KEY_QUESTION)),
                            c.getString(c.getColumnIndex(QuestionsDB.KEY_OPTION_ONE)),
                            c.getString(c.getColumnIndex(QuestionsDB.KEY_OPTION_TWO)),
                            c.getString(c.getColumnIndex(QuestionsDB.KEY_OPTION_THREE)),
                            c.getString(c.getColumnIndex(QuestionsDB.KEY_OPTION_FOUR)),
                            c.getString(c.getColumnIndex(QuestionsDB.KEY_CORRECT_ANS)),
                            c.getString(c.getColumnIndex(QuestionsDB.KEY_USER_ANS)),
                            c.getString(c.getColumnIndex(QuestionsDB.KEY_HINT)),
                            c.getLong(c.getColumnIndex(QuestionsDB.KEY_BOOKMARK)),
                            c.getLong(c.getColumnIndex(QuestionsDB.KEY_PARENT_ID))
                    );
                    // For three matching rows the map ends with keys 0, 1 and 2, and NUM_PAGES
                    // becomes 3.
                    mtokenInstanceMapForQuestions.put(iterator, aQuestions);
                    iterator++;
                } while (c.moveToNext());
            }
            c.close();
        }
        NUM_PAGES = mtokenInstanceMapForQuestions.size();
        // The adapter is attached only after the map and NUM_PAGES are set, so getCount reflects
        // the loaded questions.
        mPagerAdapter = new ScreenSlidePagerAdapter(getActivity().getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
    }

}
