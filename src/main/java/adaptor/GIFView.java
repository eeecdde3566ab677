package adaptor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays a raw GIF once, scaled to fit and centred, and then keeps its last frame.
 * startAnimation() plays it again from the start.
 */
public class GIFView extends View {

    private Movie gifMovie;
    private long mMovieStart;

    public GIFView(Context context) {
        super(context);
    }

    public GIFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GIFView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A resource id of 0 (no raw resource of that name) clears the view.
     */
    public void setGIFResource(int resId) {
        gifMovie = resId == 0 ? null : Movie.decodeStream(getResources().openRawResource(resId));
        startAnimation();
    }

    public void startAnimation() {
        mMovieStart = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gifMovie == null || gifMovie.width() == 0 || gifMovie.height() == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        int dur = gifMovie.duration();
        int relTime = (int) Math.min(now - mMovieStart, dur);
        gifMovie.setTime(relTime);

        float scale = Math.min((float) getWidth() / gifMovie.width(), (float) getHeight() / gifMovie.height());
        canvas.translate((getWidth() - gifMovie.width() * scale) / 2, (getHeight() - gifMovie.height() * scale) / 2);
        canvas.scale(scale, scale);
        gifMovie.draw(canvas, 0.0F, 0.0F);
        if (relTime < dur) {
            invalidate();
        }
    }
}
