// Stand-in for the support library's AppCompatActivity (v7 appcompat), which no reachable registry
// serves: the r7 FragmentActivity with the action bar handed on to the platform's.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
