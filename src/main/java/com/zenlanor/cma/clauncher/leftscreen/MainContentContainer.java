/*
 * Horizontal container that slides a left screen in and out by scrolling its own content. Touches
 * are intercepted only while the workspace is visible and the left screen has been enabled: a
 * rightward swipe on workspace page 0 opens it, and a leftward one closes it once open.
 * onTouchEvent follows the finger with scrollBy, and on release chooses open or close from fling
 * speed or drag distance; both animate a Scroller that computeScroll replays each frame. Open
 * means scrollX equals -containerWidth and closed means 0; setWorkspace and setLeftScreen must be
 * called before enableLeftScreen and touch handling.
 */
package com.zenlanor.cma.clauncher.leftscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.zenlanor.cma.clauncher.Launcher;
import com.zenlanor.cma.clauncher.R;
import com.zenlanor.cma.clauncher.Workspace;
import com.zenlanor.elegant.analytics.Analytics;
import com.zenlanor.elegant.util.ScreenUtils;

public class MainContentContainer extends FrameLayout {



    private Launcher launcher;
    private ViewGroup leftScreenView;

    LeftScreenContainer leftScreen;
    /**
     * Horizontal distance from the down point, downX minus the current X; negative when the finger
     * moved right.
     */
    float dragOffset;
    private VelocityTracker velocityTracker;
    private boolean dragging;
    private float downY;
    private float downX;
    private int touchSlop;
    private Scroller scroller;
    private boolean leftScreenEnabled;
    private float lastX;
    /**
     * Fling threshold in pixels per second, matching computeCurrentVelocity(1000) in onTouchEvent.
     */
    protected int minFlingVelocity = 500;
    private Workspace workspace;
    /**
     * Cached in onLayout; the drag bounds and animation durations are scaled by it.
     */
    private int containerWidth;
    /** 左屏是否已展开 */
    private boolean leftScreenOpen;

    public final boolean isLeftScreenOpen() {
        return leftScreenOpen;
    }

    /** @see View#onLayout(boolean,int,int,int,int) */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        containerWidth = this.getWidth();
    }

    public MainContentContainer(Context context) {
        super(context);
        init(context);
    }

    public MainContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainContentContainer(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (context != null && context instanceof Launcher) {
            launcher = (Launcher) context;
        }
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Minimum travel in pixels before a move counts as a drag.
        touchSlop = configuration.getScaledTouchSlop();
        // Accelerating interpolation makes the open and close animations speed up toward their
        // end.
        scroller = new Scroller(getContext(),
                new AccelerateInterpolator());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftScreen = findViewById(R.id.left_screen_layer);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // The down position is recorded for later distance checks but never intercepted, so
            // children still receive taps.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = event.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                if (launcher != null && launcher.isWorkspaceVisible() && leftScreenEnabled) {
                    // 检测左滑
                    boolean interceptSwipeLeft = (workspace.getCurrentPage() == 0);
                    if (interceptSwipeLeft && !leftScreenOpen) {
                        // Intercepts when travel exceeds the slop and is mostly horizontal: for
                        // example, 40 px right and 70 px down gives 80 > 70, so the drag is
                        // claimed.
                        if (moveX - downX > touchSlop
                                && Math.abs(moveX - downX) * 2 > Math
                                .abs(moveY - downY)) {
                            dragging = true;
                            return true;
                        }
                    } else if (leftScreenOpen) {
                        // 检测左屏已打开状态右滑
                        if (-moveX + downX > touchSlop
                                && Math.abs(moveX - downX) * 2 > Math.abs(moveY
                                - downY)) {
                            dragging = true;
                            return true;
                        }
                    }
                }
            // A move that is not claimed falls through here and is left to the default handling.
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int scrollX = getScrollX();
        // The tracker is obtained on demand and recycled at the end of each gesture, so every
        // gesture starts with fresh velocity data.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!launcher.isWorkspaceVisible()) {
                    return false;
                }
                dragging = false;
                dragOffset = downX - event.getX();
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                // A release counts as a fling only past 25 px of travel and 500 px/s; positive
                // velocity means rightward, which opens.
                boolean isFling = Math.abs(dragOffset) > 25
                        && Math.abs(velocityX) > minFlingVelocity;
                if (isFling) {
                    if (velocityX > 0) {
                        openLeftScreen(true);
                    } else {
                        closeLeftScreen(true);
                    }
                } else {
                    // Rightward drag: opens only after 60% of the width, e.g. 648 px on a 1080 px
                    // view; shorter drags snap back, closed or open as it was.
                    if (dragOffset < 0) {
                        float moveRatio = Math.abs(dragOffset / containerWidth);
                        if (moveRatio >= 0.6F || leftScreenOpen) {
                            openLeftScreen(false);
                        } else {
                            closeLeftScreen(false);
                        }
                    } else {
                        // Leftward drag or tap: closes only after 60% of the width; a shorter one
                        // snaps back, open or closed as it was.
                        float moveRatio = Math.abs(dragOffset / containerWidth);
                        if (moveRatio >= 0.6F || !leftScreenOpen) {
                            closeLeftScreen(false);
                        } else {
                            openLeftScreen(false);
                        }
                    }
                }
                invalidate();
                if (velocityTracker != null) {
                    // Recycling returns the tracker to the pool; nulling it makes the next event
                    // obtain a new one.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (launcher == null) {
                    return false;
                }
                if (!launcher.isWorkspaceVisible()) {
                    return false;
                }
                // Once open, moves scroll the content even without an intercepted drag, so the
                // open screen can be dragged directly.
                if (dragging || leftScreenOpen) {
                    float moveX = event.getX();
                    int deltaX = (int) (lastX - moveX);
                    // Moves that would leave the range -containerWidth..0 are dropped rather than
                    // clamped: with width 1080 and scrollX -1000, a delta of -100 would reach
                    // -1100 and is ignored.
                    if (scrollX + deltaX <= 0) {
                        if (scrollX + deltaX >= -containerWidth) {
                            scrollBy(deltaX, 0);
                        }
                    }
                    lastX = moveX;
                    dragOffset = downX - moveX;
                }
                break;
        }
        return true;
    }

    /**
     * Animates scrollX to -containerWidth. A fling takes 100 ms; otherwise the time scales with
     * the distance left, 350 ms for a full width, so from scrollX -540 on a 1080 px view it is
     * 350*540/1080 = 175 ms.
     */
    private void openLeftScreen(boolean isFling) {
        int scrollX = getScrollX();
        int duration = isFling ? 100
                : ((350 * Math.abs(-containerWidth - scrollX)) / containerWidth);
        scroller.startScroll(scrollX, 0, -containerWidth - scrollX, 0, duration);
        // Set when the animation starts, so touch handling sees the new state immediately.
        leftScreenOpen = true;
        invalidate();
        Analytics.getInstance();
        Analytics.logEvent(
                "homepage_swipe_left_screen");
    }

    /**
     * Animates scrollX back to 0 with the same timing rule as openLeftScreen, using the current
     * offset as the distance.
     */
    public final void closeLeftScreen(boolean isFling) {
        int scrollX = getScrollX();
        int duration = isFling ? 100
                : ((350 * Math.abs(scrollX)) / containerWidth);
        scroller.startScroll(scrollX, 0, -scrollX, 0, duration);
        leftScreenOpen = false;
        invalidate();
        // Only a fling close restarts the ad refresh, half a second later through the left
        // screen's own message queue.
        if (isFling && leftScreen != null) {
            leftScreen.postDelayed(new LeftScreenRefreshTask(this), 500);
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame applies its current X and requests another frame;
        // once it finishes it is stopped explicitly.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        } else {
            scroller.abortAnimation();
            scroller.forceFinished(true);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public final void enableLeftScreen() {
        if (launcher != null) {
            leftScreenEnabled = true;
            // Places the left screen one full screen width left of the origin, the area that a
            // negative scrollX brings into view.
            leftScreenView.setX(ScreenUtils.getScreenWidth(launcher) * -1);
            leftScreenView.setVisibility(View.VISIBLE);
        }
    }

    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
    }

    public void setLeftScreen(ViewGroup leftScreenView) {
        this.leftScreenView = leftScreenView;
    }
}
