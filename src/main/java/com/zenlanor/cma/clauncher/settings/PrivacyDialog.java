/*
 * Full-screen dialog that hosts a PrivacyView and acts as that view's callback. The view asks
 * isConditionMet, which delegates to the PrivacyCondition set by setCondition, and calls onFinish
 * to close the dialog. The app-list callbacks are accepted and ignored. Callers choose the view's
 * mode with setNormalMode or setCondition.
 */
package com.zenlanor.cma.clauncher.settings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.zenlanor.cma.ScreenUtil;
import com.zenlanor.cma.clauncher.AppItem;
import com.zenlanor.cma.clauncher.BackgroundUtil;
import com.zenlanor.cma.clauncher.LauncherApplication;
import com.zenlanor.cma.clauncher.PrivacyCallback;
import com.zenlanor.cma.clauncher.PrivacyView;
import com.zenlanor.cma.clauncher.R;
import com.zenlanor.cma.clauncher.menu.bitmapfun.DeviceUtil;

import java.util.ArrayList;

public final class PrivacyDialog extends Dialog implements PrivacyCallback {

    private PrivacyView privacyView;
    private PrivacyCondition condition;
    private ViewGroup parentView;

    public PrivacyDialog(Context context, ViewGroup parentView) {
        super(context, R.style.fullscreen_dialog);
        setContentView(R.layout.dialog_privacy);
        privacyView = (PrivacyView) findViewById(R.id.dialog_content);
        privacyView.setPrivacyCallback(this);
        this.parentView = parentView;
        // setPadding replaces all four paddings, so the container is padded only at the bottom, by
        // the navigation bar height.
        if (DeviceUtil.hasTranslucentBars()
                && ScreenUtil.hasNavigationBar(context)) {
            View container = findViewById(R.id.privacy_container);
            container.setPadding(0, 0, 0, ScreenUtil.getNavigationBarHeight(context));
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The background is read again on every start, so a change made while the dialog was
        // hidden shows the next time it opens. A null drawable keeps the layout's own background.
        Drawable drawable = BackgroundUtil.getBackground(LauncherApplication.getInstance());
        if (drawable != null)
            privacyView.setBackgroundDrawable(drawable);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setNormalMode(){
        privacyView.setMode(2005);
    }

    /**
     * Setting a condition also switches the view to mode 2004, distinct from the 2005 that
     * setNormalMode uses.
     */
    public void setCondition(PrivacyCondition condition) {
        this.condition = condition;
        privacyView.setMode(2004);
    }

    @Override
    public void onFinish() {
        dismiss();
    }

    @Override
    public void onAppListsChanged(ArrayList<AppItem> appLockeringList,
                          ArrayList<AppItem> appLockeredList) {

    }

    @Override
    public void onAppRemoved(AppItem reminderRemoveAppItem) {
    }

    @Override
    public boolean isConditionMet() {
        // Without a condition, the answer is false.
        return condition != null ? condition.isEnabled() : false;
    }
}
