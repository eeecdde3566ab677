/*
 * Custom view that plays one fixed animated GIF resource in a loop at three times its natural
 * size. init decodes the resource into a Movie once and records its scaled size, and onMeasure
 * reports that size. onDraw picks the frame from the time elapsed since the first draw and asks
 * for the next draw at once. If decoding fails, the view measures zero by zero and draws nothing.
 */
package adaptor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.root.moko.R;

import java.io.IOException;
import java.io.InputStream;

public class ResultGif extends View {

    private InputStream gifInputStream;
    private Movie gifMovie;
    private int movieWidth, movieHeight;
    private long movieDuration;
    private long mMovieStart;

    public ResultGif(Context context) {
        super(context);
        init(context);
    }

    public ResultGif(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ResultGif(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        setFocusable(true);
        // The stream is only needed for decoding; a failure to close it is ignored and does not
        // stop setup.
        gifInputStream = context.getResources().openRawResource(R.drawable.notbad);
        gifMovie = Movie.decodeStream(gifInputStream);
        try {
            gifInputStream.close();
        } catch (IOException e) {
        }
        if (gifMovie == null) return;
        // Tripled to match canvas.scale(3) in onDraw; for example, a 100 by 60 GIF measures 300 by
        // 180.
        movieWidth = gifMovie.width()*3;
        movieHeight = gifMovie.height()*3;
        movieDuration = gifMovie.duration();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always asks for the scaled GIF size.
        setMeasuredDimension(movieWidth, movieHeight);
    }

    public int getMovieWidth(){
        return movieWidth;
    }

    public int getMovieHeight(){
        return movieHeight;
    }

    public long getMovieDuration(){
        return movieDuration;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        long now = SystemClock.uptimeMillis();

        if (mMovieStart == 0) { // first time
            mMovieStart = now;
        }

        if (gifMovie != null) {

            int dur = gifMovie.duration();
            // A zero duration is replaced by 1000 ms so the modulo below never divides by zero.
            if (dur == 0) {
                dur = 1000;
            }

            // Loops playback: with a 1200 ms GIF, 3000 ms after the first draw shows the frame at
            // 600 ms.
            int relTime = (int) ((now - mMovieStart) % dur);
            gifMovie.setTime(relTime);

            canvas.scale(3.0f,3.0f);
            gifMovie.draw(canvas, 0.0F, 0.0F);
            // Asking for another draw from inside onDraw keeps the animation advancing on every
            // frame.
            this.invalidate();

        }
    }

}
