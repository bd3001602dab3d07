/*
 * Shows a pie chart of a finished mock test's results. In onCreateView it reads the parent id from
 * the hosting MockTestResultActivity and loads that test's questions into a position-keyed map;
 * onStart, which runs after that, sorts each question into correct, wrong or unanswered and turns
 * the counts into percentage slices. The slice labels depend on whether any question was left
 * unanswered.
 */
package com.tellenix.engka.Fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.engka.ContentProvider.CategoryProvider;
import com.tellenix.engka.DataModel.Questions;
import com.tellenix.engka.Database.QuestionsDB;
import com.tellenix.engka.MockTestResultActivity;
import com.tellenix.engka.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TabFragment2 extends Fragment {

    Uri contentUri = CategoryProvider.CONTENT_URI_QUESTIONS;
    private HashMap<Integer, Questions> mtokenInstanceMapForQuestions = new HashMap<Integer, Questions>();

    private PieChart pieChart;

    /**
     * Running totals added to in onStart; as fields they start at 0 in each new fragment instance.
     */
    int correct;
    int wrong;
    int unAnswered;

    int mParentId;

    public TabFragment2(){

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.tab_fragment_2,container,false);

        pieChart = (PieChart) v.findViewById(R.id.piechart);
        mParentId = ((MockTestResultActivity) getActivity()).mParentId;

        createPageAdapter();

        return v;
    }


    @Override
    public void onStart() {
        super.onStart();

        Iterator it = mtokenInstanceMapForQuestions.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Questions> pairs = (Map.Entry<Integer, Questions>)it.next();
            // A null user answer counts as unanswered; otherwise it is compared to the correct
            // answer ignoring case, so "b" matches "B".
            if (pairs.getValue().getUser_ans() != null) {
                if (pairs.getValue().getUser_ans().equalsIgnoreCase(pairs.getValue().getCorrect_ans())) {
                    correct++;
                } else {
                    wrong++;
                }
            } else {
                unAnswered++;
            }
        }

        pieChart.setUsePercentValues(true);
        ArrayList<Entry> yvalues = new ArrayList<>();
        PieDataSet dataSet = new PieDataSet(yvalues,"Results");
        ArrayList<String> xVals = new ArrayList<String>();

        if(unAnswered == 0) {
            // The cast to float avoids integer division: with 8 correct and 2 wrong, 8/10 gives
            // 80.0 rather than 0; with no questions the total is 0 and both shares become NaN.
            float correctPer = ((float) correct / (correct + wrong+ unAnswered)) * 100;
            float wrongPer = ((float) wrong / (correct + wrong + unAnswered)) * 100;

            // The second argument is the slice index, which PieData pairs with the label at the
            // same index in xVals.
            yvalues.add(new Entry(correctPer,0));
            yvalues.add(new Entry(wrongPer,1));

            xVals.add("CORRECT");
            // Because unAnswered is 0 in this branch, this slice holds only wrong answers.
            xVals.add("WRONG + UNANSWERED");
        }
        else{
            // Example: 10 questions with 7 correct, 2 wrong and 1 unanswered give slices of 70, 20
            // and 10 percent.
            float correctPer = ((float) correct / (correct + wrong + unAnswered)) * 100;
            float wrongPer = ((float) wrong / (correct + wrong + unAnswered)) * 100;
            float unansweredPer = ((float) unAnswered / (correct + wrong + unAnswered)) * 100;

            pieChart.setUsePercentValues(true);
            yvalues.add(new Entry(correctPer,0));
            yvalues.add(new Entry(wrongPer,1));
            yvalues.add(new Entry(unansweredPer,2));

            xVals.add("CORRECT");
            xVals.add("WRONG");
            xVals.add("UNANSWERED");
        }


        PieData data = new PieData(xVals, dataSet);
        // PercentFormatter shows each slice value with a percent sign, matching
        // setUsePercentValues(true) above.
        data.setValueFormatter(new PercentFormatter());
        dataSet.setValueTextSize(16);

        dataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        pieChart.setData(data);
    }

    /**
     * Loads the same question rows as TabFragment1, keyed by position, but builds no pager; only
     * the map is used, by the tally in onStart, so this must run first, which onCreateView
     * ensures.
     */
    void createPageAdapter(){
        int iterator;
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


        // A null cursor or one with no rows leaves the map empty, so every count stays 0.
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
                    mtokenInstanceMapForQuestions.put(iterator, aQuestions);
                    iterator++;
                } while (c.moveToNext());
            }
            c.close();
        }
    }
}
