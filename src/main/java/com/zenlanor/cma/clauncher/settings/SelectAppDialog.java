/*
 * Full-screen dialog that shows a given SelectAppList and, while started, hides the content of a
 * parent view behind it. onStart sets every grandchild of parentView to INVISIBLE and onStop sets
 * them back to VISIBLE. INVISIBLE keeps their layout space, so the parent does not change size.
 */
package com.zenlanor.cma.clauncher.settings;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenlanor.cma.ScreenUtil;
import com.zenlanor.cma.clauncher.R;
import com.zenlanor.cma.clauncher.SelectAppList;
import com.zenlanor.cma.clauncher.menu.bitmapfun.DeviceUtil;

public final class SelectAppDialog extends Dialog {

    FrameLayout contentFrame;
    private ViewGroup parentView;

    public SelectAppDialog(Context context, SelectAppList selectAppList, ViewGroup parentView) {
        super(context, R.style.fullscreen_dialog);
        getWindow().setContentView(R.layout.dialog_selectapp);
        contentFrame = findViewById(R.id.dialog_content);
        if (DeviceUtil.hasTranslucentBars()
                && ScreenUtil.hasNavigationBar(context)) {
            // Adds the navigation bar height to the existing bottom padding; for example, 16 px
            // plus a 48 px bar gives 64 px, which keeps the last rows above a translucent bar.
            selectAppList.setPadding(selectAppList.getPaddingLeft(),
                    selectAppList.getPaddingTop(),
                    selectAppList.getPaddingRight(),
                    selectAppList.getPaddingBottom() +
                    ScreenUtil.getNavigationBarHeight(context));
        }
        contentFrame.addView(selectAppList);
        this.parentView = parentView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        setChildrenVisibility(View.INVISIBLE);
    }

    private void setChildrenVisibility(int visibility) {
        // Only views two levels down are touched; direct children that are not ViewGroups keep
        // their visibility.
        for (int i = 0; i < parentView.getChildCount(); i++) {
            View child = parentView.getChildAt(i);
            if (child instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) child;
                for (int j = 0; j < group.getChildCount(); j++) {
                    group.getChildAt(j)
                            .setVisibility(visibility);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        setChildrenVisibility(View.VISIBLE);
    }

}
