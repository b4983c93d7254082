package com.zenlanor.cma.clauncher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The home screen's pages. Only page 0 exists for now; the left screen opens beside it.
 */
public class Workspace extends FrameLayout {

    /**
     * Nothing here changes this value, so it always reads 0.
     */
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

    /**
     * Takes each touch, as a paged home screen does, so that MainContentContainer's intercept
     * decides whether a gesture opens or closes the left screen and a tap stays here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taking ACTION_DOWN is what makes the rest of the gesture arrive here as well.
        return true;
    }
}
