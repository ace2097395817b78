package com.welsabex.seafoodrecipes;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's start: shows the PrivacyPolicy screen. On recreation the fragment manager restores
 * the fragment itself, so it is only added on the first creation.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new PrivacyPolicy())
                    .commit();
        }
    }
}
