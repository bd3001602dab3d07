// Stand-in for MPAndroidChart 2.x's PieData, which no reachable registry serves: the slices' labels,
// their data set and the formatter of their values.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public class PieData {
    private final List<String> mXVals;
    private final PieDataSet mDataSet;
    private PercentFormatter mFormatter;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        mXVals = xVals;
        mDataSet = dataSet;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public PercentFormatter getValueFormatter() {
        return mFormatter;
    }

    /**
     * Takes only a PercentFormatter, unlike the library's ValueFormatter interface.
     */
    public void setValueFormatter(PercentFormatter formatter) {
        mFormatter = formatter;
    }
}
