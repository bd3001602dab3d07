/*
 * Base activity that applies the user's chosen colour theme before any layout is built. It maps
 * the stored theme index to a style, then calls the framework's onCreate.
 */
package com.tellenix.engka;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

public class ModelClass extends AppCompatActivity {

@Override
    protected void onCreate(Bundle savedInstanceState) {
    // The value is stored as a string and defaults to "2", the amber theme.
    String returnPreference = PreferenceManager.getDefaultSharedPreferences(this).getString("themePreferences", "2"); //Default Amber theme
    System.out.println(" Theme Pre : " + returnPreference);
    // A stored value that is not an integer makes parseInt throw.
    int themeID = Integer.parseInt(returnPreference);
    int themeResID = R.style.AmberTheme;
    // Indexes 0 to 5 select a style; any other number keeps amber.
    switch (themeID) {
        case 0:
            themeResID = R.style.PurpleTheme;
            break;
        case 1:
            themeResID = R.style.GreenTheme;
            break;
        case 2:
            themeResID = R.style.AmberTheme;
            break;
        case 3:
            themeResID = R.style.CyanTheme;
            break;
        case 4:
            themeResID = R.style.RedTheme;
            break;
        case 5:
            themeResID = R.style.BrownTheme;
            break;
        default: break;


    }
    // The theme must be set before super.onCreate and before the subclass inflates its layout, or
    // the views would not use it.
    setTheme(themeResID);
    super.onCreate(savedInstanceState);
    }
}
