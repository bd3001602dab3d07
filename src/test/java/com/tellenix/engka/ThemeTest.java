/*
 * Checks that mainIndex_Activity takes its theme from the themePreferences string in the default
 * shared preferences, and that a value it does not know leaves the amber theme.
 */
package com.tellenix.engka;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    /**
     * commit writes synchronously, so the value is stored before the activity's setup reads it.
     */
    private static int themeFor(String preference) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("themePreferences", preference).commit();
        return Robolectric.buildActivity(mainIndex_Activity.class).setup().get().getThemeResId();
    }

    @Test
    public void preferenceNamesTheThemeAndUnknownKeepsAmber() {
        assertEquals(R.style.PurpleTheme, themeFor("0"));
        assertEquals(R.style.AmberTheme, themeFor("9"));
    }
}
