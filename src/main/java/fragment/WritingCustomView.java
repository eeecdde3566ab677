package fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view the older writing screens create alongside their drawing pad.
 */
public class WritingCustomView extends View {

    public WritingCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
