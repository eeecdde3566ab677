/*
 * Presents one AlphabetModel: its background colour, images, detail text and a writing GIF, plus
 * optional sound. afterViews copies the model into views that must already be bound. onPlaySound
 * plays a raw resource; with no context yet, it records the request for onResume to replay in
 * autoPlay mode. The write toggles show or hide the GIF and post a WritingEventModel. When a sound
 * finishes in autoPlay mode, a CompleteEventModel is posted; while the GIF is visible it is held
 * back in completeAutoPlay and released once the GIF is hidden. onShowLinkedStory maps the model's
 * letter to a group key and posts a MenuEventModel.
 */
package fragment;

import adaptor.GIFView;

import analytics.MyApplication;

import android.media.MediaPlayer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import models.AlphabetModel;
import models.CompleteEventModel;
import models.MenuEventModel;
import models.WritingEventModel;

import org.greenrobot.eventbus.EventBus;

import views.DrMokouTextView;

public class QuickRefernceChartOneWordFragment extends TitledFragment implements MediaPlayer.OnCompletionListener{

    protected View rootView;
    protected AlphabetModel model;
    protected ImageView learnImage;
    protected ImageView learnButton;
    protected ImageView learnButtonWrite;
    protected ImageView learnLinkedStoryButton;
    protected View writeRoot;
    protected ImageView replayButton;
    protected DrMokouTextView firstDetail;
    protected DrMokouTextView secondDetail;
    protected GIFView gifImage;
    protected MyApplication app;
    /**
     * When true, sound plays without user action, the sound button is hidden and a completion
     * event follows the sound.
     */
    protected boolean autoPlay;
    private MediaPlayer player;
    private boolean showGif;
    /**
     * Set when a completion event arrived while the GIF was showing, and cleared after the event
     * is posted.
     */
    private boolean completeAutoPlay;
    private boolean playSound;
    protected ImageView soundButton;

    protected void afterViews() {
        rootView.setBackgroundColor(model.getBackgroundColor());
        learnImage.setImageResource(model.getImageResources());
        learnButton.setImageResource(model.getButtonImageResources());
        learnButtonWrite.setImageResource(model.getButtonImageResources());

        // A resource id of 0 means the model has no linked story image, so the button keeps
        // whatever image it had.
        if(model.getButtonImageLinkKatanaStoryResource()!=0)
        {
            learnLinkedStoryButton.setImageResource(model.getButtonImageLinkKatanaStoryResource());
        }

        firstDetail.setText(Html.fromHtml(model.getDetailFirstLine()));
        secondDetail.setText(model.getDetailSecondLine());

        if (autoPlay){
            soundButton.setVisibility(View.INVISIBLE);
        }

        // getIdentifier resolves the GIF by file name in res/raw and returns 0 when no such
        // resource exists.
        int gifResId = getResources().getIdentifier(model.getGifImage(), "raw", getContext().getPackageName());
        gifImage.setGIFResource(gifResId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a request deferred by onPlaySound plays here; a resume without one plays nothing.
        if (autoPlay && playSound) {
            System.out.println("auto play and play sound");
            delayPlaySound();
        }
    }

    @Override
    public void onPause() {
        // Stopping before super.onPause keeps the sound from playing on after the fragment leaves
        // the screen.
        onStopSound();
        super.onPause();
    }

    public void onPlaySound() {
        // without a context yet, remember the request and play it on resume
        if (getContext() == null) {
            System.out.println("auto play and delay play sound");
            playSound = true;
            return;
        }
        playSound = false;
        // Any earlier player is torn down first, so at most one sound plays at a time.
        if (player != null)
        {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
        if (!app.getSession().isMuteAllSound()) {
            int resId = 0;
            // The session chooses between the model's two audio names, and both are looked up in
            // res/raw.
            if (app.getSession().isPlayDrMokuSound()) {
                resId = getResources().getIdentifier(model.getMokuAudioName(), "raw", getContext().getPackageName());
            } else {
                resId = getResources().getIdentifier(model.getAudioName(), "raw", getContext().getPackageName());
            }
            // create returns an already prepared player, so start can follow directly. This
            // fragment's onCompletion releases it when the sound ends.
            player = MediaPlayer.create(getContext(), resId);
            player.setOnCompletionListener(this);
            System.out.println("play sound");
            player.start();
        }
    }
    public void onStopSound() {
        if (player != null){
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
    }
   protected  void onReplayGif(){gifImage.startAnimation();}
    protected  void onShowWrite()
    {
        // Each call flips showGif. Hiding posts false and flushes a postponed completion event.
        // Showing hides the linked story button, restarts the GIF and posts true. Hiding does not
        // make the linked story button visible again.
        if (showGif) {
            showGif = false;
            writeRoot.setVisibility(View.INVISIBLE);
            replayButton.setVisibility(View.INVISIBLE);

            EventBus.getDefault().post(new WritingEventModel(false));
            if (completeAutoPlay) sendCompleteEvent();
        } else {
            showGif = true;
            writeRoot.setVisibility(View.VISIBLE);
            replayButton.setVisibility(View.VISIBLE);
            learnLinkedStoryButton.setVisibility(View.INVISIBLE);
            onReplayGif();
            EventBus.getDefault().post(new WritingEventModel(true));
        }
    }

    protected   void onHideWrite()

    {
        // Same toggle as onShowWrite, so a call while the GIF is hidden shows it.
        if (showGif) {
            showGif = false;
            writeRoot.setVisibility(View.INVISIBLE);
            replayButton.setVisibility(View.INVISIBLE);
            EventBus.getDefault().post(new WritingEventModel(false));
            if (completeAutoPlay) sendCompleteEvent();
        } else {
            showGif = true;
            writeRoot.setVisibility(View.VISIBLE);
            replayButton.setVisibility(View.VISIBLE);
            learnLinkedStoryButton.setVisibility(View.INVISIBLE);
            onReplayGif();
            EventBus.getDefault().post(new WritingEventModel(true));
        }
    }

    protected void onShowLinkedStory() {
        // The letter must be a whole part of a group key. For example, "ku" matches "ku_ke_ta",
        // and "su" does not match inside "tsu". With no match, nothing is posted.
        String letter = "_" + model.getAlphabet().toLowerCase() + "_";
        // The groups share no letter, so at most one branch matches. Example: alphabet NA gives
        // _na_, which is found in _chi_na_, so chi_na is posted.
        if("_u_fu_ra_wa_".contains(letter)){
            EventBus.getDefault().post(new MenuEventModel(MenuFragment.KATAKANA_MODE, "u_fu_ra_wa"));
        }else if("_ku_ke_ta_".contains(letter)){
            EventBus.getDefault().post(new MenuEventModel(MenuFragment.KATAKANA_MODE, "ku_ke_ta"));
        }else if("_shi_so_tsu_no_n_".contains(letter)){
            EventBus.getDefault().post(new MenuEventModel(MenuFragment.KATAKANA_MODE, "shi_so_tsu_no_n"));
        }else if("_chi_na_".contains(letter)){
            EventBus.getDefault().post(new MenuEventModel(MenuFragment.KATAKANA_MODE, "chi_na"));
        }else if("_ro_ko_".contains(letter)){
            EventBus.getDefault().post(new MenuEventModel(MenuFragment.KATAKANA_MODE, "ro_ko"));
        }else if("_su_nu_".contains(letter)){
            EventBus.getDefault().post(new MenuEventModel(MenuFragment.KATAKANA_MODE, "su_nu"));
        }else if("_ru_re_".contains(letter)){
            EventBus.getDefault().post(new MenuEventModel(MenuFragment.KATAKANA_MODE, "ru_re"));
        }else if("_mi_ni_".contains(letter)){
            EventBus.getDefault().post(new MenuEventModel(MenuFragment.KATAKANA_MODE, "mi_ni"));
        }
    }
    protected  void delayPlaySound()
    {
        onPlaySound();
    }

    protected void delaySendCompleteEvent() {
         sendCompleteEvent();
    }

    protected void sendCompleteEvent() {
        // while the writing GIF is shown, postpone the event until it is hidden
        if(showGif) {
            completeAutoPlay = true;
            return;
        }
        EventBus.getDefault().post(new CompleteEventModel());
        // Clearing the flag makes each postponed event post once.
        completeAutoPlay = false;
    }



    @Override
    public void onCompletion(MediaPlayer mp) {
        // The finished player is released here, so a later onStopSound finds null and skips it.
        player.release();
        player = null;
        // In autoPlay mode this either posts the completion event now or, while the GIF shows,
        // leaves it for the next hide.
        if (autoPlay) {
            delaySendCompleteEvent();
        }
    }

    /**
     * Before model is set, the title comes from the model Parcelable in the arguments, and a
     * fragment without arguments throws here.
     */
    @Override
    public String getFragmentTitle() {
        // HomeActivity asks before onCreate has read the "model" argument.
        return (model != null ? model : (AlphabetModel) getArguments().getParcelable("model")).getAlphabet();
    }
}
