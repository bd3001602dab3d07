/*
 * Robolectric tests of the mock test result screen. Each test writes answers into the question
 * rows through the app's content provider, opens MockTestResultActivity and lets the main looper
 * run, then reads the views. One test checks the review of the first question and a chart split
 * into three slices. The other checks that the chart folds wrong and unanswered into one slice
 * when every question has an answer.
 */
package com.tellenix.engka;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.tellenix.engka.ContentProvider.CategoryProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /** Stores answers as MockTestFragment does, then opens the result of mock test 1 (questions 1 to 3). */
    private static MockTestResultActivity result(String... answers) {
        // Row ids start at 1, so answers[0] goes to question 1. With two answers only rows 1 and 2
        // are updated, and any later row keeps whatever user_ans it already holds.
        for (int id = 1; id <= answers.length; id++) {
            ContentValues cv = new ContentValues();
            cv.put("user_ans", answers[id - 1]);
            RuntimeEnvironment.getApplication().getContentResolver().update(CategoryProvider.CONTENT_URI_QUESTIONS, cv,
                    "_id=?", new String[]{String.valueOf(id)});
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MockTestResultActivity.class).putExtra("parent_id", 3);
        MockTestResultActivity activity = Robolectric.buildActivity(MockTestResultActivity.class, intent).setup().get();
        // Runs the work the activity posted to the main looper during setup, so the review and the
        // chart are filled before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the value of one slice's entry. The tests expect percentages here, so a third of the
     * questions reads about 33.33.
     */
    private static float share(PieData data, int slice) {
        return data.getDataSet().getYVals().get(slice).getVal();
    }

    @Test
    public void reviewChecksCorrectOptionAndChartSplitsThreeWays() {
        // With two of three questions answered, the equal thirds asserted below mean one answer
        // counts as correct, one as wrong, and one question stays unanswered.
        MockTestResultActivity activity = result("table", "childs");
        assertEquals("Which word is a noun?", ((TextView) activity.findViewById(R.id.info_text)).getText().toString());
        RadioButton correct = (RadioButton) activity.findViewById(R.id.radio_option2);
        assertTrue(correct.isChecked());
        // The review marks the correct option but must not let the user change it.
        assertFalse(correct.isClickable());

        PieData data = ((PieChart) activity.findViewById(R.id.piechart)).getData();
        assertEquals(Arrays.asList("CORRECT", "WRONG", "UNANSWERED"), data.getXVals());
        for (int slice = 0; slice < 3; slice++) {
            // A delta of 0.01 absorbs the float rounding of 100/3.
            assertEquals(100f / 3, share(data, slice), 0.01);
        }
    }

    @Test
    public void chartJoinsWrongAndUnansweredWhenAllAreAnswered() {
        PieData data = ((PieChart) result("table", "children", "book").findViewById(R.id.piechart)).getData();
        assertEquals(Arrays.asList("CORRECT", "WRONG + UNANSWERED"), data.getXVals());
        // Two correct of three gives 66.67, and the merged wrong-plus-unanswered slice holds the
        // remaining 33.33.
        assertEquals(200f / 3, share(data, 0), 0.01);
        assertEquals(100f / 3, share(data, 1), 0.01);
    }
}
