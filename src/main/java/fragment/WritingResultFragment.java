/*
 * Shows the end-of-quiz screen. It stores a badge for the quiz type named by the "mode" argument,
 * shows the "NICE" GIF and text, and plays a short tone from the app's assets. Its two buttons
 * reset the static qid of all four writing quiz fragments, then ask the host activity through
 * UpdateFragmentInterface to switch screens.
 */
package fragment;

import adaptor.ResultGif;
import adaptor.ResultGif1;
import adaptor.ResultGif2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.root.moko.R;

import java.io.IOException;

import views.DrMokouTextView;

public class WritingResultFragment extends Fragment {
    View view;
    DrMokouTextView status_text;
    Fragment fragment_2;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    ResultGif notbadgif;
    ResultGif1 nicegif;
    ResultGif2 allcorrect;
    Context mContext;
    ImageView try_again, upgrade,share_writing,image_result;
    private Animation animFade;
    UpdateFragmentInterface updateFragmentInterface;
    String mode, initialBadge, isolatedBadge, medialBadge, finalBadge;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * mContext is used for preferences and assets; a fragment rebuilt without it takes the
     * activity in onCreateView.
     */
    public WritingResultFragment(Context context) {
        mContext = context;
    }

    public WritingResultFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // The no-argument constructor leaves mContext null, so the attached context is used; the
        // preferences and assets below need it.
        if (mContext == null) {
            mContext = requireContext();
        }
        view = inflater.inflate(R.layout.writing_result_fragment, container, false);
        status_text = view.findViewById(R.id.status_text);
        try_again = view.findViewById(R.id.share_writing);
        upgrade = view.findViewById(R.id.upgrade_image);
        nicegif = view.findViewById(R.id.nice_gif);
        // Each mode writes its own key in the private "result" preferences: initial to badge1,
        // isolated to badge, medial to badge2, final to badge3. Any other mode writes nothing.
        sharedPreferences = mContext.getSharedPreferences("result", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Arguments with a "mode" string are required; a missing bundle or key ends in a
        // NullPointerException here or at the first equals().
        mode =getArguments().getString("mode");
        if (mode.equals("initial")){
            initialBadge="initialnice";
            editor.putString("badge1", initialBadge);
            // commit() writes synchronously, so the badge is stored before the screen goes on.
            editor.commit();
        }
        if(mode.equals("isolated")){
            isolatedBadge="isolatednice";
            editor.putString("badge", isolatedBadge);
            editor.commit();
        }
        if(mode.equals("medial")){
            medialBadge="medialnice";
            editor.putString("badge2", medialBadge);
            editor.commit();
        }
        if(mode.equals("final")){
            finalBadge="finalnice";
            editor.putString("badge3", finalBadge);
            editor.commit();
        }

        try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting all four counters means whichever quiz opens next starts at question
                // 0; this button then asks the host for "writingfinalback".
                WritingQuizFragment.qid=0;
                WritingInitialFragment.qid=0;
                WritingFinalFragment.qid=0;
                WritingQuizMedialFragment.qid=0;
                updateFragmentInterface.updateFragment("writingfinalback");
            }
        });
        upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same reset as the other button, but the host is asked for "abc".
                WritingQuizFragment.qid=0;
                WritingInitialFragment.qid=0;
                WritingFinalFragment.qid=0;
                WritingQuizMedialFragment.qid=0;
                updateFragmentInterface.updateFragment("abc");
            }
        });

        // Set after the listeners, which still works because they read the field only when
        // clicked.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();

        nicegif.setVisibility(View.VISIBLE);
        status_text.setText("NICE");

        // If the asset cannot be opened or the player fails to prepare, the IOException is caught
        // with no action and the screen shows without sound.
        try {
            final AssetFileDescriptor afd = mContext.getAssets().openFd("nice_quiz_tone.mp3");

            final MediaPlayer player = new MediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor is closed once setDataSource has taken it; the completion listener
            // releases the player when the tone ends.
            afd.close();
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (final IOException ex) {
        }

        return view;
    }

}
