/*
 * Connects a one-word quick-reference chart fragment to its layout, its arguments and its click
 * handlers, layered over QuickRefernceChartOneWordFragment. In onCreate this instance's notifier
 * is made current, the fragment registers as its listener, and the "model" and "autoPlay"
 * arguments are copied into parent fields before the parent's onCreate runs. onCreateView falls
 * back to inflating fragment_quick_reference_one_word. onViewCreated then fires onViewChanged,
 * which binds each view, attaches the click listeners and calls afterViews. onDestroyView clears
 * the bound views, the two delay methods re-run the parent versions on the UI thread after a fixed
 * wait, and the nested builder packs arguments into a Bundle for a new instance.
 */
package fragment;

import analytics.MyApplication_;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.root.moko.R;

import models.AlphabetModel;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuickRefernceChartOneWordFragment_
    extends QuickRefernceChartOneWordFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by the builder, which writes them, and injectFragmentArguments_, which
     * reads them, so renaming one side alone would leave model or autoPlay unset.
     */
    public final static String MODEL_ARG = "model";
    public final static String AUTO_PLAY_ARG = "autoPlay";
    /**
     * Root of the current view lifecycle: null before onCreateView and after onDestroyView, and in
     * those windows internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Per-instance notifier: onCreate makes it current so the registration in init_ lands here,
     * and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap lasts only for init_ and the parent's onCreate and is then undone, so
        // registration attaches to this instance only; arguments are injected before
        // super.onCreate so the parent already sees model and autoPlay.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups outside the view lifecycle yield null instead of throwing, and the null checks
        // in onViewChanged then skip wiring those views.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent wins; only a null result triggers inflation of the default
        // layout, with attachToRoot false because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_quick_reference_one_word, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references keeps no part of the destroyed view tree alive; onViewChanged
        // reassigns every field when the next view is created.
        contentView_ = null;
        rootView = null;
        learnImage = null;
        learnButton = null;
        learnButtonWrite = null;
        learnLinkedStoryButton = null;
        soundButton = null;
        replayButton = null;
        firstDetail = null;
        secondDetail = null;
        gifImage = null;
        writeRoot = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // app is set before super.onCreate, so the parent's own onCreate can already use it.
        app = MyApplication_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification runs after super.onViewCreated, so binding and afterViews see a
        // complete view hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field receives the view with the matching id in the current content view, or null
        // if the layout lacks it.
        rootView = hasViews.internalFindViewById(R.id.rl_root);
        learnImage = hasViews.internalFindViewById(R.id.iv_learn_image);
        learnButton = hasViews.internalFindViewById(R.id.iv_learn_button);
        learnButtonWrite = hasViews.internalFindViewById(R.id.iv_learn_button_write);
        learnLinkedStoryButton = hasViews.internalFindViewById(R.id.iv_learn_link_story_button);
        soundButton = hasViews.internalFindViewById(R.id.iv_sound_button);
        replayButton = hasViews.internalFindViewById(R.id.iv_replay_gif);
        firstDetail = hasViews.internalFindViewById(R.id.tv_first_detail);
        secondDetail = hasViews.internalFindViewById(R.id.tv_second_detail);
        gifImage = hasViews.internalFindViewById(R.id.gif_image);
        writeRoot = hasViews.internalFindViewById(R.id.rl_write);
        // A listener is attached only when its view exists, so a layout without one of these ids
        // leaves that action unavailable instead of crashing.
        if (soundButton!= null) {
            soundButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuickRefernceChartOneWordFragment_.this.onPlaySound();
                }

            }
            );
        }
        if (replayButton!= null) {
            replayButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuickRefernceChartOneWordFragment_.this.onReplayGif();
                }

            }
            );
        }
        if (learnButton!= null) {
            learnButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuickRefernceChartOneWordFragment_.this.onShowWrite();
                }

            }
            );
        }
        if (learnButtonWrite!= null) {
            learnButtonWrite.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuickRefernceChartOneWordFragment_.this.onHideWrite();
                }

            }
            );
        }
        if (learnLinkedStoryButton!= null) {
            learnLinkedStoryButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QuickRefernceChartOneWordFragment_.this.onShowLinkedStory();
                }

            }
            );
        }
        // afterViews comes last, after every field is bound and every listener is set, so it can
        // rely on both.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments or a missing key, model and autoPlay keep their current values (null
        // and false on a fresh instance).
        if (args!= null) {
            if (args.containsKey(MODEL_ARG)) {
                model = args.getParcelable(MODEL_ARG);
            }
            if (args.containsKey(AUTO_PLAY_ARG)) {
                autoPlay = args.getBoolean(AUTO_PLAY_ARG);
            }
        }
    }

    @Override
    protected void delayPlaySound() {
        // The wrapped call goes through super, so it reaches the parent's delayPlaySound and does
        // not loop back into this override.
        Runnable runnable = new Runnable() {


            @Override
            public void run() {
                QuickRefernceChartOneWordFragment_ . super .delayPlaySound();
            }

        }
        ;
        // The parent's sound playback runs on the UI thread 1500 ms later instead of immediately.
        UiThreadExecutor.runTask("", runnable, 1500L);
    }

    @Override
    protected void delaySendCompleteEvent() {
        Runnable runnable = new Runnable() {


            @Override
            public void run() {
                QuickRefernceChartOneWordFragment_ . super .delaySendCompleteEvent();
            }

        }
        ;
        // The parent's completion event is sent on the UI thread 1000 ms later, reusing the same
        // super-call pattern as delayPlaySound.
        UiThreadExecutor.runTask("", runnable, 1000L);
    }

    /**
     * Fluent setters write into the inherited args Bundle, and build hands that Bundle to a new
     * fragment, so setters must be called before build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, QuickRefernceChartOneWordFragment>
    {


        @Override
        public QuickRefernceChartOneWordFragment build() {
            // The subclass is what gets created, so argument injection and view binding happen
            // when the fragment is shown.
            QuickRefernceChartOneWordFragment_ fragment_ = new QuickRefernceChartOneWordFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ model(AlphabetModel model) {
            args.putParcelable(MODEL_ARG, model);
            return this;
        }

        public FragmentBuilder_ autoPlay(boolean autoPlay) {
            args.putBoolean(AUTO_PLAY_ARG, autoPlay);
            return this;
        }

    }

}
