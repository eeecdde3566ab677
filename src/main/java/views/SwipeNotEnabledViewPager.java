package views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewPager whose finger swiping can be turned on; swiping starts off.
 */
public class SwipeNotEnabledViewPager extends SwipeEnabledViewPager {

    public SwipeNotEnabledViewPager(Context context) {
        super(context);
        setEnableSwipe(false);
    }

    public SwipeNotEnabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableSwipe(false);
    }
}
