package com.lanrinex.makunatlib;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the library's screens: a support FragmentActivity, so that screens can host support
 * fragments through getSupportFragmentManager().
 */
public class BaseActivity extends FragmentActivity {
}
