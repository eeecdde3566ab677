/*
 * Shows the result of one advanced alphabet quiz from its fragment arguments. It sorts the score
 * into one of three bands, shows the GIF and buttons for that band, plays its tone and saves the
 * band for the level screen. Navigation goes through UpdateFragmentInterface messages to the host
 * activity. The share button sends the score text to Twitter or Facebook apps. levelsMessage and
 * screenName supply the review target and the tracked screen name.
 */
package fragment;

import adaptor.ResultGif;
import adaptor.ResultGif1;
import adaptor.ResultGif2;

import analytics.MyApplication;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.root.moko.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import views.DrMokouTextView;

/**
 * Result screen of the advanced alphabet quiz (levels "25", "50", "83"). Arguments: "score",
 * "level" and "readinglevel", the quiz's badge key (e.g. "advance_easy_alphabet_level"). Up to
 * half the questions right is NOT BAD, all right is ALL CORRECT, anything between is NICE; the
 * band is saved under the badge key's "_status" twin for the level screen's badge.
 */
public class AdvanceResultFragment extends Fragment {

    /**
     * The same strings are shown on screen, written to preferences, matched in the share text and
     * compared with equals to choose views.
     */
    static final String NOT_BAD = "NOT BAD", NICE = "NICE", ALL_CORRECT = "ALL CORRECT";

    /**
     * Set by the one-argument constructor, or filled from requireContext in onCreateView when the
     * no-argument constructor was used.
     */
    Context mContext;
    int score;
    String level;
    String quizType;
    String statusText;

    public AdvanceResultFragment() {
    }

    public AdvanceResultFragment(Context mContext) {
        this.mContext = mContext;
    }

    /** The updateFragment message of the review button: back to this quiz's levels. */
    String levelsMessage() {
        return "adavanceresultforreading";
    }

    /**
     * The name onResume logs each time this screen becomes visible.
     */
    String screenName() {
        return "Advance Alphabet Result Screen";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.result_fragment_layout, container, false);
        if (mContext == null) {
            mContext = requireContext();
        }
        // Arguments are required: getArguments must be non-null, and "level" must be a number,
        // because it is parsed below.
        score = getArguments().getInt("score");
        level = getArguments().getString("level");
        quizType = getArguments().getString("readinglevel");
        // The host activity must implement UpdateFragmentInterface, or this cast throws
        // ClassCastException.
        final UpdateFragmentInterface updateFragmentInterface = (UpdateFragmentInterface) getActivity();

        DrMokouTextView totalcounter = view.findViewById(R.id.total_counter);
        DrMokouTextView score_text = view.findViewById(R.id.score_text);
        DrMokouTextView status_text = view.findViewById(R.id.status_text);
        ImageView why_upgrade = view.findViewById(R.id.why_upgrade_free);
        ImageView review_image = view.findViewById(R.id.review_image_reading);
        ImageView change_quiz_image = view.findViewById(R.id.change_quiz_image_reading);
        ImageView share_score_button = view.findViewById(R.id.share_score_button);
        ResultGif notbadgif = view.findViewById(R.id.not_bad_gif);
        ResultGif1 nicegif = view.findViewById(R.id.nice_gif);
        ResultGif2 allcorrect = view.findViewById(R.id.all_correct_gif);

        // Integer division sets the cut-off. For 25 questions, 25 / 2 = 12, so scores 0 to 12 are
        // NOT BAD, 13 to 24 are NICE and 25 is ALL CORRECT. For 83 the cut-off is 41.
        int total = Integer.parseInt(level);
        if (score <= total / 2) {
            statusText = NOT_BAD;
        } else if (score < total) {
            statusText = NICE;
        } else {
            statusText = ALL_CORRECT;
        }

        totalcounter.setText(level + " of " + level);
        score_text.setText(String.valueOf(score));
        status_text.setText(statusText);
        boolean notBad = NOT_BAD.equals(statusText);
        // Only a NOT BAD result offers a different quiz; the other bands offer review instead.
        // Exactly one of the three GIFs stays visible.
        change_quiz_image.setVisibility(notBad ? View.VISIBLE : View.GONE);
        review_image.setVisibility(notBad ? View.GONE : View.VISIBLE);
        notbadgif.setVisibility(notBad ? View.VISIBLE : View.GONE);
        nicegif.setVisibility(NICE.equals(statusText) ? View.VISIBLE : View.GONE);
        allcorrect.setVisibility(ALL_CORRECT.equals(statusText) ? View.VISIBLE : View.GONE);
        playTone(notBad ? "not_bad_tone.mp3" : NICE.equals(statusText) ? "nice_quiz_tone.mp3" : "all_correct_tone.mp3");

        // The level screen shows the badge when "<x>_level" holds its own name and
        // "<x>_status" the band.
        if (quizType != null && quizType.endsWith("_level")) {
            // The file name and key format must match what the level screen reads.
            SharedPreferences.Editor editor = mContext.getSharedPreferences("result", Context.MODE_PRIVATE).edit();
            editor.putString(quizType, quizType);
            // Swaps the "_level" suffix for "_status", so "advance_easy_alphabet_level" stores its
            // band under "advance_easy_alphabet_status".
            editor.putString(quizType.substring(0, quizType.length() - "_level".length()) + "_status", statusText);
            // commit writes synchronously, so the values are saved before the level screen can
            // read them.
            editor.commit();
        }

        share_score_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareScore();
            }
        });
        change_quiz_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFragmentInterface.updateFragment("learnfive");
            }
        });
        review_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the level list given by levelsMessage.
                updateFragmentInterface.updateFragment(levelsMessage());
            }
        });
        why_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFragmentInterface.updateFragment("whyupgradefree");
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView(screenName());
    }

    private void playTone(String asset) {
        try {
            // openFd needs the asset stored uncompressed in the package; any failure here falls
            // through to the catch.
            AssetFileDescriptor afd = mContext.getAssets().openFd(asset);
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The player keeps its own hold on the data after setDataSource, so the descriptor can
            // be closed here.
            afd.close();
            // No field keeps the player, so it is released when the tone ends.
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            // The result is shown without its tone.
        }
    }

    /**
     * Offers the score to the installed Twitter or Facebook apps only.
     */
    public void shareScore() {
        // Only NICE and ALL CORRECT add a phrase; a NOT BAD share is just the score and the tag.
        String text = "I just scored " + score + " of " + level + " on my Arabic quiz! "
                + (NICE.equals(statusText) ? "Getting better! " : ALL_CORRECT.equals(statusText) ? "Beat that! " : "")
                + "#learnarabic quizsite.example";
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // Lists every activity that takes plain-text shares. Only those whose package name
        // contains the Twitter or Facebook app package are kept, each with its own targeted
        // intent.
        List<ResolveInfo> matches = requireActivity().getPackageManager().queryIntentActivities(send, 0);
        List<Intent> extraIntents = new ArrayList<>();
        for (ResolveInfo info : matches) {
            String pkgName = info.activityInfo.packageName;
            if (pkgName.contains("com.twitter.android") || pkgName.contains("com.facebook.katana")) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setComponent(new ComponentName(pkgName, info.activityInfo.name));
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setPackage(pkgName);
                extraIntents.add(intent);
            }
        }
        if (!extraIntents.isEmpty()) {
            // The first match is the chooser's main intent and the others are extra choices. With
            // both apps installed, the chooser lists two targets.
            Intent chooserIntent = Intent.createChooser(extraIntents.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toArray(new Parcelable[]{}));
            startActivity(chooserIntent);
        } else {
            Toast.makeText(getActivity(), "Please install facebook or twitter", Toast.LENGTH_SHORT).show();
        }
    }
}
