/*
 * Fills a list of chart rows, each with six cells, from six parallel lists of cell models, and
 * turns taps on cells into letter lookups. In each row, cell 0 holds the row's leading text, and
 * the first row holds a header for each column. A tap on cell 1 to 5 of any later row joins those
 * two texts into a letter name, searches string arrays in resources for it and builds an
 * AlphabetModel. setData chooses which arrays are searched and what a tap does: in a Basic chart
 * in quick-reference use the model is posted on the EventBus, otherwise its raw sound plays.
 * Sounds go through one shared MediaPlayer that is released before each new sound and again when a
 * sound ends.
 */
package adaptor;

import analytics.MyApplication;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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

import org.greenrobot.eventbus.EventBus;

import views.DrMokouTextView;

/**
 * Extends BaseAdapter for a list whose rows hold six cells each, and is itself the completion
 * listener for every MediaPlayer it creates, so finished sounds are released here.
 */
public class AudioChartAdaptor extends BaseAdapter implements MediaPlayer.OnCompletionListener {
    ArrayList<String> chart_sound_file;
    private Activity mContext;
    /**
     * The one player shared by all cells and rows; a tap that plays a sound first stops, resets
     * and releases the previous one, and onCompletion releases it and sets it to null, so at most
     * one sound plays at a time.
     */
    private MediaPlayer player;
    /**
     * Holds the model of the latest tap; every click listener of every row writes to this one
     * field before using it.
     */
    AlphabetModel model;
    /**
     * The six lists are parallel: index i of each gives the cell of row i in that column. Index 0
     * of each column list is the header cell that lookups append, and row0 gives each row's
     * leading text. Every list must be at least as long as row0, since getCount uses row0's size
     * and getView reads every list at the same position.
     */
    ArrayList<AudioChartModel> array_row0_items = new ArrayList<AudioChartModel>();
    ArrayList<AudioChartModel> array_row1_items = new ArrayList<AudioChartModel>();
    ArrayList<AudioChartModel> array_row2_items = new ArrayList<AudioChartModel>();
    ArrayList<AudioChartModel> array_row3_items = new ArrayList<AudioChartModel>();
    ArrayList<AudioChartModel> array_row4_items = new ArrayList<AudioChartModel>();
    ArrayList<AudioChartModel> array_row5_items = new ArrayList<AudioChartModel>();
    /**
     * Selects the string arrays in getLetterModel: 1 uses the kana arrays, any other value the
     * plain ones.
     */
    int mode = 0;
    /**
     * Compared with the quick_reference string resource; when equal, Basic taps post their model
     * on the EventBus instead of playing audio.
     */
    String type = "";
    /**
     * Matched case-insensitively against Basic and Dakuten in each click listener; any other value
     * makes taps on cells do nothing.
     */
    String chartType = "";

    /**
     * Keeps the activity and the six list references as given; mode, type and chartType keep their
     * defaults until setData is called.
     */
    public AudioChartAdaptor(Activity context, ArrayList<AudioChartModel> array_row0_items, ArrayList<AudioChartModel> array_row1_items, ArrayList<AudioChartModel> array_row2_items, ArrayList<AudioChartModel> array_row3_items, ArrayList<AudioChartModel> array_row4_items, ArrayList<AudioChartModel> array_row5_items) {
        mContext = context;
        this.array_row0_items = array_row0_items;
        this.array_row1_items = array_row1_items;
        this.array_row2_items = array_row2_items;
        this.array_row3_items = array_row3_items;
        this.array_row4_items = array_row4_items;
        this.array_row5_items = array_row5_items;
    }

    /**
     * Sets all three switches together. The click listeners read mode, type and chartType when a
     * tap happens, not when they were attached, so the new values also apply to rows already on
     * screen; notifyDataSetChanged makes the list rebind them.
     */
    public void setData(int full, String type, String chartType) {
        mode = full;
        this.type = type;
        this.chartType = chartType;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count comes from row0 alone.
        return array_row0_items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed; the adapter keeps no per-row item object.
        return position;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows are never enabled as list items, so the list does not select or click whole rows;
        // taps are handled only by the listeners set on the cells in getView.
        return false;
    }

    /**
     * Binds one row: text for all six cells, backgrounds from each cell model's color code, fixed
     * drawables on the first and last rows, and a fresh click listener on cells 1 to 5 that
     * captures this position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        // Views are inflated and looked up only for a new row view; the holder stored as its tag
        // lets recycled views skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.charts_quick_reference_layout, null);

            viewHolder = new ViewHolderItem();
            viewHolder.audio_chart_layout = convertView.findViewById(R.id.audio_chart_layout);
            viewHolder.chart_numeric_text_0 = convertView.findViewById(R.id.chart_numeric_text_0);
            viewHolder.chart_numeric_text_1 = convertView.findViewById(R.id.chart_numeric_text_1);
            viewHolder.chart_numeric_text_2 = convertView.findViewById(R.id.chart_numeric_text_2);
            viewHolder.chart_numeric_text_3 = convertView.findViewById(R.id.chart_numeric_text_3);
            viewHolder.chart_numeric_text_4 = convertView.findViewById(R.id.chart_numeric_text_4);
            viewHolder.chart_numeric_text_5 = convertView.findViewById(R.id.chart_numeric_text_5);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        // Each cell's text comes from its column's list at this row's index.
        viewHolder.chart_numeric_text_0.setText(array_row0_items.get(position).getText());
        viewHolder.chart_numeric_text_1.setText(array_row1_items.get(position).getText());
        viewHolder.chart_numeric_text_2.setText(array_row2_items.get(position).getText());
        viewHolder.chart_numeric_text_3.setText(array_row3_items.get(position).getText());
        viewHolder.chart_numeric_text_4.setText(array_row4_items.get(position).getText());
        viewHolder.chart_numeric_text_5.setText(array_row5_items.get(position).getText());


        // Cell 0 is colored unless its model has color code "0" and empty text, in which case its
        // background is not set here. For example, code "0" with text "K" still gets white, while
        // code "0" with empty text is skipped.
        if (!"0".equals(array_row0_items.get(position).getBackgroundColor()) || !"".equals(array_row0_items.get(position).getText())) {
            setTextColor(viewHolder.chart_numeric_text_0, array_row0_items.get(position).getBackgroundColor());
        }


        // First row, whose cells hold the column headers and ignore taps; cell 5 keeps the rounded
        // drawable set here because the calls below recolor only cells 1 to 4.
        if (position == 0) {
            viewHolder.chart_numeric_text_1.setBackgroundResource(R.drawable.not_rounded_txt_view_color3);
            viewHolder.chart_numeric_text_2.setBackgroundResource(R.drawable.not_rounded_txt_view_color3);
            viewHolder.chart_numeric_text_3.setBackgroundResource(R.drawable.not_rounded_txt_view_color3);
            viewHolder.chart_numeric_text_4.setBackgroundResource(R.drawable.not_rounded_txt_view_color3);
            viewHolder.chart_numeric_text_5.setBackgroundResource(R.drawable.rounded_txt_view_color3);
        } else if (position == array_row0_items.size() - 1) {
            viewHolder.chart_numeric_text_5.setBackgroundResource(R.drawable.rounded_txt_view_white);

        } else {
            // Rows between the first and last color cell 5 from its model's code.
            setTextColor(viewHolder.chart_numeric_text_5, array_row5_items.get(position).getBackgroundColor());
        }

        // Cells 1 to 4 are colored from their models on every row, whichever branch ran above.
        setTextColor(viewHolder.chart_numeric_text_1, array_row1_items.get(position).getBackgroundColor());
        setTextColor(viewHolder.chart_numeric_text_2, array_row2_items.get(position).getBackgroundColor());
        setTextColor(viewHolder.chart_numeric_text_3, array_row3_items.get(position).getBackgroundColor());
        setTextColor(viewHolder.chart_numeric_text_4, array_row4_items.get(position).getBackgroundColor());


        // Listeners are set on each bind, replacing the old ones on a recycled view, so the
        // captured position matches the row now shown. Cell 0 gets no listener.
        viewHolder.chart_numeric_text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the header row do nothing.
                if (position == 0) {

                } else if (chartType.equalsIgnoreCase("Basic")) {
                    // Basic chart: the letter comes from this row's cell 0 text and column 1's
                    // header; an unknown letter returns null and ends the tap here.
                    model = getLetterModel(position, array_row1_items);
                    if (model == null) {
                        return;
                    }

                    // In quick-reference use the model is posted on the default EventBus for a
                    // subscriber to handle, and nothing plays.
                    if (type.equals(mContext.getString(R.string.quick_reference))) {
                        EventBus.getDefault().post(model);
                    } else {
                        // Stop, reset and release free the previous sound before a new one is
                        // created, so a second tap cuts off the first.
                        if (player != null) {
                            player.stop();
                            player.reset();
                            player.release();
                            player = null;
                        }
                        // The session flag picks which raw file name is looked up: the moku audio
                        // name when set, the regular audio name otherwise. getIdentifier returns 0
                        // when no raw resource has that name.
                        int resId = 0;
                        if (((MyApplication) mContext.getApplication()).getSession().isPlayDrMokuSound()) {
                             resId = mContext.getResources().getIdentifier(model.getMokuAudioName(), "raw", mContext.getPackageName());
                        }
                        else{
                           resId = mContext.getResources().getIdentifier(model.getAudioName(), "raw", mContext.getPackageName());
                        }
                        // MediaPlayer.create returns null when it cannot set up the player, so the
                        // listener and start run only on success; on failure player stays null and
                        // the next tap skips the release step.
                        player = MediaPlayer.create(mContext, resId);
                        if (player != null) {
                            // With the adapter as completion listener, onCompletion releases this
                            // player once its sound ends.
                            player.setOnCompletionListener(AudioChartAdaptor.this);
                            System.out.println("play sound");
                            player.start();
                        }
                    }
                } else if (chartType.equalsIgnoreCase("Dakuten")) {
                    // Dakuten chart: uses the dakuten lookup and ignores type, so it never posts
                    // on the EventBus, and it always plays the regular audio name whatever the
                    // session flag says.
                    model = getLetteDauktenrModel(position, array_row1_items);
                    if (model == null) {
                        return;
                    }

                    if (player != null) {
                        player.stop();
                        player.reset();
                        player.release();
                        player = null;
                    }
                    int resId = mContext.getResources().getIdentifier(model.getAudioName(), "raw", mContext.getPackageName());
                    player = MediaPlayer.create(mContext, resId);
                    if (player != null) {
                        player.setOnCompletionListener(AudioChartAdaptor.this);
                        System.out.println("play sound");
                        player.start();
                    }

                }
            }
        });
        // Same handling as cell 1, with column 2's list supplying the header and the letter.
        viewHolder.chart_numeric_text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {

                } else if (chartType.equalsIgnoreCase("Basic")) {
                    model = getLetterModel(position, array_row2_items);
                    if (model == null) {
                        return;
                    }

                    if (type.equals(mContext.getString(R.string.quick_reference))) {
                        EventBus.getDefault().post(model);
                    } else {
                        if (player != null) {
                            player.stop();
                            player.reset();
                            player.release();
                            player = null;
                        }
                        int resId = 0;
                        if (((MyApplication) mContext.getApplication()).getSession().isPlayDrMokuSound()) {
                            resId = mContext.getResources().getIdentifier(model.getMokuAudioName(), "raw", mContext.getPackageName());
                        }
                        else{
                            resId = mContext.getResources().getIdentifier(model.getAudioName(), "raw", mContext.getPackageName());
                        }

                        player = MediaPlayer.create(mContext, resId);
                        if (player != null) {
                            player.setOnCompletionListener(AudioChartAdaptor.this);
                            System.out.println("play sound");
                            player.start();
                        }
                    }
                } else if (chartType.equalsIgnoreCase("Dakuten")) {
                    model = getLetteDauktenrModel(position, array_row2_items);
                    if (model == null) {
                        return;
                    }

                    if (player != null) {
                        player.stop();
                        player.reset();
                        player.release();
                        player = null;
                    }
                    int resId = mContext.getResources().getIdentifier(model.getAudioName(), "raw", mContext.getPackageName());
                    player = MediaPlayer.create(mContext, resId);
                    if (player != null) {
                        player.setOnCompletionListener(AudioChartAdaptor.this);
                        System.out.println("play sound");
                        player.start();
                    }

                }
            }
        });
        // Same handling as cell 1, with column 3's list supplying the header and the letter.
        viewHolder.chart_numeric_text_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {

                } else if (chartType.equalsIgnoreCase("Basic")) {
                    model = getLetterModel(position, array_row3_items);
                    if (model == null) {
                        return;
                    }

                    if (type.equals(mContext.getString(R.string.quick_reference))) {
                        EventBus.getDefault().post(model);
                    } else {
                        if (player != null) {
                            player.stop();
                            player.reset();
                            player.release();
                            player = null;
                        }
                        int resId = 0;
                        if (((MyApplication) mContext.getApplication()).getSession().isPlayDrMokuSound()) {
                            resId = mContext.getResources().getIdentifier(model.getMokuAudioName(), "raw", mContext.getPackageName());
                        }
                        else{
                            resId = mContext.getResources().getIdentifier(model.getAudioName(), "raw", mContext.getPackageName());
                        }
                        player = MediaPlayer.create(mContext, resId);
                        if (player != null) {
                            player.setOnCompletionListener(AudioChartAdaptor.this);
                            System.out.println("play sound");
                            player.start();
                        }
                    }
                } else if (chartType.equalsIgnoreCase("Dakuten")) {
                    model = getLetteDauktenrModel(position, array_row3_items);
                    if (model == null) {
                        return;
                    }


                    if (player != null) {
                        player.stop();
                        player.reset();
                        player.release();
                        player = null;
                    }
                    int resId = mContext.getResources().getIdentifier(model.getAudioName(), "raw", mContext.getPackageName());
                    player = MediaPlayer.create(mContext, resId);
                    if (player != null) {
                        player.setOnCompletionListener(AudioChartAdaptor.this);
                        System.out.println("play sound");
                        player.start();
                    }

                }
            }
        });
        // Same handling as cell 1, with column 4's list supplying the header and the letter.
        viewHolder.chart_numeric_text_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (position == 0) {

                } else if (chartType.equalsIgnoreCase("Basic")) {
                    model = getLetterModel(position, array_row4_items);
                    if (model == null) {
                        return;
                    }

                    if (type.equals(mContext.getString(R.string.quick_reference))) {
                        EventBus.getDefault().post(model);
                    } else {
                        if (player != null) {
                            player.stop();
                            player.reset();
                            player.release();
                            player = null;
                        }

                        int resId = 0;
                        if (((MyApplication) mContext.getApplication()).getSession().isPlayDrMokuSound()) {
                            resId = mContext.getResources().getIdentifier(model.getMokuAudioName(), "raw", mContext.getPackageName());
                        }
                        else{
                            resId = mContext.getResources().getIdentifier(model.getAudioName(), "raw", mContext.getPackageName());
                        }
                        player = MediaPlayer.create(mContext, resId);
                        if (player != null) {
                            player.setOnCompletionListener(AudioChartAdaptor.this);
                            System.out.println("play sound");
                            player.start();
                        }
                    }
                } else if (chartType.equalsIgnoreCase("Dakuten")) {

                    model = getLetteDauktenrModel(position, array_row4_items);

                    if (model == null) {

                        return;

                    }
                    if (player != null) {
                        player.stop();
                        player.reset();
                        player.release();
                        player = null;
                    }
                    int resId = mContext.getResources().getIdentifier(model.getAudioName(), "raw", mContext.getPackageName());
                    player = MediaPlayer.create(mContext, resId);
                    if (player != null) {
                        player.setOnCompletionListener(AudioChartAdaptor.this);
                        System.out.println("play sound");
                        player.start();
                    }

                }

            }
        });
        // Same handling as cell 1, with column 5's list supplying the header and the letter; cell
        // 5 stays tappable on the last row too.
        viewHolder.chart_numeric_text_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {

                } else if (chartType.equalsIgnoreCase("Basic")) {
                    model = getLetterModel(position, array_row5_items);
                    if (model == null) {
                        return;
                    }

                    if (type.equals(mContext.getString(R.string.quick_reference))) {
                        EventBus.getDefault().post(model);
                    } else {
                        if (player != null) {
                            player.stop();
                            player.reset();
                            player.release();
                            player = null;
                        }

                        int resId = 0;
                        if (((MyApplication) mContext.getApplication()).getSession().isPlayDrMokuSound()) {
                            resId = mContext.getResources().getIdentifier(model.getMokuAudioName(), "raw", mContext.getPackageName());
                        }
                        else{
                            resId = mContext.getResources().getIdentifier(model.getAudioName(), "raw", mContext.getPackageName());
                        }

                        player = MediaPlayer.create(mContext, resId);
                        if (player != null) {
                            player.setOnCompletionListener(AudioChartAdaptor.this);
                            System.out.println("play sound");
                            player.start();
                        }
                    }
                } else if (chartType.equalsIgnoreCase("Dakuten")) {

                    model = getLetteDauktenrModel(position, array_row5_items);

                    if (model == null) {

                        return;

                    }
                    if (player != null) {
                        player.stop();
                        player.reset();
                        player.release();
                        player = null;
                    }
                    int resId = mContext.getResources().getIdentifier(model.getAudioName(), "raw", mContext.getPackageName());
                    player = MediaPlayer.create(mContext, resId);
                    if (player != null) {
                        player.setOnCompletionListener(AudioChartAdaptor.this);
                        System.out.println("play sound");
                        player.start();
                    }
                }

            }
        });

        return convertView;

    }

    /**
     * Sets the cell's background from a color code: "0" white, "1" color1, "2" color2, and any
     * other value, null included, color3. For example "7" gives color3.
     */
    private void setTextColor(DrMokouTextView textview, String backgroundColor) {
        if ("0".equals(backgroundColor)) {
            textview.setBackgroundResource(R.color.white);
        } else if ("1".equals(backgroundColor)) {
            textview.setBackgroundResource(R.color.color1);
        } else if ("2".equals(backgroundColor)) {
            textview.setBackgroundResource(R.color.color2);
        } else {
            textview.setBackgroundResource(R.color.color3);
        }
    }

    /**
     * Builds the model for a Basic tap by matching a letter name against string arrays in
     * resources. The row's cell 0 text is joined to the tapped column's header, trimmed, and
     * swapped in a few cases; for example row text "K" and header "A" give "KA", compared as "ka".
     * The index of the first equal entry reads the same slot of every parallel array, so each must
     * be at least as long as the alphabet array. Returns null when nothing matches.
     */
    private AlphabetModel getLetterModel(int position, ArrayList<AudioChartModel> array_items) {
        String[] alphabets_full, detail_first_line_full, detail_second_line_full, audio_full, moku_audio_full, bg_color_full,gif_image_full;
        AlphabetModel alphabetModel;
        TypedArray imageResources, tapImageResources;
        String[] linkStories;
        // Mode 1 reads the kana arrays plus the linked-story list; the two typed arrays obtained
        // here are recycled on both the match and the no-match exit.
        if (mode == 1) {
            alphabets_full = mContext.getResources().getStringArray(R.array.learn_alphabets_kana_full);
            detail_first_line_full = mContext.getResources().getStringArray(R.array.learn_detail_first_line_kana_full);
            detail_second_line_full = mContext.getResources().getStringArray(R.array.learn_detail_second_line_kana_full);
            audio_full = mContext.getResources().getStringArray(R.array.learn_audio_kana_full);
            moku_audio_full = mContext.getResources().getStringArray(R.array.learn_moku_audio_kana_full);
            bg_color_full = mContext.getResources().getStringArray(R.array.learn_bg_color_kana_full);
            gif_image_full = mContext.getResources().getStringArray(R.array.learn_gif_image_kana_full);
            linkStories=mContext.getResources().getStringArray(R.array.learning_alphabated_linked_stories);
            imageResources = mContext.getResources().obtainTypedArray(R.array.learn_image_kana_full);
            tapImageResources = mContext.getResources().obtainTypedArray(R.array.learn_tap_image_kana_full);

            // The chart spells each letter as the alphabet array does (ti, tu, si, hu included)
            String query = (array_row0_items.get(position).getText() + array_items.get(0).getText()).trim();
            // NA on the last row of the column is read as the single letter n; on any other row it
            // stays na.
            if (query.equalsIgnoreCase("NA") && position == array_items.size() - 1) {
                query = "n";
            }

            // Stays -1 when no entry matches, which leads to the null return at the end.
            int selectedid = -1;
            for (int i = 0; i < alphabets_full.length; i++) {
                // Only the query is lowercased, so the entries in the alphabet array must already
                // be lowercase to match. The first match wins.
                if (query.toLowerCase().equals(alphabets_full[i])) {
                    selectedid = i;
                    break;
                }
            }
            // A match builds the full model; the typed arrays are recycled right after both
            // resource ids are read and before this return, so the shared recycle at the end does
            // not run a second time.
            if (selectedid != -1) {
                alphabetModel = new AlphabetModel();
                alphabetModel.setAlphabet(alphabets_full[selectedid]);
                alphabetModel.setDetailFirstLine(detail_first_line_full[selectedid]);
                alphabetModel.setDetailSecondLine(detail_second_line_full[selectedid]);
                // getResourceId gives 0 when the slot holds no resource.
                alphabetModel.setImageResources(imageResources.getResourceId(selectedid, 0));
                alphabetModel.setButtonImageResources(tapImageResources.getResourceId(selectedid, 0));
                imageResources.recycle();
                tapImageResources.recycle();
                alphabetModel.setAudioName(audio_full[selectedid]);
                alphabetModel.setMokuAudioName(moku_audio_full[selectedid]);
                // Color.parseColor turns the color string into an int and throws
                // IllegalArgumentException on a string it cannot parse, so every entry of the
                // color array must be a valid color.
                alphabetModel.setBackgroundColor(Color.parseColor(bg_color_full[selectedid]));
                alphabetModel.setGifImage(gif_image_full[selectedid]);
                // Each non-matching entry resets the link-story id to 0 until a match breaks the
                // loop. A matching "ku" looks up the drawable "ku_katakana_link_story", and
                // getIdentifier gives 0 if that drawable does not exist. With an empty linkStories
                // array the setter is never called.
                for(int i=0;i<linkStories.length;i++) {
                    if (alphabets_full[selectedid].equalsIgnoreCase(linkStories[i])) {
                        String imageName = alphabets_full[selectedid] + "_katakana_link_story";
                        int resId = mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
                        alphabetModel.setButtonImageLinkKatanaStoryResource(resId);
                        break;
                    } else
                        alphabetModel.setButtonImageLinkKatanaStoryResource(0);
                }
                return alphabetModel;
            }


        } else {
            // Any other mode reads the plain arrays, which come with no linked-story list.
            alphabets_full = mContext.getResources().getStringArray(R.array.learn_alphabets_full);
            detail_first_line_full = mContext.getResources().getStringArray(R.array.learn_detail_first_line_full);
            detail_second_line_full = mContext.getResources().getStringArray(R.array.learn_detail_second_line_full);
            audio_full = mContext.getResources().getStringArray(R.array.learn_audio_full);
            moku_audio_full = mContext.getResources().getStringArray(R.array.learn_moku_audio_full);
            bg_color_full = mContext.getResources().getStringArray(R.array.learn_bg_color_full);
            gif_image_full = mContext.getResources().getStringArray(R.array.learn_gif_image_full);
            imageResources = mContext.getResources().obtainTypedArray(R.array.learn_image_full);
            tapImageResources = mContext.getResources().obtainTypedArray(R.array.learn_tap_image_full);


            // Kana spelling substitutions; no letter name here is one of them. This branch never
            // sets a link-story image.
            String query = (array_row0_items.get(position).getText() + array_items.get(0).getText()).trim();
            if (query.equalsIgnoreCase("TI")) {
                query = "chi";
            } else if (query.equalsIgnoreCase("TU")) {
                query = "TSU";
            } else if (query.equalsIgnoreCase("SI")) {
                query = "shi";
            }else if (query.equalsIgnoreCase("HU")) {
                query = "fu";
            } else if (query.equalsIgnoreCase("NA") && position == array_items.size() - 1) {
                query = "n";
            }
            int selectedid = -1;
            for (int i = 0; i < alphabets_full.length; i++) {
                if (query.toLowerCase().equals(alphabets_full[i])) {
                    selectedid = i;
                    break;
                }
            }
            // Builds the model the same way as the kana branch, from the plain arrays.
            if (selectedid != -1) {
                alphabetModel = new AlphabetModel();
                alphabetModel.setAlphabet(alphabets_full[selectedid]);
                alphabetModel.setDetailFirstLine(detail_first_line_full[selectedid]);
                alphabetModel.setDetailSecondLine(detail_second_line_full[selectedid]);
                alphabetModel.setImageResources(imageResources.getResourceId(selectedid, 0));
                alphabetModel.setButtonImageResources(tapImageResources.getResourceId(selectedid, 0));
                imageResources.recycle();
                tapImageResources.recycle();
                alphabetModel.setAudioName(audio_full[selectedid]);
                alphabetModel.setMokuAudioName(moku_audio_full[selectedid]);
                alphabetModel.setBackgroundColor(Color.parseColor(bg_color_full[selectedid]));
                alphabetModel.setGifImage(gif_image_full[selectedid]);
                return alphabetModel;
            }
        }

            // Reached only when no alphabet entry matches: null, and the tap does nothing.
            imageResources.recycle();
            tapImageResources.recycle();
            return null;
    }

    /**
     * Dakuten lookup: the same query as getLetterModel, joining the row's cell 0 text to the
     * column header, but against the dakuten arrays only and with no mode switch. The model it
     * returns carries only the letter and its audio name.
     */
    private AlphabetModel getLetteDauktenrModel(int position, ArrayList<AudioChartModel> array_items) {
        String[] alphabets_full, audio_full;
        AlphabetModel alphabetModel;

        alphabets_full = mContext.getResources().getStringArray(R.array.learn_alphabets_dakuten_full);
        audio_full = mContext.getResources().getStringArray(R.array.learn_audio_dakuten_full);

        String query = (array_row0_items.get(position).getText() + array_items.get(0).getText()).trim();
        // Any casing of do, such as DO, is replaced by doo before the compare.
        if (query.equalsIgnoreCase("do")) {
            query = "doo";
        }
        int selectedid = -1;
        for (int i = 0; i < alphabets_full.length; i++) {
            if (query.toLowerCase().equals(alphabets_full[i])) {
                selectedid = i;
                break;
            }
        }

        // audio_full is read at the matched index, so it must be at least as long as the alphabet
        // array.
        if (selectedid != -1) {
            alphabetModel = new AlphabetModel();
            alphabetModel.setAlphabet(alphabets_full[selectedid]);
            alphabetModel.setAudioName(audio_full[selectedid]);
            return alphabetModel;
        }
        // No Dakuten entry matched, so null is returned, the same as in getLetterModel.
        return null;
    }

    /**
     * Runs when the player started by a tap finishes its sound; it releases that player and clears
     * the field, so the next tap has nothing to stop.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        player.release();
        player = null;
    }

    /**
     * Caches one row's views in its tag so that getView looks them up only when it inflates a new
     * row.
     */
    class ViewHolderItem {
        LinearLayout audio_chart_layout;
        DrMokouTextView chart_numeric_text_0;
        DrMokouTextView chart_numeric_text_1;
        DrMokouTextView chart_numeric_text_2;
        DrMokouTextView chart_numeric_text_3;
        DrMokouTextView chart_numeric_text_4;
        DrMokouTextView chart_numeric_text_5;

    }
}
