/*
 * Fills a list in which each row shows four cells, one from each of four AudioChartModel lists at
 * the same index. Each cell's background is set from its model's colour code. Cell 0 of each row
 * acts as the row label, and index 0 of each of the other lists acts as that column's header.
 * Tapping cell 1, 2 or 3 joins the row label with that column's header, looks the result up in two
 * parallel string-array resources, and plays the matching raw audio. All cells share one
 * MediaPlayer field: a new tap stops and releases the previous player, and completion releases the
 * current one.
 */
package adaptor;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.root.moko.R;

import java.util.ArrayList;

import models.AlphabetModel;
import models.AudioChartModel;

import views.DrMokouTextView;

public class AudioChartAdaptor1 extends BaseAdapter implements MediaPlayer.OnCompletionListener {

    /**
     * Holds the last model found by getLetterYoonModel. Each tap overwrites it, and it becomes
     * null after a tap whose text has no match.
     */
    AlphabetModel model;
    /**
     * The only player the adaptor keeps. It is null when nothing is playing and after a clip
     * finishes.
     */
    private MediaPlayer player;


    private Context mContext;
    /**
     * Each of the four lists feeds one cell position, 0 to 3, of every row. The constructor
     * replaces these empty defaults with the caller's lists.
     */
    ArrayList<AudioChartModel> array_row0_items = new ArrayList<AudioChartModel>();
    ArrayList<AudioChartModel> array_row1_items = new ArrayList<AudioChartModel>();
    ArrayList<AudioChartModel> array_row2_items = new ArrayList<AudioChartModel>();
    ArrayList<AudioChartModel> array_row3_items = new ArrayList<AudioChartModel>();

    public AudioChartAdaptor1(Context mContext, ArrayList<AudioChartModel> array_row0_items,
                              ArrayList<AudioChartModel> array_row1_items, ArrayList<AudioChartModel> array_row2_items,
                              ArrayList<AudioChartModel> array_row3_items) {
        this.mContext = mContext;
        this.array_row0_items = array_row0_items;
        this.array_row1_items = array_row1_items;
        this.array_row2_items = array_row2_items;
        this.array_row3_items = array_row3_items;
    }

    /**
     * Returns the position itself rather than a model, and getItemId does the same.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Whole rows are never selectable. Taps are handled only by the per-cell listeners set in
     * getView.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    /**
     * The row count follows the first list only. The other three lists must be at least as long,
     * or getView throws IndexOutOfBoundsException.
     */
    @Override
    public int getCount() {
        return array_row0_items.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolderItem = null;

        // Inflates a row and caches its cells in a holder stored as the tag, so a recycled row
        // reuses them without another findViewById.
        if (null == convertView) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.charts_quick_reference_layout1, null);
            viewHolderItem = new ViewHolderItem();
            viewHolderItem.audio_chart_layout = convertView.findViewById(R.id.audio_chart_layout);
            viewHolderItem.chart_numeric_text_0 = convertView.findViewById(R.id.chart_numeric_text_0);
            viewHolderItem.chart_numeric_text_1 = convertView.findViewById(R.id.chart_numeric_text_1);
            viewHolderItem.chart_numeric_text_2 = convertView.findViewById(R.id.chart_numeric_text_2);
            viewHolderItem.chart_numeric_text_3 = convertView.findViewById(R.id.chart_numeric_text_3);
            convertView.setTag(viewHolderItem);

        } else {
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }
        // Rebinds every cell on each call, because a recycled view still shows the previous row's
        // text.
        viewHolderItem.chart_numeric_text_0.setText(array_row0_items.get(position).getText());
        viewHolderItem.chart_numeric_text_1.setText(array_row1_items.get(position).getText());
        viewHolderItem.chart_numeric_text_2.setText(array_row2_items.get(position).getText());
        viewHolderItem.chart_numeric_text_3.setText(array_row3_items.get(position).getText());

        if (array_row0_items.get(position).getBackgroundColor() != "0" || array_row0_items.get(position).getText() != "") {
            setTextColor(viewHolderItem.chart_numeric_text_0, array_row0_items.get(position).getBackgroundColor());
        }

        // Cells 1 to 3 are always shaded, while cell 0 goes through the condition above.
        setTextColor(viewHolderItem.chart_numeric_text_1, array_row1_items.get(position).getBackgroundColor());
        setTextColor(viewHolderItem.chart_numeric_text_2, array_row2_items.get(position).getBackgroundColor());
        setTextColor(viewHolderItem.chart_numeric_text_3, array_row3_items.get(position).getBackgroundColor());

        // Listeners are set again on each bind so they capture this call's position. A recycled
        // view's old listener is replaced.
        viewHolderItem.chart_numeric_text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the header row, so taps on it play nothing.
                if (position != 0) {
                    model = getLetterYoonModel(position, array_row1_items);
                    if (model == null) {
                        return;
                    }

                    // Releases any player still running before making a new one, so at most one
                    // clip plays at a time.
                    if (player != null) {
                        player.stop();
                        player.reset();
                        player.release();
                        player = null;
                    }

                    // Get the audio of the particular letter from the raw resources
                    int id = mContext.getResources().getIdentifier(model.getAudioName(), "raw", mContext.getPackageName());
                    // getIdentifier returns 0 when no raw resource has that name, and
                    // MediaPlayer.create returns null when it cannot load the clip. The null check
                    // below then skips playback.
                    player = MediaPlayer.create(mContext, id);

                    if (player != null) {
                        player.setOnCompletionListener(AudioChartAdaptor1.this);
                        System.out.println("play sound");
                        player.start();
                    }
                }
            }
        });

        // Works like the cell 1 handler but builds its lookup text from the second list's header.
        viewHolderItem.chart_numeric_text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != 0 ) {
                    model = getLetterYoonModel(position, array_row2_items);
                    if (model == null) {
                        return;
                    }

                    if (player != null) {
                        player.stop();
                        player.reset();
                        player.release();
                        player = null;
                    }

                    // Get the audio of the particular letter from the raw resources
                    int id = mContext.getResources().getIdentifier(model.getAudioName(), "raw", mContext.getPackageName());
                    player = MediaPlayer.create(mContext, id);

                    if (player != null) {
                        player.setOnCompletionListener(AudioChartAdaptor1.this);
                        System.out.println("play sound");
                        player.start();
                    }
                }
            }
        });

        // Works like the cell 1 handler but builds its lookup text from the third list's header.
        viewHolderItem.chart_numeric_text_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != 0) {
                    model = getLetterYoonModel(position, array_row3_items);
                    if (model == null) {
                        return;
                    }

                    if (player != null) {
                        player.stop();
                        player.reset();
                        player.release();
                        player = null;
                    }

                    // Get the audio of the particular letter from the raw resources
                    int id = mContext.getResources().getIdentifier(model.getAudioName(), "raw", mContext.getPackageName());
                    player = MediaPlayer.create(mContext, id);

                    if (player != null) {
                        player.setOnCompletionListener(AudioChartAdaptor1.this);
                        System.out.println("play sound");
                        player.start();
                    }

                }
            }
        });


        return convertView;
    }

    /**
     * Sets the cell's background, not its text colour, from one of four colour resources. Any code
     * not taken by the first three branches gets color3.
     */
    private void setTextColor(DrMokouTextView textview, String backgroundColor) {
        if (backgroundColor == "0") {
            textview.setBackgroundResource(R.color.white);
        } else if (backgroundColor == "1") {
            textview.setBackgroundResource(R.color.color1);
        } else if (backgroundColor == "2") {
            textview.setBackgroundResource(R.color.color2);
        } else {

            textview.setBackgroundResource(R.color.color3);
        }
    }


    /**
     * Releases the finished player and clears the field, so the next tap finds null and does not
     * release it a second time.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        player.release();
        player = null;
    }

    /**
     * Caches the four cells and the layout of one inflated row.
     */
    class ViewHolderItem {

        DrMokouTextView chart_numeric_text_1;
        DrMokouTextView chart_numeric_text_2;
        DrMokouTextView chart_numeric_text_3;
        DrMokouTextView chart_numeric_text_0;
        LinearLayout audio_chart_layout;

    }

    /**
     * Builds the lookup text as this row's label joined with the column header, trimmed and then
     * lowercased. For example, label " ab" and header "C" give " abC", which becomes "abc". The
     * loop compares this text exactly with each entry of learn_alphabets_yoon_full, so entries
     * must already be lowercase. The first equal entry's index picks the audio name from
     * learn_audio_yoon_full, so the two arrays must stay parallel.
     */
    private AlphabetModel getLetterYoonModel(int position, ArrayList<AudioChartModel> array_row) {
        String[] alphabets_array = mContext.getResources().getStringArray(R.array.learn_alphabets_yoon_full);
        String audio_array[] = mContext.getResources().getStringArray(R.array.learn_audio_yoon_full);
        String compareAlphabet = array_row0_items.get(position).getText();
        String rowHeader = array_row.get(0).getText();
        int index = -1;
        // Trimming happens after joining, so only spaces at the two ends of the combined text are
        // removed.
        compareAlphabet = (compareAlphabet + rowHeader).trim();

        for (int j = 0; j < alphabets_array.length; j++) {

            if (compareAlphabet.toLowerCase().equals(alphabets_array[j])) {
                index = j;
                break;
            }

        }

        // With no match, no new model is built and null is returned, so the tap plays nothing.
        if (index != -1) {
            // A fresh model is built on each match, replacing the shared field.
            model = new AlphabetModel();
            model.setAlphabet(alphabets_array[index]);
            model.setAudioName(audio_array[index]);

        }

        return index == -1 ? null : model;
    }
}
