package com.zenlanor.cma.clauncher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home screen's pages. Only page 0 exists for now; the left screen opens beside it.
 */
public class Workspace extends FrameLayout {

    private int currentPage;

    /**
     * While false, a touch above the open control center only re-arms this instead of closing it.
     */
    public static boolean menuDismissEnabled = true;

    public Workspace(Context context) {
        super(context);
    }

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
