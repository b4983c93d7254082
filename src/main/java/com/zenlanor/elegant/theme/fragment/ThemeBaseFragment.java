package com.zenlanor.elegant.theme.fragment;

import android.support.v4.app.Fragment;

/**
 * The base of the tabs of the store's tab screens.
 */
public class ThemeBaseFragment extends Fragment {
}
