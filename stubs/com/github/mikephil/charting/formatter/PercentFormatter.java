// Stand-in for MPAndroidChart 2.x's PercentFormatter, which no reachable registry serves.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter {

    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}
