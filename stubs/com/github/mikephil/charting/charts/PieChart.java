// Stand-in for MPAndroidChart 2.x's PieChart, which no reachable registry serves: draws one slice
// per entry, sized by its share of the sum, in the set's colours, with its label and value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Draws each entry as a slice sized by its share of the sum, labelled at half the radius; unlike
 * MPAndroidChart, whose pie by default has a centre hole and shows a no-data text, this stub draws
 * no hole and nothing without data.
 */
public class PieChart extends View {
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData mData;
    private boolean mUsePercentValues;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public PieData getData() {
        return mData;
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        PieDataSet dataSet = mData.getDataSet();
        float sum = 0;
        for (Entry entry : dataSet.getYVals()) {
            sum += entry.getVal();
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float centerX = getWidth() / 2f, centerY = getHeight() / 2f;
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        mTextPaint.setTextSize(dataSet.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        float start = 0;
        for (Entry entry : dataSet.getYVals()) {
            float sweep = sum == 0 ? 0 : 360f * entry.getVal() / sum;
            mSlicePaint.setColor(dataSet.getColors()[entry.getXIndex() % dataSet.getColors().length]);
            canvas.drawArc(oval, start, sweep, true, mSlicePaint);
            float value = mUsePercentValues && sum != 0 ? 100f * entry.getVal() / sum : entry.getVal();
            String text = mData.getValueFormatter() == null ? String.valueOf(value)
                    : mData.getValueFormatter().getFormattedValue(value);
            double middle = Math.toRadians(start + sweep / 2);
            canvas.drawText(mData.getXVals().get(entry.getXIndex()) + " " + text,
                    centerX + (float) Math.cos(middle) * radius / 2, centerY + (float) Math.sin(middle) * radius / 2, mTextPaint);
            start += sweep;
        }
    }
}
