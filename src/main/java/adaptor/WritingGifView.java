/*
 * Custom view that draws GIF frames centred within itself. The frame time is stored in
 * WritingQuizFragment.counter, and each onDraw reads it and updates it. Construction needs
 * WritingQuizFragment.questionName to be non-null. Every draw with a decoded movie requests
 * another draw, so playback keeps stepping until the view stops being drawn.
 */
package adaptor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import fragment.WritingQuizFragment;

import java.util.Objects;

/*

    to provide playback of gif image based on developer.android.com's Movie class

 */

public class WritingGifView extends View {

    /**
     * Static, so every instance draws the same movie; setGIFResource loads it.
     */
    public  static Movie mMovie;
    /**
     * Start of the elapsed-time measurement in uptime ms; it is 0 unless something assigns it.
     */
    public  long movieStart;
    private int gifId;
    WritingQuizFragment writingQuizFragment;

    public WritingGifView(Context context){
        super(context);
        initializeView();
    }

    public WritingGifView(Context context, AttributeSet attrs){
        super(context,attrs);
        this.initializeView();
    }

    public WritingGifView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        this.initializeView();
    }

    private void initializeView(){

        // Throws NullPointerException if the question name has not been set before the view is
        // created.
        Objects.requireNonNull(WritingQuizFragment.questionName);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        if(mMovie != null){
            // Elapsed time modulo the movie length, with the divisor held at 1 or more for
            // zero-length movies.
            int relTime = (int) ((now - movieStart) % Math.max(mMovie.duration(), 1));
            // At or behind the elapsed position, the counter's frame is drawn and the counter
            // moves on 30 ms. For example, counter 300 with relTime 450 draws 300, and the counter
            // becomes 330.
            if(WritingQuizFragment.counter <= relTime) {
                mMovie.setTime(WritingQuizFragment.counter);
                mMovie.draw(canvas, this.getWidth() / 2 - mMovie.width() / 2, this.getHeight() / 2 - mMovie.height() / 2);
                this.invalidate();

                WritingQuizFragment.counter = WritingQuizFragment.counter + 30;
            }else {
                // No setTime here, so the movie draws at whatever time it was last given, and only
                // the counter is moved back to relTime.
                mMovie.draw(canvas, this.getWidth() / 2 - mMovie.width() / 2, this.getHeight() / 2 - mMovie.height() / 2);
                this.invalidate();

                WritingQuizFragment.counter = relTime;
            }

        }else{
            Toast.makeText(this.getContext(), "No Gif Images Found!", Toast.LENGTH_SHORT).show();
        }

    }

    public void setGIFResource(int resId){
        // Loads the raw GIF as the movie every instance draws.
        this.gifId = resId;
        // Unlike the constructors, this does not check questionName; a null decode result leads
        // onDraw to the toast.
        mMovie = Movie.decodeStream(getResources().openRawResource(resId));
    }

    public int getGIFResource(){

        return  this.gifId;
    }
}
