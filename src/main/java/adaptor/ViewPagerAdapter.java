/*
 * Supplies the pages of a ViewPager, one per letter entry: each page is inflated from a layout,
 * titled from arabic_arraylist and filled with HTML rows taken from parallel lists at the same
 * index. The page count comes from table1_line1_text1_array, and the other lists are read by
 * position, so the constructor's lists are expected to line up by index. Sound buttons on a page
 * look up a file name in list_of_sound and pass it to playSound. playSound drives one shared
 * MediaPlayer, disables the pressed button and posts one of four Handler pollers, which re-enable
 * that button once the player stops.
 */
package adaptor;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import com.root.moko.R;
import fragment.UpdateFragmentInterface;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import views.DrMokouTextView;

public class ViewPagerAdapter extends PagerAdapter
{
    // Declare Variables
    Context context;
    Context mContext;
    int pos;

    /**
     * Static, so one value is shared by every instance of this adapter and can be read without
     * one.
     */
    public static int seletedposition;

    int initial_medial_final_image_value;

    UpdateFragmentInterface updateFragmentInterface;

    String[] country;
    String[] population;
    String[] rank;
    String[] kk;
    int[] flag;
    LayoutInflater inflater;
    View view;
    Fragment fragment_2;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    RelativeLayout how_araic_work_layout;

    String fatha_color_text;
    String kasra_color_text;
    String damma_color_text;
    String sukoon_color_text;
    String fatha_black_text;
    String kasra_black_text;
    String damma_black_text;
    String sukkon_black_text;
    String tashkeel_text_value;
    String lookes_and_mnemonic_text;

    ArrayList<String> headderTextList = new ArrayList<>();

    //it will be a imageView wich has id in the layout
    ImageView alphabet_image_initial_final_image_view;

    //media player for particular alphabet
    MediaPlayer mediaPlayer;
     String[] soundFileArray;

    public static  ImageView play_gif_button;
    ImageView gif_animation_play_button;
    AnimationDrawable animationDrawable;


    String tt;
    @Override
    public int getCount() {
        // The page count is the size of this one list. arabic_arraylist needs at least as many
        // entries because instantiateItem calls get(position) on it, while a shorter row list only
        // drops its row on the later pages.
        return table1_line1_text1_array.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated LinearLayout page as the key object, so an identity
        // check pairs a page with its key; a key of any other type would throw ClassCastException
        // on this cast.
        return view == ((LinearLayout) object);
    }

    /**
     * Builds the page for one letter: its name, one text row per non-empty table entry, and four
     * sound buttons (basic, fatha, kasra, damma) from list_of_sound. Page 0 has no sounds.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Filled only on the first page build; the per-letter arrays are initialized fields, so
        // they are ready by then. The order must follow page order: index 0 is blank so that index
        // n matches page n, giving 29 entries in all.
        if (list_of_sound.isEmpty()) {
            Collections.addAll(list_of_sound, blank, alif_sound_file, ba_sound_file, ta_sound_file, tha_sound_file, jeem_sound_file, hha_sound_file, kha_sound_file, dal_sound_file, thal_sound_file, ra_sound_file, zay_sound_file, seen_sound_file, sheen_sound_file,
                    saad_sound_file, daad_sound_file, toh_sound_file, thoh_sound_file, ayn_sound_file, ghayn_sound_file, fa_sound_file, qaf_sound_file, kaf_sound_file, lam_sound_file, meem_sound_file, noon_sound_file, ha_sound_file, wow_sound_file, ya_sound_file);
        }
        inflater = LayoutInflater.from(mContext);
        // attachToRoot is false so inflate returns the page itself with the container's layout
        // params; the page is added to the container only once, at the end of this method.
        LinearLayout page = (LinearLayout) inflater.inflate(R.layout.essential_page, container, false);
        ((DrMokouTextView) page.findViewById(R.id.essential_title)).setText(arabic_arraylist.get(position));

        // Rows appear in the order of the calls below, and a pair whose entries are both empty or
        // missing at this position adds nothing.
        LinearLayout rows = page.findViewById(R.id.essential_rows);
        addRow(rows, table1_line1_text1_array, table1_line1_text2_array, position);
        addRow(rows, table1_line2_first_text_array, table1_line2_second_text_array, position);
        addRow(rows, table1_line3_first_text_array, table1_line3_second_text_array, position);
        // Each vowel row puts the black text before the color-mixed text for the same mark.
        addRow(rows, fatha_black_text_array, fatha_color_mix_text_array, position);
        addRow(rows, kasra_black_text_array, kasra_color_mix_text_array, position);
        addRow(rows, damma_black_text_array, damma_color_mix_text_array, position);
        addRow(rows, sukkon_black_text_array, sukkon_color_mix_text_array, position);
        addRow(rows, table2_text1_array, table2_text2_array, position);
        addRow(rows, table3_text1_array, table3_text2_array, position);
        addRow(rows, table4_text1_array, table4_text2_array, position);
        addRow(rows, table5_text1_array, table5_text2_array, position);
        addRow(rows, table6_text1_array, table6_text2_array, position);
        addRow(rows, table7_text1_array, table7_text2_array, position);
        addRow(rows, table8_text1_array, table8_text2_array, position);
        addRow(rows, table9_text1_array, table9_text2_array, position);
        addRow(rows, table10_text1_array, table10_text2_array, position);
        addRow(rows, table11_text1_array, table11_text2_array, position);
        // An empty list is passed as the second column, so this row shows only the first entry.
        addRow(rows, gruf_sound_text_array, Collections.<String>emptyList(), position);

        // The index in this array becomes kind, which selects the column of list_of_sound (0
        // basic, 1 fatha, 2 kasra, 3 damma) and the poller that playSound posts.
        int[] sound_buttons = {R.id.essential_sound_basic, R.id.essential_sound_fatha, R.id.essential_sound_kasra, R.id.essential_sound_damma};
        for (int i = 0; i < sound_buttons.length; i++) {
            // Copied into a final local because the anonymous listener must capture a value that
            // stays fixed, while i keeps changing.
            final int kind = i;
            View button = page.findViewById(sound_buttons[i]);
            // Hidden on page 0 (the blank entry) and on every page past index 28, the last sound
            // entry. The click's list_of_sound.get(position) therefore never goes out of range.
            button.setVisibility(position == 0 || position >= list_of_sound.size() ? View.GONE : View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: on page 2 the fatha button, kind 1, plays ba_fatha.mp3 from
                    // ba_sound_file.
                    playSound(v, list_of_sound.get(position)[kind], kind);
                }
            });
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same page view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }

    /**
     * Adds one line made of the two entries at position; entries are HTML. Nothing is added when
     * both are empty or missing.
     */
    private void addRow(LinearLayout rows, List<String> first, List<String> second, int position) {
        // A position beyond either list reads as empty. With first = ["a"] and second = [], page 0
        // yields "a " and is shown, while page 1 yields " ", which trims to empty and is skipped.
        String text = (position < first.size() ? first.get(position) : "") + " " + (position < second.size() ? second.get(position) : "");
        if (text.trim().isEmpty()) {
            return;
        }
        DrMokouTextView row = new DrMokouTextView(mContext, null);
        // Parsed as HTML so that tags inside the entries render as styling instead of literal
        // text.
        row.setText(Html.fromHtml(text));
        rows.addView(row);
    }

    /**
     * Plays one asset sound. The button stays disabled until its poller (basicSoundPoller to
     * dammaSoundPoller) sees that playback has ended.
     */
    private void playSound(View button, String sound_file, int kind) {
        try {
            // One player serves all buttons on all pages. It is created on first use and reset
            // afterwards, which stops any sound still playing and returns the player to the idle
            // state that setDataSource requires.
            if (mediaPlayerforSounds == null) {
                mediaPlayerforSounds = new MediaPlayer();
            } else {
                mediaPlayerforSounds.reset();
            }
            // Names are paths inside the app's assets; the offset and length select this file's
            // bytes within the returned descriptor.
            AssetFileDescriptor afd = mContext.getAssets().openFd(sound_file);
            mediaPlayerforSounds.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // prepare() is synchronous, so the calling thread waits until the file is ready to
            // play.
            mediaPlayerforSounds.prepare();
            mediaPlayerforSounds.start();
        } catch (IOException e) {
            // A missing or unreadable file ends the press here: the button stays enabled and no
            // poller is posted.
            return;
        }
        // Disabled only after playback has started, so a failed press leaves the button usable.
        button.setEnabled(false);
        // kind picks one of four button slots and pollers, so up to four buttons can wait at once.
        // They all watch the same player, and each new press resets it, so a button pressed
        // earlier stays disabled until whatever is playing now stops.
        if (kind == 0) {
            basicSoundButton = button;
            basicSoundHandler.postDelayed(basicSoundPoller, 600);
        } else if (kind == 1) {
            fathaSoundButton = button;
            fathaSoundHandler.postDelayed(fathaSoundPoller, 600);
        } else if (kind == 2) {
            kasraSoundButton = button;
            kasraSoundHandler.postDelayed(kasraSoundPoller, 600);
        } else {
            dammaSoundButton = button;
            dammaSoundHandler.postDelayed(dammaSoundPoller, 600);
        }
    }


    /**
     * Page titles, one per position; instantiateItem reads it without a bounds check.
     */
    List<String> arabic_arraylist = new ArrayList<String>();

    //array lists which will contain around which text to show or shown
    List<String> table1_line1_text1_array = new ArrayList<>();
    List<String> table1_line1_text2_array = new ArrayList<>();
    List<String> table1_line2_first_text_array = new ArrayList<>();
    List<String> table1_line2_second_text_array = new ArrayList<>();
    List<Integer> initial_medial_final_array = new ArrayList<>();

    //array lists for detail color data
    List<String> fatha_color_mix_text_array = new ArrayList<>();
    List<String> kasra_color_mix_text_array = new ArrayList<>();
    List<String> damma_color_mix_text_array = new ArrayList<>();
    List<String> sukkon_color_mix_text_array = new ArrayList<>();
    List<String> fatha_black_text_array = new ArrayList<>();
    List<String> kasra_black_text_array = new ArrayList<>();
    List<String> damma_black_text_array = new ArrayList<>();
    List<String> sukkon_black_text_array = new ArrayList<>();
    List<String> table1_line3_first_text_array = new ArrayList<>();
    List<String> table1_line3_second_text_array = new ArrayList<>();
    List<String> table2_text1_array = new ArrayList<>();
    List<String> table3_text1_array = new ArrayList<>();
    List<String> table4_text1_array = new ArrayList<>();
    List<String> table5_text1_array = new ArrayList<>();
    List<String> table6_text1_array = new ArrayList<>();
    List<String> table2_text2_array = new ArrayList<>();
    List<String> table3_text2_array = new ArrayList<>();
    List<String> table4_text2_array = new ArrayList<>();
    List<String> table5_text2_array = new ArrayList<>();
    List<String> table6_text2_array = new ArrayList<>();
    List<String> table7_text1_array = new ArrayList<>();
    List<String> table7_text2_array = new ArrayList<>();
    List<String> table8_text1_array = new ArrayList<>();
    List<String> table8_text2_array = new ArrayList<>();
    List<String> table9_text1_array = new ArrayList<>();
    List<String> table9_text2_array = new ArrayList<>();
    List<String> table10_text1_array = new ArrayList<>();
    List<String> table10_text2_array = new ArrayList<>();
    List<String> table11_text1_array = new ArrayList<>();
    List<String> table11_text2_array = new ArrayList<>();
    List<String> gruf_sound_text_array = new ArrayList<>();
    ArrayList<String> sound_file_arraylist;

    //sound files per letter: basic, fatha, kasra, damma
    ArrayList<String[]> list_of_sound = new ArrayList<>();
    /**
     * Entry for page 0, whose sound buttons are hidden, so these names are never passed to
     * playSound.
     */
    String[] blank = {"", "", "", ""};
    String[] alif_sound_file = {"alif_basic.mp3", "alif_fatha.mp3", "alif_kasra.mp3", "alif_damma.mp3"};
    String[] ba_sound_file = {"ba_basic.mp3", "ba_fatha.mp3", "ba_kasra.mp3", "ba_damma.mp3"};
    String[] ta_sound_file = {"ta_basic.mp3", "ta_fatha.mp3", "ta_kasra.mp3", "ta_damma.mp3"};
    String[] tha_sound_file = {"tha_basic.mp3", "tha_fatha.mp3", "tha_kasra.mp3", "tha_damma.mp3"};
    String[] jeem_sound_file = {"jeem_basic.mp3", "jeem_fatha.mp3", "jeem_kasra.mp3", "jeem_damma.mp3"};
    String[] hha_sound_file = {"hha_basic.mp3", "hha_fatha.mp3", "hha_kasra.mp3", "hha_damma.mp3"};
    String[] kha_sound_file = {"kha_basic.mp3", "kha_fatha.mp3", "kha_kasra.mp3", "kha_damma.mp3"};
    String[] dal_sound_file = {"dal_basic.mp3", "dal_fatha.mp3", "dal_kasra.mp3", "dal_damma.mp3"};
    String[] thal_sound_file = {"thal_basic.mp3", "thal_fatha.mp3", "thal_kasra.mp3", "thal_damma.mp3"};
    String[] ra_sound_file = {"ra_basic.mp3", "ra_fatha.mp3", "ra_kasra.mp3", "ra_damma.mp3"};
    /**
     * Not every name here follows the letter_kind pattern. Each must match its asset file name
     * exactly, because openFd looks the name up as written.
     */
    String[] zay_sound_file = {"zay_basic.mp3", "zay_fatha.mp3", "zay_kasra.mp3", "zay_damma_zu.mp3"};
    String[] seen_sound_file = {"seen_basic.mp3", "seen_fatha.mp3", "seen_kasra.mp3", "seen_damma.mp3"};
    String[] sheen_sound_file = {"sheen_basic.mp3", "sheen_fatha.mp3", "sheen_kasra.mp3", "sheen_damma.mp3"};
    String[] saad_sound_file = {"saad_basic.mp3", "saad_fatha.mp3", "saad_kasra.mp3", "saad_damma.mp3"};
    String[] daad_sound_file = {"daad_basic.mp3", "daad_fatha.mp3", "daad_kasra.mp3", "daad_damma.mp3"};
    String[] toh_sound_file = {"toh_basic.mp3", "toh_fatha.mp3", "toh_kasra.mp3", "toh_damma.mp3"};
    String[] thoh_sound_file = {"thoh_basic.mp3", "thoh_fatha.mp3", "thoh_kasra.mp3", "thoh_damma.mp3"};
    String[] ayn_sound_file = {"ayn_basic.mp3", "ayn_fatha_aa.mp3", "ayn_kasra.mp3", "ayn_damma.mp3"};
    String[] ghayn_sound_file = {"ghyan_basic.mp3", "ghayn_fatha.mp3", "ghayn_kasra.mp3", "ghayn_damma.mp3"};
    String[] fa_sound_file = {"fa_basic.mp3", "fa_fatha.mp3", "fa_kasra.mp3", "fa_damma.mp3"};
    String[] qaf_sound_file = {"qaf_basic.mp3", "qaf_fatha.mp3", "qaf_kasra.mp3", "qaf_damma.mp3"};
    String[] kaf_sound_file = {"kaf_basic.mp3", "kaf_fatha.mp3", "kaf_kasra.mp3", "kaf_damma.mp3"};
    String[] lam_sound_file = {"lam_basic.mp3", "lam_fatha.mp3", "lam_kasra.mp3", "lam_damma.mp3"};
    String[] meem_sound_file = {"meem.mp3", "meem_fatha.mp3", "meem_kasra.mp3", "meem_damma.mp3"};
    String[] noon_sound_file = {"noon_basic.mp3", "noon_fatha.mp3", "noon_kasra.mp3", "noon_damma.mp3"};
    String[] ha_sound_file = {"ha_basic.mp3", "ha_fatha.mp3", "ha_kasra.mp3", "ha_damma.mp3"};
    String[] wow_sound_file = {"wow_basic.mp3", "wow_fatha.mp3", "wow_kasra.mp3", "wow_damma.mp3"};
    String[] ya_sound_file = {"ya_basic.mp3", "ya_fatha.mp3", "ya_kasra.mp3", "ya_damma.mp3"};

    public static int gif_counter;

    //media player for alphabetQ
    MediaPlayer mediaPlayerforSounds;

    public String text_gif_img_id = "isolated";
    View basicSoundButton = null;
    /**
     * new Handler() binds to the Looper of the thread that creates the adapter, so construction
     * belongs on the main thread; the pollers then run there and can safely touch the buttons.
     */
    Handler basicSoundHandler = new Handler();
    /**
     * Polls the player every 600 ms and re-enables the pressed button once playback is no longer
     * running. mediaPlayerforSounds and basicSoundButton must be set before this is posted, or the
     * first run throws NullPointerException.
     */
    Runnable basicSoundPoller = new Runnable() {
        @Override
        public void run() {
            if (!mediaPlayerforSounds.isPlaying()) {
                basicSoundButton.setEnabled(true); //enabling the button again
                // Drops any other pending post of this same Runnable, such as a second one queued
                // when the basic button was pressed on another page, so the loop ends here.
                basicSoundHandler.removeCallbacks(basicSoundPoller);
                return;
            }

            // Re-posted while the sound plays; the run that re-enables the button ends polling.
            basicSoundHandler.postDelayed(basicSoundPoller, 600);
        }
    };

    /**
     * Set by playSound for kind 1 and overwritten by each later fatha press; the poller re-enables
     * only the button stored last.
     */
    View fathaSoundButton = null;
    Handler fathaSoundHandler = new Handler();
    /**
     * Same rule as the first poller: fathaSoundButton and mediaPlayerforSounds must be non-null
     * before posting.
     */
    Runnable fathaSoundPoller = new Runnable() {
        @Override
        public void run() {
            if (!mediaPlayerforSounds.isPlaying()) {
                fathaSoundButton.setEnabled(true); //enabling the button again
                fathaSoundHandler.removeCallbacks(fathaSoundPoller);
                return;
            }

            // Keeps polling every 600 ms while the shared player runs, even when another button
            // started the current sound.
            fathaSoundHandler.postDelayed(fathaSoundPoller, 600);
        }
    };


    /**
     * Third independent poller, with the same preconditions on kasraSoundButton and
     * mediaPlayerforSounds.
     */
    View kasraSoundButton = null;
    /**
     * Its own Handler, separate from the other three, so removeCallbacks on it cancels only kasra
     * polls.
     */
    Handler kasraSoundHandler = new Handler();
    Runnable kasraSoundPoller = new Runnable() {
        @Override
        public void run() {
            if (!mediaPlayerforSounds.isPlaying()) {
                kasraSoundButton.setEnabled(true); //enabling the button again
                kasraSoundHandler.removeCallbacks(kasraSoundPoller);
                return;
            }

            // Same 600 ms re-post as the other pollers; polling stops only through the branch
            // above.
            kasraSoundHandler.postDelayed(kasraSoundPoller, 600);
        }
    };


    /**
     * Fourth independent poller, with the same preconditions on dammaSoundButton and
     * mediaPlayerforSounds.
     */
    View dammaSoundButton = null;
    Handler dammaSoundHandler = new Handler();
    Runnable dammaSoundPoller = new Runnable() {
        @Override
        public void run() {
            // Checks the shared player, not the damma sound in particular, so any sound that is
            // still playing keeps this button disabled.
            if (!mediaPlayerforSounds.isPlaying()) {
                dammaSoundButton.setEnabled(true); //enabling the button again
                dammaSoundHandler.removeCallbacks(dammaSoundPoller);
                return;
            }

            // Re-posted while the sound plays; the button is re-enabled only after a check that
            // finds the player idle.
            dammaSoundHandler.postDelayed(dammaSoundPoller, 600);
        }
    };


    //constructor which takes the data array lists

    public ViewPagerAdapter(Activity activity,
                            List<String> table1_line1_text1_array,
                            List<String> table1_line1_text2_array,
                            List<String> table1_line2_first_text_array,
                            List<String> table1_line2_second_text_array,
                            List<Integer> initial_medial_final_array,
                            List<String> looks_like_text_list, List<String> mnemonic_text_list,
                            List<String> fatha_color_mix_text_array,
                            List<String> kasra_color_mix_text_array,
                            List<String> damma_color_mix_text_array,
                            List<String> sukkon_color_mix_text_array,
                            List<String> fatha_black_text_array,
                            List<String> kasra_black_text_array,
                            List<String> damma_black_text_array,
                            List<String> sukkon_black_text_array,
                            List<String> table1_line3_first_text_array,
                            List<String> table1_line3_second_text_array,
                            List<String> table2_text1_array,
                            List<String> table3_text1_array,
                            List<String> table4_text1_array,
                            List<String> table5_text1_array,
                            List<String> table6_text1_array,
                            List<String> table2_text2_array,
                            List<String> table3_text2_array,
                            List<String> table4_text2_array,
                            List<String> table5_text2_array,
                            List<String> table6_text2_array,
                            List<String> table7_text1_array,
                            List<String> table7_text2_array,
                            List<String> table8_text1_array,
                            List<String> table8_text2_array,
                            List<String> table9_text1_array,
                            List<String> table9_text2_array,
                            List<String> table10_text1_array,
                            List<String> table10_text2_array,

                            List<String> table11_text1_array,
                            List<String> table11_text2_array,
                            List<String> gruf_sound_text_array,
                            List<String> arabic_arraylist,
                            int pos) {
        // The Activity is the context used for inflation, asset lookup and the row views.
        this.mContext = activity;

        // Lists are kept by reference, not copied, so each page build reads the caller's current
        // contents. If their sizes change, the pager sees the new count only after
        // notifyDataSetChanged.
        this.table1_line1_text1_array = table1_line1_text1_array;
        this.table1_line1_text2_array = table1_line1_text2_array;
        this.table1_line2_first_text_array = table1_line2_first_text_array;
        this.table1_line2_second_text_array = table1_line2_second_text_array;
        this.initial_medial_final_array = initial_medial_final_array;

        this.fatha_color_mix_text_array = fatha_color_mix_text_array;
        this.kasra_color_mix_text_array = kasra_color_mix_text_array;
        this.damma_color_mix_text_array = damma_color_mix_text_array;
        this.sukkon_color_mix_text_array = sukkon_color_mix_text_array;
        this.fatha_black_text_array = fatha_black_text_array;
        this.kasra_black_text_array = kasra_black_text_array;
        this.damma_black_text_array = damma_black_text_array;
        this.sukkon_black_text_array = sukkon_black_text_array;
        this.table1_line3_first_text_array = table1_line3_first_text_array;
        this.table1_line3_second_text_array = table1_line3_second_text_array;

        this.table2_text1_array = table2_text1_array;
        this.table3_text1_array = table3_text1_array;
        this.table4_text1_array = table4_text1_array;
        this.table5_text1_array = table5_text1_array;
        this.table6_text1_array = table6_text1_array;
        this.table2_text2_array = table2_text2_array;
        this.table3_text2_array = table3_text2_array;
        this.table4_text2_array = table4_text2_array;
        this.table5_text2_array = table5_text2_array;
        this.table6_text2_array = table6_text2_array;
        this.table7_text1_array = table7_text1_array;
        this.table7_text2_array = table7_text2_array;
        this.table8_text1_array = table8_text1_array;
        this.table8_text2_array = table8_text2_array;
        this.table9_text1_array = table9_text1_array;
        this.table9_text2_array = table9_text2_array;
        this.table10_text1_array = table10_text1_array;
        this.table10_text2_array = table10_text2_array;
        this.table1_line1_text1_array = table1_line1_text1_array;
        this.table11_text1_array = table11_text1_array;
        this.table11_text2_array = table11_text2_array;
        this.gruf_sound_text_array = gruf_sound_text_array;
        this.arabic_arraylist = arabic_arraylist;
        this.pos = pos;


    }
}
