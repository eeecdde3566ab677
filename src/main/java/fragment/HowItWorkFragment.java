/*
 * Plays a bundled video with on-screen playback controls as soon as the view is ready, and posts
 * an analytics event each time it does.
 */
package fragment;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.root.moko.R;

import models.FirebaseAnalyticsModel;

import org.greenrobot.eventbus.EventBus;

public class HowItWorkFragment extends TitledFragment{
            VideoView videoView;

    protected void afterViews() {
        // plays the bundled intro video from the raw resources
        String uri = "android.resource://" + getActivity().getPackageName() + "/" + R.raw.how_it_works;
        videoView.setVideoURI(Uri.parse(uri));
        // The controller is built from the view's context and, once set on the VideoView, provides
        // play, pause and seek controls.
        videoView.setMediaController(new MediaController(videoView.getContext()));
        videoView.start();
        EventBus.getDefault().post(new FirebaseAnalyticsModel("Katakana_how_it_work"));
    }

    @Override
    protected void afterInject() {
        super.afterInject();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public String getFragmentTitle() {
        // getString needs the fragment to be attached, so with no activity the title is null.
        if (getActivity() == null) {
            return null;
        }
        return getString(R.string.how_it_works);
    }

}
