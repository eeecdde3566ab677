/*
 * Wraps ViewPager so touch paging can be switched off at runtime: with the flag false, both
 * interception and direct touch handling return false before the pager sees the event, so drags
 * neither turn pages nor get taken from child views.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose finger swiping can be turned off; swiping starts on.
 */
public class SwipeEnabledViewPager extends ViewPager {

    /**
     * Read on every touch event, so a change takes effect from the next event onward.
     */
    private boolean enableSwipe = true;

    public SwipeEnabledViewPager(Context context) {
        super(context);
    }

    public SwipeEnabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit evaluation: with swiping off, the superclass is not called at all, so the
        // pager builds no drag state from events it never saw.
        return enableSwipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableSwipe && super.onTouchEvent(ev);
    }
}
