/*
 * Fills a chart list in which each row shows a number, an Arabic symbol and a further symbol taken
 * from three lists at the same index. Tapping a row plays an asset named by a fourth list. The
 * row's views are looked up on every getView call and stored in adapter fields, so those fields
 * always hold the views of the last row bound. Each tap opens "<name>.mp3" from the app assets and
 * plays it through a new MediaPlayer.
 */
package adaptor;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.root.moko.R;

import java.io.IOException;
import java.util.ArrayList;

import views.DrMokouTextView;

public class ChartNumberAdaptor extends BaseAdapter {
    ArrayList<String> arabic_image = new ArrayList<String>();
    ArrayList<String> numeric_array = new ArrayList<String>();
    ArrayList<String> number_arabic_symbol_array = new ArrayList<String>();
    ArrayList<String> symbol_array = new ArrayList<String>();
    ArrayList<String> chart_sound_file= new ArrayList<String>();
    View selectedView = null;
    DrMokouTextView chart_numeric_text,chart_arabic_text,chart_arabic_text_symbole;
    LinearLayout chart_number_layout;
    MediaPlayer mediaPlayer;
    ImageView number_sound_button;

    private Context mContext;

    public ChartNumberAdaptor(Context context, ArrayList<String> numeric_array,
                              ArrayList<String> number_arabic_symbol_array, ArrayList<String> symbol_array,
                              ArrayList<String> chart_sound_file) {
        this.mContext = context;
        this.numeric_array = numeric_array;
        this.number_arabic_symbol_array = number_arabic_symbol_array;
        this.symbol_array = symbol_array;
        this.chart_sound_file = chart_sound_file;
    }

    /**
     * The row count follows number_arabic_symbol_array. The numeric, symbol and sound lists must
     * be at least as long, or getView or a tap throws IndexOutOfBoundsException.
     */
    @Override
    public int getCount() {
        return number_arabic_symbol_array.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override

    public View getView(final int position, View convertView, ViewGroup parent) {

        // A NullPointerException from these lookups or bindings is caught and ignored, leaving the
        // row's text as it was.
        try {
            if (null == convertView) {

                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.chart_number_adaptor_layout, null);
            }
                chart_number_layout=convertView.findViewById(R.id.chart_number_layout);
                chart_numeric_text= convertView.findViewById(R.id.chart_numeric_text);
                chart_arabic_text= convertView.findViewById(R.id.chart_arabic_text);
                chart_arabic_text_symbole=convertView.findViewById(R.id.chart_arabic_text_symbole);
                number_sound_button=convertView.findViewById(R.id.number_sound_button);

                chart_numeric_text.setText(numeric_array.get(position));
                chart_arabic_text.setText(number_arabic_symbol_array.get(position));
                chart_arabic_text_symbole.setText(symbol_array.get(position));
        }catch (NullPointerException e){

        }
        // The listener is set on each bind and captures this call's position. A sound list entry
        // "x" therefore plays the asset "x.mp3".
        chart_number_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {

                    String sound_file=chart_sound_file.get(position);
                    // openFd gives a descriptor into the packaged file plus an offset and length.
                    // That is why setDataSource below takes all three values rather than the
                    // descriptor alone.
                    AssetFileDescriptor afd = mContext.getAssets().openFd(sound_file+".mp3");
                    // Each tap makes its own player, so quick taps can play clips at the same
                    // time; each player is released when its clip ends.
                    MediaPlayer player = new MediaPlayer();
                    player.setOnCompletionListener(MediaPlayer::release);
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    // The descriptor is closed once setDataSource has returned, and the player
                    // keeps its own reference to the data.
                    afd.close();
                    // prepare runs synchronously on the calling thread before start.
                    player.prepare();
                    player.start();
                }
                catch(IOException e){
                }
            }
        });



        return convertView;
    }

}
