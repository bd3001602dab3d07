/*
 * A test that plays the Android host. It asks the package manager for the launcher intent and
 * builds that activity through its full Robolectric start-up. It then walks the window's view tree
 * depth first, printing the text of each TextView that is shown.
 */
package com.tellenix.engka;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: plays the Android host's part, starting the manifest's launcher activity
 * and printing the text on its screen. Run with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(activity, launcher).setup().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown checks ancestors too, so text inside a hidden group is skipped even though the
        // group is still walked.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
