/*
 * Animates one running app's icon per call. The icon is the app at index animatedCount in the
 * activity's list, and it moves from a random spot near the top down to about the horizontal
 * centre, with random size, scale, opacity and duration. It shares animatedCount, the random
 * generator and the screen width with the activity, and it advances animatedCount after each icon.
 * Once all apps or 15 icons are done, it instead posts message 1002 to the activity's handler 800
 * ms later.
 */
package com.zenlanor.cma.cleanmemory;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenlanor.cma.browser.DisplayUtils;

final class IconAnimator {
    final int travelDistance;
    ImageView icon;
    float startScale;
    float endScale;
    int startX;
    int startY;
    int endX;
    int endY;
    int iconSize;
    float startAlpha;
    final DesktopCleanProcessActivity activity;

    IconAnimator(DesktopCleanProcessActivity activity, ImageView icon) {
        this.activity = activity;
        travelDistance = DisplayUtils.dpToPx(300);
        this.icon = icon;
        animate();
    }

    public final void animate() {
        // Example: with 4 apps the guard passes for counts 0 to 3, and the fifth call takes the
        // else branch; with 40 apps it stops after 15.
        if (activity.animatedCount != activity.appCount && activity.animatedCount < 15) {

            startScale = activity.random.nextFloat();
            // Ranges from 2.00 to 2.99, so nextInt 50 gives 2.5; startScale above lies in [0, 1).
            endScale = (200 + activity.random.nextInt(100)) / 100f;
            startX = activity.random.nextInt(activity.screenWidth);
            startY = activity.random.nextInt(DisplayUtils.dpToPx(20));
            endX = activity.random.nextInt(DisplayUtils.dpToPx(20))
                    + (activity.screenWidth / 2) - DisplayUtils.dpToPx(25);
            endY = travelDistance;
            iconSize = DisplayUtils.dpToPx(30) + activity.random.nextInt(DisplayUtils.dpToPx(10));
            // Opacity runs from 100/255, about 0.39, up to 254/255.
            startAlpha = (100 + activity.random.nextInt(155)) / 255f;
            final RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                    iconSize, iconSize);

            p.leftMargin = startX;
            p.topMargin = startY;
            icon.setImageDrawable(DesktopCleanProcessActivity.getAppIcon(
                    activity.context, activity.runningApps.get(activity.animatedCount).getPackageName()));
            icon.setLayoutParams(p);
            icon.requestLayout();
            ImageView icon = this.icon;
            // Between 1250 and 1749 ms, shared by all three animations.
            int duration = 1250 + activity.random.nextInt(500);

            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alpha = new AlphaAnimation(startAlpha, 1f);
            alpha.setDuration(duration);
            animationSet.addAnimation(alpha);

            // Deltas are relative to the margins set above: startX 900 and endX 520 move the icon
            // 380 pixels left.
            TranslateAnimation translate = new TranslateAnimation(0,
                    endX - startX, 0, endY - startY);
            translate.setDuration(duration);
            animationSet.addAnimation(translate);

            ScaleAnimation scale = new ScaleAnimation(startScale, endScale,
                    startScale, endScale);
            scale.setDuration(duration);
            animationSet.addAnimation(scale);

            animationSet.setInterpolator(new DecelerateInterpolator());
            // Keeps the final transform, so the icon stays where it landed.
            animationSet.setFillAfter(true);
            animationSet.setAnimationListener(new IconAnimationListener(this));
            icon.startAnimation(animationSet);
            activity.animatedCount++;
        } else {
            activity.handler.sendEmptyMessageDelayed(1002, 800);
        }
    }
}
