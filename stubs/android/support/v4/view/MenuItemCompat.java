// Stand-in for the support library's MenuItemCompat, whose served r7 lacks getActionProvider;
// this class comes first on the classpath and hands on to the platform's MenuItem.
package android.support.v4.view;

import android.view.ActionProvider;
import android.view.MenuItem;

public class MenuItemCompat {

    /**
     * Returns the platform ActionProvider, unlike the support class.
     */
    public static ActionProvider getActionProvider(MenuItem item) {
        return item.getActionProvider();
    }
}
