package com.zenlanor.elegant.theme;

import android.support.v4.app.FragmentActivity;

/**
 * The base of the store's screens: a support-library activity, so screens can hold fragments.
 */
public class BaseActivity extends FragmentActivity {
}
