// Stand-in for MPAndroidChart 2.x's PieDataSet, which no reachable registry serves: the entries of
// a pie, read when it is drawn, with their colours and text size.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<Entry> mYVals;
    private int[] mColors;
    private float mValueTextSize;

    /**
     * The label is dropped here; the library keeps it.
     */
    public PieDataSet(List<Entry> yVals, String label) {
        mYVals = yVals;
    }

    public List<Entry> getYVals() {
        return mYVals;
    }

    public int[] getColors() {
        return mColors;
    }

    public void setColors(int[] colors) {
        mColors = colors;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }
}
