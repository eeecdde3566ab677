package adaptor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import fragment.WritingInitialFragment;
import fragment.WritingQuizFragment;

import java.util.Objects;

/*
    to provide playback of gif image based on developer.android.com's Movie class
 */
public class WritingGifViewInitial extends View {

    /**
     * Static, so every instance draws the same movie; setGIFResource loads it.
     */
    public static Movie mMovie;
    public long movieStart;
    private int gifId;

    WritingQuizFragment writingQuizFragment;

    public WritingGifViewInitial(Context context) {
        super(context);
        initializeView();
    }

    public WritingGifViewInitial(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initializeView();
    }

    public WritingGifViewInitial(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initializeView();
    }

    private void initializeView() {

        // Throws NullPointerException unless WritingInitialFragment.questionName is set before the
        // view is built or given a resource.
        Objects.requireNonNull(WritingInitialFragment.questionName);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        if (mMovie != null) {
            int relTime = (int) ((now - movieStart) % Math.max(mMovie.duration(), 1));
            // While WritingInitialFragment.counter_initial is at or behind the elapsed position
            // it steps 30 ms per frame; once ahead it jumps back to the elapsed position.
            if (WritingInitialFragment.counter_initial <= relTime) {

                mMovie.setTime(WritingInitialFragment.counter_initial);
                mMovie.draw(canvas, this.getWidth() / 2 - mMovie.width() / 2, this.getHeight() / 2 - mMovie.height() / 2);
                this.invalidate();

                WritingInitialFragment.counter_initial = WritingInitialFragment.counter_initial + 30;
            } else {
                mMovie.setTime(WritingInitialFragment.counter_initial);
                mMovie.draw(canvas, this.getWidth() / 2 - mMovie.width() / 2, this.getHeight() / 2 - mMovie.height() / 2);
                this.invalidate();

                WritingInitialFragment.counter_initial = relTime;


            }

        } else {
            Toast.makeText(this.getContext(), "No Gif Images Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void setGIFResource(int resId) {

        // Loads the raw GIF as the movie every instance draws.
        this.gifId = resId;
        mMovie = Movie.decodeStream(getResources().openRawResource(resId));
        this.initializeView();
    }

    public int getGIFResource() {

        return this.gifId;
    }
}
