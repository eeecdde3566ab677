package views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view, used in layouts; it behaves as a plain TextView.
 */
public class DrMokouTextView extends AppCompatTextView {

    public DrMokouTextView(Context context) {
        super(context);
    }

    public DrMokouTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrMokouTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
