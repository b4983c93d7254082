package com.zenlanor.elegant.theme;

/**
 * The base of the store's screens that show one item's state (its download and apply state).
 */
public class StateActivity extends BaseActivity {
}
