/*
 * Builds one letter page from its AlphabetModel, plays its sound and shows or hides its writing
 * GIF. Three flags link the steps: playSound keeps a play request made before the page had a
 * context, showGif follows the writing panel, and completeAutoPlay keeps a finished auto-play
 * sound waiting until that panel closes. Delayed steps run on a main-thread handler and run only
 * while the page is resumed; onDestroy drops any still waiting. Every show or hide of the panel
 * posts a WritingEventModel with the new state.
 */
package fragment;

import adaptor.GIFView;

import analytics.MyApplication;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.root.moko.R;

import models.AlphabetModel;
import models.CompleteEventModel;
import models.MenuEventModel;
import models.WritingEventModel;

import org.greenrobot.eventbus.EventBus;

import views.DrMokouTextView;

/**
 * One letter page of LearningFragment (arguments "alphabet_model" and "auto_play"): the letter's
 * image and details, its sound and its writing GIF. In auto-play a finished sound posts
 * CompleteEventModel, held back while the writing GIF is shown.
 */
public class OneWordFragment extends Fragment implements MediaPlayer.OnCompletionListener {

    /**
     * Each entry is letter names joined by underscores; onShowLinkedStory finds the letter's story
     * by whole name, so "no" matches "shi_so_tsu_no_n" but "n" does not match "chi_na".
     */
    private static final String[] STORIES = {"u_fu_ra_wa", "ku_ke_ta", "shi_so_tsu_no_n", "chi_na",
            "ro_ko", "su_nu", "ru_re", "mi_ni"};

    private AlphabetModel model;
    private boolean autoPlay;
    private MediaPlayer player;
    /**
     * True while the writing panel is visible; it starts false to match the panel being hidden in
     * onCreateView.
     */
    private boolean showGif;
    /**
     * Set when the sound finished while the writing GIF was shown, so the complete event is sent
     * when the panel closes.
     */
    private boolean completeAutoPlay;
    /**
     * Play request kept until onResume, for a call made while getContext() was null.
     */
    private boolean playSound;
    /**
     * Posts the delayed play and complete steps; all of them are removed in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private View writeRoot;
    private ImageView replayButton;
    private ImageView learnLinkedStoryButton;
    private GIFView gifImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            model = args.getParcelable("alphabet_model");
            // A missing key reads as false, so the page then behaves as a manual page.
            autoPlay = args.getBoolean("auto_play");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_reference_one_word, container, false);
        ImageView learnImage = view.findViewById(R.id.iv_learn_image);
        ImageView learnButton = view.findViewById(R.id.iv_learn_button);
        ImageView learnButtonWrite = view.findViewById(R.id.iv_learn_button_write);
        ImageView soundButton = view.findViewById(R.id.iv_sound_button);
        DrMokouTextView firstDetail = view.findViewById(R.id.tv_first_detail);
        DrMokouTextView secondDetail = view.findViewById(R.id.tv_second_detail);
        learnLinkedStoryButton = view.findViewById(R.id.iv_learn_link_story_button);
        replayButton = view.findViewById(R.id.iv_replay_gif);
        gifImage = view.findViewById(R.id.gif_image);
        writeRoot = view.findViewById(R.id.rl_write);

        view.findViewById(R.id.rl_root).setBackgroundColor(model.getBackgroundColor());
        learnImage.setImageResource(model.getImageResources());
        learnButton.setImageResource(model.getButtonImageResources());
        learnButtonWrite.setImageResource(model.getButtonImageResources());
        firstDetail.setText(Html.fromHtml(model.getDetailFirstLine()));
        secondDetail.setText(model.getDetailSecondLine());

        // A story resource id of 0 means the letter has no linked story, so its button is removed
        // from the layout.
        if (model.getButtonImageLinkKatanaStoryResource() != 0) {
            learnLinkedStoryButton.setImageResource(model.getButtonImageLinkKatanaStoryResource());
            learnLinkedStoryButton.setVisibility(View.VISIBLE);
        } else {
            learnLinkedStoryButton.setVisibility(View.GONE);
        }
        if (autoPlay) {
            // INVISIBLE keeps the button's space, so the layout does not shift between auto-play
            // and manual pages.
            soundButton.setVisibility(View.INVISIBLE);
        }
        writeRoot.setVisibility(View.INVISIBLE);
        replayButton.setVisibility(View.INVISIBLE);
        showGif = false;

        // getIdentifier returns 0 when no raw resource has the model's GIF name.
        gifImage.setGIFResource(getResources().getIdentifier(model.getGifImage(), "raw", requireContext().getPackageName()));

        soundButton.setOnClickListener(v -> onPlaySound());
        replayButton.setOnClickListener(v -> gifImage.startAnimation());
        learnButton.setOnClickListener(v -> onToggleWrite());
        learnButtonWrite.setOnClickListener(v -> onToggleWrite());
        learnLinkedStoryButton.setOnClickListener(v -> onShowLinkedStory());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A play request made before this page had a context is carried out now.
        if (autoPlay && playSound) {
            // Waits 1.5 s; if the page was paused in that time, nothing plays.
            handler.postDelayed(() -> {
                if (isResumed()) onPlaySound();
            }, 1500);
        }
    }

    @Override
    public void onPause() {
        // Releases the player before the page leaves the screen, so no sound continues on a hidden
        // page.
        onStopSound();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Plays the letter's sound (Dr. Moku's voice when that switch is on). Nothing plays while all
     * sound is muted or when the raw resource is missing.
     */
    public void onPlaySound() {
        // Without a context the resource cannot be looked up, so the request is kept for onResume.
        if (getContext() == null) {
            playSound = true;
            return;
        }
        playSound = false;
        // Releases any earlier player, so only one sound plays at a time.
        onStopSound();
        MyApplication app = MyApplication.getInstance();
        if (app.getSession().isMuteAllSound()) {
            return;
        }
        String name = app.getSession().isPlayDrMokuSound() ? model.getMokuAudioName() : model.getAudioName();
        int resId = getResources().getIdentifier(name, "raw", getContext().getPackageName());
        // A missing resource (id 0) or a failed create both leave player null, and nothing plays.
        player = resId == 0 ? null : MediaPlayer.create(getContext(), resId);
        if (player != null) {
            // When the sound ends, onCompletion frees the player and, in auto-play, schedules the
            // complete event.
            player.setOnCompletionListener(this);
            player.start();
        }
    }

    public void onStopSound() {
        // Safe to call repeatedly: after the first call player is null and nothing happens.
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
    }

    /**
     * Hides the writing GIF if it is shown, so the pager may swipe again.
     */
    public void onStopWriting() {
        // Drops a pending complete event, so a page closed this way never posts one later.
        completeAutoPlay = false;
        if (showGif) {
            showGif = false;
            // Before onCreateView the views do not exist yet; the flags are still reset.
            if (writeRoot != null) {
                writeRoot.setVisibility(View.INVISIBLE);
                replayButton.setVisibility(View.INVISIBLE);
            }
            EventBus.getDefault().post(new WritingEventModel(false));
        }
    }

    private void onToggleWrite() {
        if (showGif) {
            showGif = false;
            writeRoot.setVisibility(View.INVISIBLE);
            replayButton.setVisibility(View.INVISIBLE);
            if (model.getButtonImageLinkKatanaStoryResource() != 0) {
                learnLinkedStoryButton.setVisibility(View.VISIBLE);
            }
            EventBus.getDefault().post(new WritingEventModel(false));
            // Sends the complete event that was held back while the GIF was shown.
            if (completeAutoPlay) sendCompleteEvent();
        } else {
            showGif = true;
            writeRoot.setVisibility(View.VISIBLE);
            replayButton.setVisibility(View.VISIBLE);
            learnLinkedStoryButton.setVisibility(View.INVISIBLE);
            gifImage.startAnimation();
            EventBus.getDefault().post(new WritingEventModel(true));
        }
    }

    private void onShowLinkedStory() {
        String alphabet = model.getAlphabet().toLowerCase();
        for (String story : STORIES) {
            // Wrapping both in underscores matches only whole names: "ku" is found as "_ku_"
            // inside "_ku_ke_ta_".
            if (("_" + story + "_").contains("_" + alphabet + "_")) {
                // Opens the first matching story in katakana mode; a letter with no match posts
                // nothing.
                EventBus.getDefault().post(new MenuEventModel(MenuFragment.KATAKANA_MODE, story));
                return;
            }
        }
    }

    private void sendCompleteEvent() {
        // While the writing GIF is shown, the event is only marked; onToggleWrite sends it when
        // the panel closes.
        if (showGif) {
            completeAutoPlay = true;
            return;
        }
        completeAutoPlay = false;
        EventBus.getDefault().post(new CompleteEventModel());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // mp is the same object as player; setting player to null keeps onStopSound from touching
        // a released player.
        mp.release();
        player = null;
        if (autoPlay) {
            // Waits 1 s after the sound before moving on, and only if the page is still resumed.
            handler.postDelayed(() -> {
                if (isResumed()) sendCompleteEvent();
            }, 1000);
        }
    }
}
