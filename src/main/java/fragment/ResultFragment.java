/*
 * Shows the end-of-quiz result screen. onCreateView reads the score, the question total and a quiz
 * key from the fragment arguments, then picks one of three bands by comparing the score with the
 * total. It shows the matching animation and label, plays a matching sound from the app assets,
 * and stores the label in the "result" preferences under a key chosen by the quiz key. The same
 * preferences file holds the "itempurchased" flag, which decides whether the purchase button or
 * the change-quiz button is shown. Click listeners send navigation to the host activity, start a
 * purchase, open a store page, or build a share chooser for the score.
 */
package fragment;

import adaptor.ResultGif;
import adaptor.ResultGif1;
import adaptor.ResultGif2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.root.moko.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import views.DrMokouTextView;

/**
 * Expects the arguments "score" (int), "level" (the total as "15", "30" or "55"), "readinglevel"
 * (the quiz key) and "back". onCreateView casts the host activity to UpdateFragmentInterface, so
 * any other host throws a ClassCastException there.
 */
public class  ResultFragment extends Fragment {

    View view;
    Context mContext;
    /**
     * totalcounter shows the total twice, as in "30 of 30", and score_text shows the raw score.
     */
    DrMokouTextView  totalcounter,score_text;
    /**
     * Exactly one of these three animation views is made visible for each band, and the other two
     * are set to GONE.
     */
    ResultGif notbadgif ;
    ResultGif1 nicegif;
    ResultGif2 allcorrect;
    /**
     * The number of correct answers from the arguments, compared against the band limits for the
     * current total.
     */
    int score;
    DrMokouTextView status_text;
    /**
     * Static, so its value is shared by every instance and outlives the fragment; onCreateView
     * only ever writes "not_bad" here, in the purchased all-correct branch of the 15-question
     * total.
     */
    public static String result_type = "not_bad";
    FragmentTransaction fragmentTransaction;
    FragmentManager fragmentManager;
    /**
     * The total is kept as a string. It selects the band limits and also appears as the "out of"
     * figure in the share text.
     */
    String level;
    Fragment fragment;
    /**
     * Preferences file "result"; the editor is committed once near the end of onCreateView for a
     * recognised quiz key.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Band label that is shown and then saved. If the total matches none of the three values, or
     * the score falls outside every band, it stays null and null is what is passed to putString.
     */
    String statusText;

    static String levelofalphabet,leveloflistening,levelofresultreading;
    ImageView change_quiz_image_reading,review_image_reading, why_upgrade,purchase_green,share_score_button,our_other_apps;
    private Animation animFade;
    String quizType;
    /**
     * Cached copy of the "itempurchased" preference. It is read again from preferences at several
     * points so the buttons reflect the value stored at that moment.
     */
    boolean itemPurchased;

    PurcahseActivity purcahseActivity;
    UpdateFragmentInterface updateFragmentInterface;
    String state;

    /**
     * Needed so the framework can recreate the fragment; mContext stays null here and is filled in
     * by onCreateView.
     */
    public ResultFragment() {

    }

    /**
     * onCreateView reads preferences and assets through mContext; an instance made without it
     * takes the activity there.
     */
    public ResultFragment(Context c) {
        this.mContext = c;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Covers instances made through the no-argument constructor or recreated by the framework.
        if (mContext == null) {
            mContext = requireContext();
        }

        // With a null root, the layout's root parameters are not resolved against the container;
        // the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.result_fragment_layout, null);

        // getArguments() must be non-null or this throws; a missing "score" reads as 0, which
        // falls in the lowest band.
        score = getArguments().getInt("score");
        level = getArguments().getString("level");
        // The quiz key must be present, because equals is called on it when the label is saved.
        quizType = getArguments().getString("readinglevel");

        notbadgif =  view.findViewById(R.id.not_bad_gif);
        nicegif =  view.findViewById(R.id.nice_gif);
        allcorrect =  view.findViewById(R.id.all_correct_gif);
        change_quiz_image_reading = view.findViewById(R.id.change_quiz_image_reading);
        review_image_reading =  view.findViewById(R.id.review_image_reading);
        totalcounter = view.findViewById(R.id.total_counter);
        score_text = view.findViewById(R.id.score_text);
        why_upgrade = view.findViewById(R.id.why_upgrade_free);
        status_text = view.findViewById(R.id.status_text);
        purchase_green = view.findViewById(R.id.purchase_green);
        share_score_button = view.findViewById(R.id.share_score_button);
        our_other_apps = view.findViewById(R.id.our_other_apps);
        // Purchase helper built on the host activity; the purchase listener below calls it.
        purcahseActivity = new PurcahseActivity(getActivity());
        // Fails right away with a ClassCastException if the host does not implement the interface.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();
        //SharedPreference initialisation
        sharedPreferences = mContext.getSharedPreferences("result", Context.MODE_PRIVATE);
        //set editor
        editor = sharedPreferences.edit();

        // A stored purchase hides the upgrade button and shows the other-apps button. The band
        // branches below then set the purchase and change-quiz buttons from the same flag.
        itemPurchased = sharedPreferences.getBoolean("itempurchased", false);
        if(itemPurchased) {
            why_upgrade.setVisibility(View.GONE);
            our_other_apps.setVisibility(View.VISIBLE);
        }

        our_other_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the developer's store page in any app that handles the link; startActivity
                // throws ActivityNotFoundException if no app can view it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(intent);
            }
        });


        state = getArguments().getString("back");
        change_quiz_image_reading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands navigation to the host, which decides what the "writingresultback" key
                // leads to.
                updateFragmentInterface.updateFragment("writingresultback");
            }
        });

        // Uses the same band limits as the display code below, so the shared message matches the
        // label on screen; for example, total "30" with score 20 is above 15 and below 30, so
        // sharescoreNice runs.
        share_score_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check score
                if (level.equals("15")) {
                    // Bands for 15 questions: 0 to 7, 8 to 14, and exactly 15. A negative score,
                    // or one above 15, shares nothing.
                    if (score >= 0 && score <= 7) {
                        shareScoreNotBad();
                    }
                    else if (score > 7 && score < 15) {
                        sharescoreNice();
                    }
                    else if (score == 15) {
                        sharescoreAllCorrect();
                    }
                }

                else if (level.equals("30")) {
                    // Bands for 30 questions: 0 to 15, 16 to 29, and exactly 30.
                    if (score >= 0 && score <= 15) {
                        shareScoreNotBad();
                    }
                    else if (score > 15 && score < 30) {
                        sharescoreNice();
                    }
                    else if (score == 30) {
                        sharescoreAllCorrect();
                    }
                }

                else if (level.equals("55")) {
                    // Bands for 55 questions: 0 to 27, 28 to 54, and exactly 55.
                    if (score >= 0 && score <= 27) {
                        shareScoreNotBad();
                    }
                    else if (score > 27 && score < 55) {
                        sharescoreNice();
                    }
                    else if (score == 55) {
                        sharescoreAllCorrect();
                    }
                }
            }
        });



        purchase_green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing once a purchase is recorded, so a second tap after success starts
                // no new purchase.
                if (!itemPurchased) {
                   purcahseActivity.purchasedItem();
                    // The flag is read again as soon as purchasedItem returns. The buttons switch
                    // and the host is told to move on only if the flag is already true by then;
                    // otherwise the screen stays as it was.
                    itemPurchased = sharedPreferences.getBoolean("itempurchased", false);
                    if(itemPurchased) {
                        purchase_green.setVisibility(View.GONE);
                        change_quiz_image_reading.setVisibility(View.VISIBLE);
                        // Hands navigation to the host with the "learnfive" key after the purchase
                        // is seen.
                        updateFragmentInterface.updateFragment("learnfive");
                    }
                }
            }
        });



        // Display branch. Each total sets the counter and then picks a band that sets the label,
        // the animation, the button pair and the sound.
        if (level.equals("15")) {
            AssetFileDescriptor assetFileDescriptor;
            totalcounter.setText(level + " of " + level);

            // Example: score 7 is NOT BAD and score 8 falls into NICE below.
            if (score >= 0 && score <= 7) {
                statusText = "NOT BAD";
                status_text.setText("NOT BAD");
                notbadgif.setVisibility(View.VISIBLE);
                nicegif.setVisibility(View.GONE);
                allcorrect.setVisibility(View.GONE);

                // The purchased state picks which one of the purchase and change-quiz buttons is
                // visible; the other is set to GONE.
                itemPurchased = sharedPreferences.getBoolean("itempurchased", false);
                if (itemPurchased) {
                    purchase_green.setVisibility(View.GONE);
                    change_quiz_image_reading.setVisibility(View.VISIBLE);
                }
                else {
                    change_quiz_image_reading.setVisibility(View.GONE);
                    purchase_green.setVisibility(View.VISIBLE);
                }

                // Plays a short sound once. If any step throws an IOException, the rest is skipped
                // and the screen shows without sound.
                try {

                    // openFd only works on assets stored uncompressed in the package; for a
                    // compressed one it throws FileNotFoundException, which the catch below
                    // absorbs.
                    assetFileDescriptor = mContext.getAssets().openFd("not_bad_tone.mp3");

                    MediaPlayer mediaPlayer = new MediaPlayer();

                    // The descriptor points into the package file that holds all assets, so the
                    // start offset and length are needed to play only this file's bytes instead of
                    // reading from the start of the package.
                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    // The player no longer needs the descriptor once setDataSource returns, so it
                    // can be closed before playback.
                    assetFileDescriptor.close();
                    // No reference to the player is kept, so this completion callback is the only
                    // place its native resources are freed.
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);


                    // prepare blocks the calling thread until the file is ready, and start before
                    // prepare would throw IllegalStateException.
                    mediaPlayer.prepare();

                    mediaPlayer.start();

                } catch (IOException e) {



                }

            }
            else if (score > 7 && score < 15) {
                // Scores from 8 to 14 out of 15.
                statusText = "NICE";
                status_text.setText("NICE");
                notbadgif.setVisibility(View.GONE);
                nicegif.setVisibility(View.VISIBLE);
                allcorrect.setVisibility(View.GONE);

                itemPurchased = sharedPreferences.getBoolean("itempurchased", false);
                if (itemPurchased) {
                    purchase_green.setVisibility(View.GONE);
                    change_quiz_image_reading.setVisibility(View.VISIBLE);
                }
                else {
                    change_quiz_image_reading.setVisibility(View.GONE);
                    purchase_green.setVisibility(View.VISIBLE);
                }
                try {

                    assetFileDescriptor = mContext.getAssets().openFd("nice_quiz_tone.mp3");

                    MediaPlayer mediaPlayer = new MediaPlayer();

                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);


                    mediaPlayer.prepare();

                    mediaPlayer.start();

                } catch (IOException e) {



                }

            }
            else if (score == 15) {
                // Only a perfect 15 reaches this branch.
                statusText = "ALL CORRECT";
                status_text.setText("ALL CORRECT");
                notbadgif.setVisibility(View.GONE);
                nicegif.setVisibility(View.GONE);
                allcorrect.setVisibility(View.VISIBLE);

                itemPurchased = sharedPreferences.getBoolean("itempurchased", false);
                if (itemPurchased) {
                    // Written only in this purchased case; all other branches leave the static
                    // value unchanged.
                    result_type = "not_bad";
                    purchase_green.setVisibility(View.GONE);
                    change_quiz_image_reading.setVisibility(View.VISIBLE);
                }
                else {
                    change_quiz_image_reading.setVisibility(View.GONE);
                    purchase_green.setVisibility(View.VISIBLE);
                }

                try {
                    assetFileDescriptor = mContext.getAssets().openFd("all_correct_tone.mp3");

                    MediaPlayer mediaPlayer = new MediaPlayer();

                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);


                    mediaPlayer.prepare();

                    mediaPlayer.start();

                } catch (IOException e) {



                }

            }
        }
        else if (level.equals("30")) {
            // The counter shows the total, as in "30 of 30", not the score.
            totalcounter.setText(level + " of " + level);
            AssetFileDescriptor assetFileDescriptor;

            // Example: score 15 out of 30 is still NOT BAD, because the upper limit is inclusive.
            if (score >= 0 && score <= 15) {
                statusText = "NOT BAD";
                // Read before the visibility changes; the order within this branch does not change
                // the final screen.
                itemPurchased = sharedPreferences.getBoolean("itempurchased", false);

                notbadgif.setVisibility(View.VISIBLE);
                nicegif.setVisibility(View.GONE);
                allcorrect.setVisibility(View.GONE);

                if (itemPurchased) {
                    purchase_green.setVisibility(View.GONE);
                    change_quiz_image_reading.setVisibility(View.VISIBLE);
                }
                else {
                    change_quiz_image_reading.setVisibility(View.GONE);
                    purchase_green.setVisibility(View.VISIBLE);
                }

                // The label is set after the buttons here, which gives the same end state as the
                // other branches.
                status_text.setText("NOT BAD");


                try {
                    assetFileDescriptor = mContext.getAssets().openFd("not_bad_tone.mp3");

                    MediaPlayer mediaPlayer = new MediaPlayer();

                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);


                    mediaPlayer.prepare();

                    mediaPlayer.start();

                } catch (IOException e) {



                }
            }
            else if (score > 15 && score < 30) {
                // Scores from 16 to 29 out of 30.
                statusText = "NICE";
                status_text.setText("NICE");
                notbadgif.setVisibility(View.GONE);
                nicegif.setVisibility(View.VISIBLE);
                allcorrect.setVisibility(View.GONE);

                itemPurchased = sharedPreferences.getBoolean("itempurchased", false);
                if (itemPurchased) {
                    purchase_green.setVisibility(View.GONE);
                    change_quiz_image_reading.setVisibility(View.VISIBLE);
                }
                else {
                    change_quiz_image_reading.setVisibility(View.GONE);
                    purchase_green.setVisibility(View.VISIBLE);
                }


                try {
                    assetFileDescriptor = mContext.getAssets().openFd("nice_quiz_tone.mp3");

                    MediaPlayer mediaPlayer = new MediaPlayer();

                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);


                    mediaPlayer.prepare();

                    mediaPlayer.start();

                } catch (IOException e) {



                }


            }
            else if (score == 30){
                // Only a perfect 30 reaches this branch.
                statusText = "ALL CORRECT";
                status_text.setText("ALL CORRECT");
                notbadgif.setVisibility(View.GONE);
                nicegif.setVisibility(View.GONE);
                allcorrect.setVisibility(View.VISIBLE);
                itemPurchased = sharedPreferences.getBoolean("itempurchased", false);

                if (itemPurchased) {
                    purchase_green.setVisibility(View.GONE);
                    change_quiz_image_reading.setVisibility(View.VISIBLE);
                }
                else {
                    change_quiz_image_reading.setVisibility(View.GONE);
                    purchase_green.setVisibility(View.VISIBLE);
                }

                try {
                    assetFileDescriptor = mContext.getAssets().openFd("all_correct_tone.mp3");

                    MediaPlayer mediaPlayer = new MediaPlayer();

                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);


                    mediaPlayer.prepare();

                    mediaPlayer.start();

                } catch (IOException e) {



                }
            }
        }
        else if (level.equals("55")) {

            totalcounter.setText(level + " of " + level);
            AssetFileDescriptor assetFileDescriptor;

            // Example: for 55 questions, 27 is NOT BAD and 28 is NICE.
            if (score >= 0 && score <= 27) {
                statusText = "NOT BAD";
                itemPurchased = sharedPreferences.getBoolean("itempurchased", false);

                notbadgif.setVisibility(View.VISIBLE);
                nicegif.setVisibility(View.GONE);
                allcorrect.setVisibility(View.GONE);
                if (itemPurchased) {
                    purchase_green.setVisibility(View.GONE);
                    change_quiz_image_reading.setVisibility(View.VISIBLE);
                }
                else {
                    change_quiz_image_reading.setVisibility(View.GONE);
                    purchase_green.setVisibility(View.VISIBLE);
                }
                status_text.setText("NOT BAD");

                try {
                    assetFileDescriptor = mContext.getAssets().openFd("not_bad_tone.mp3");

                    MediaPlayer mediaPlayer = new MediaPlayer();

                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);


                    mediaPlayer.prepare();

                    mediaPlayer.start();

                } catch (IOException e) {



                }
            }
            else if (score > 27 && score < 55) {
                // Scores from 28 to 54 out of 55.
                statusText = "NICE";
                status_text.setText("NICE");
                notbadgif.setVisibility(View.GONE);
                nicegif.setVisibility(View.VISIBLE);
                allcorrect.setVisibility(View.GONE);

                itemPurchased = sharedPreferences.getBoolean("itempurchased", false);
                if (itemPurchased) {
                    purchase_green.setVisibility(View.GONE);
                    change_quiz_image_reading.setVisibility(View.VISIBLE);
                }
                else {
                    change_quiz_image_reading.setVisibility(View.GONE);
                    purchase_green.setVisibility(View.VISIBLE);
                }
                try {
                    assetFileDescriptor = mContext.getAssets().openFd("nice_quiz_tone.mp3");

                    MediaPlayer mediaPlayer = new MediaPlayer();

                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);


                    mediaPlayer.prepare();

                    mediaPlayer.start();

                } catch (IOException e) {

                }
            }
            else if (score == 55) {
                // Only a perfect 55 reaches this branch.
                statusText = "ALL CORRECT";
                status_text.setText("ALL CORRECT");
                notbadgif.setVisibility(View.GONE);
                nicegif.setVisibility(View.GONE);
                allcorrect.setVisibility(View.VISIBLE);
                itemPurchased = sharedPreferences.getBoolean("itempurchased", false);
                if (itemPurchased) {
                    purchase_green.setVisibility(View.GONE);
                    change_quiz_image_reading.setVisibility(View.VISIBLE);
                }
                else {
                    change_quiz_image_reading.setVisibility(View.GONE);
                    purchase_green.setVisibility(View.VISIBLE);
                }
                try {
                    assetFileDescriptor = mContext.getAssets().openFd("all_correct_tone.mp3");

                    MediaPlayer mediaPlayer = new MediaPlayer();

                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);


                    mediaPlayer.prepare();

                    mediaPlayer.start();

                } catch (IOException e) {



                }
            }
        }

        //save score in sharedpreference
        if (quizType.equals("easyreadinglevel")) {
            //set status text
            editor.putString("easyreadinglevel", "easyreadinglevel");
            // Each quiz key stores its own name under itself as a marker, and the label under one
            // of readinglevel1 to readinglevel9. The order is easy, medium and hard reading, then
            // alphabet, then listening; for example, "mediumalphabetlevel" writes readinglevel5. A
            // key not listed writes nothing.
            editor.putString("readinglevel1", statusText);
            // commit writes to disk before returning, so the saved label is in place before the
            // view is handed back.
            editor.commit();

        }
        else if (quizType.equals("mediumreadinglevel")) {
            //set status text for medium
            editor.putString("mediumreadinglevel", "mediumreadinglevel");
            // Medium reading quizzes use slot 2.
            editor.putString("readinglevel2", statusText);
            editor.commit();
        }
        else if (quizType.equals("hardreadinglevel")) {
            //set status text for hard
            editor.putString("hardreadinglevel", "hardreadinglevel");
            // Hard reading quizzes use slot 3.
            editor.putString("readinglevel3", statusText);
            editor.commit();
        }
        else if (quizType.equals("easyalphabetlevel")) {
            //set status text for easy alphabet
            editor.putString("easyalphabetlevel", "easyalphabetlevel");
            // Alphabet quizzes continue the numbering at slot 4.
            editor.putString("readinglevel4", statusText);
            editor.commit();
        }
        else if (quizType.equals("mediumalphabetlevel")) {
            //set status text for medium alphabet
            editor.putString("mediumalphabetlevel", "mediumalphabetlevel");
            // Medium alphabet quizzes use slot 5.
            editor.putString("readinglevel5", statusText);
            editor.commit();
        }
        else if (quizType.equals("hardalphabetlevel")) {
            //set status text for hard alphabet
            editor.putString("hardalphabetlevel", "hardalphabetlevel");
            // Hard alphabet quizzes use slot 6.
            editor.putString("readinglevel6", statusText);
            editor.commit();
        }
        else if (quizType.equals("easylisteninglevel")) {
            //set status text for easy listening
            editor.putString("easylisteninglevel", "easylisteninglevel");
            // Listening quizzes take slots 7 to 9.
            editor.putString("readinglevel7", statusText);
            editor.commit();
        }
        else if (quizType.equals("mediumlisteninglevel")) {
            //set status text for medium listening
            editor.putString("mediumlisteninglevel", "mediumlisteninglevel");
            // Medium listening quizzes use slot 8.
            editor.putString("readinglevel8", statusText);
            editor.commit();
        }
        else if (quizType.equals("hardlisteninglevel")) {
            //set status text for hard listening level
            editor.putString("hardlisteninglevel", "hardlisteninglevel");
            // Hard listening quizzes use slot 9.
            editor.putString("readinglevel9", statusText);
            editor.commit();
        }


        // set the text to final score;
        score_text.setText(String.valueOf(score));

        // Hands navigation to the host with the "whyupgradefree" key.
        why_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateFragmentInterface.updateFragment("whyupgradefree");
            }
        });

        // The view is returned without a parent, and the fragment manager attaches it.
        return view;
    }

    /**
     * Lists every activity that accepts plain-text ACTION_SEND and keeps those whose package name
     * contains either of the two strings below. It builds an explicit intent for each match and
     * opens a chooser limited to them.
     */
    public void shareScoreNotBad() {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");


        // Flags of 0 apply no extra filtering, so every matching activity of every visible package
        // is listed.
        List<ResolveInfo> resolved =  getActivity().getPackageManager().queryIntentActivities(intent, 0);

        List<Intent> targetedShareIntents = new ArrayList<Intent>();

        // If no app accepts plain-text shares at all, the method does nothing and shows no toast.
        if (!resolved.isEmpty()) {

            System.out.println("Have package");
            for (ResolveInfo resolveInfo : resolved) {
                String pkgName = resolveInfo.activityInfo.packageName;
                Log.i("Package Name", pkgName);
                if (pkgName.contains("com.twitter.android") || pkgName.contains("com.facebook.katana")) { // Only Twitter and Facebook are offered as share targets.
                    Intent shareIntent = new Intent();

                    // An explicit component makes each chooser entry open that exact activity
                    // rather than resolving the intent again.
                    shareIntent.setComponent(new ComponentName(pkgName, resolveInfo.activityInfo.name));
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    // Set the text to share.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "I just scored " + score + " out of " + level + " on my Arabic quiz! # learnarabic languagequiz.example");

                    shareIntent.setPackage(pkgName);
                    targetedShareIntents.add(shareIntent);
                }
            }

            if (!targetedShareIntents.isEmpty()) {

                System.out.println("Have Intent");
                // The first match becomes the chooser's main intent and the rest go in
                // EXTRA_INITIAL_INTENTS. With two matches, one is main and one is extra; with one
                // match, the extra array is empty.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                startActivity(chooserIntent);

            } else {

                System.out.println("Do not Have Intent");

                // Reached when plain-text handlers exist but none belongs to the two accepted
                // packages.
                Toast.makeText(getActivity(), "Please install facebook or twitter", Toast.LENGTH_SHORT).show();

            }
        }



    }

    /**
     * Same steps as shareScoreNotBad; only the message text differs.
     */
    public void sharescoreNice() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");


        List<ResolveInfo> resolved =  getActivity().getPackageManager().queryIntentActivities(intent, 0);

        List<Intent> targetedShareIntents = new ArrayList<Intent>();

        // If no app accepts plain-text shares at all, this returns silently.
        if (!resolved.isEmpty()) {

            System.out.println("Have package");
            for (ResolveInfo resolveInfo : resolved) {
                String pkgName = resolveInfo.activityInfo.packageName;
                Log.i("Package Name", pkgName);
                if (pkgName.contains("com.twitter.android") || pkgName.contains("com.facebook.katana")) { // Only Twitter and Facebook are offered as share targets.
                    Intent shareIntent = new Intent();

                    shareIntent.setComponent(new ComponentName(pkgName, resolveInfo.activityInfo.name));
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    // Set the text to share.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "I just scored " + score + " out of " + level + " on my Arabic quiz! Getting better! #learnarabic languagequiz.example");

                    shareIntent.setPackage(pkgName);
                    targetedShareIntents.add(shareIntent);
                }
            }

            if (!targetedShareIntents.isEmpty()) {

                System.out.println("Have Intent");
                // The first match becomes the chooser's main intent and any others are shown as
                // extra choices.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                startActivity(chooserIntent);

            } else {

                System.out.println("Do not Have Intent");

                Toast.makeText(getActivity(), "Please install facebook or twitter", Toast.LENGTH_SHORT).show();

            }
        }

    }

    /**
     * Same steps as shareScoreNotBad, used only for a perfect score; the message text differs.
     */
    public void sharescoreAllCorrect() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");


        List<ResolveInfo> resolved =  getActivity().getPackageManager().queryIntentActivities(intent, 0);

        List<Intent> targetedShareIntents = new ArrayList<Intent>();

        if (!resolved.isEmpty()) {

            System.out.println("Have package");
            for (ResolveInfo resolveInfo : resolved) {
                String pkgName = resolveInfo.activityInfo.packageName;
                Log.i("Package Name", pkgName);
                if (pkgName.contains("com.twitter.android") || pkgName.contains("com.facebook.katana")) { // Only Twitter and Facebook are offered as share targets.
                    Intent shareIntent = new Intent();

                    shareIntent.setComponent(new ComponentName(pkgName, resolveInfo.activityInfo.name));
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    // Set the text to share.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "I just scored " + score + " out of "+ level + " on my Arabic quiz! Beat that! #learnarabic languagequiz.example");

                    shareIntent.setPackage(pkgName);
                    targetedShareIntents.add(shareIntent);
                }
            }

            if (!targetedShareIntents.isEmpty()) {

                System.out.println("Have Intent");
                // Removing the first match leaves only the remaining matches for
                // EXTRA_INITIAL_INTENTS, so no app is listed twice.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                startActivity(chooserIntent);

            } else {

                System.out.println("Do not Have Intent");

                Toast.makeText(getActivity(), "Please install facebook or twitter", Toast.LENGTH_SHORT).show();

            }
        }

    }
}
