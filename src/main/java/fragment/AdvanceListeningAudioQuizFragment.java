/*
 * Runs an audio listening quiz of advanced level: each question's sound is played from the app
 * assets, and the learner picks one of four text options. onCreateView loads every row from the
 * quiz database, plays the first question's audio, wires the option, replay and Next listeners,
 * and calls setImages to fill the options. Each tap on an option marks it right or wrong and
 * stores the pick; Next passes the pick to submitAnswer, which scores it and then either loads the
 * next row or opens the result screen. The fields qid, options, visulaquiz and mediaPlayer are
 * shared by these steps, so their order matters.
 */
package fragment;

import Database.AdvanceListeningQuizDatabase;

import GetSet.AdvanceListeningGetSet;

import adaptor.SetImage;

import analytics.MyApplication;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.root.moko.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import views.DrMokouTextView;

public class AdvanceListeningAudioQuizFragment extends Fragment {
    Context mContext;
    View view;
    /**
     * Option containers; the first three show the shuffled contents of options, and the fourth
     * always shows the row's OPTD text.
     */
    RelativeLayout firstOption, secondOption, thirdOption, fourthOptoin;
    DrMokouTextView firstoptionImage, secondOptionImage, thirdOptionImage, fourthOptionImage;
    DrMokouTextView listeningtotalcounter;
    DrMokouTextView trueanswercounter;
    /**
     * The chosen option's text from the last tap; stays null until an option is tapped, and a null
     * never matches the answer in submitAnswer.
     */
    String fetchAnswer;
    RelativeLayout next;
    /**
     * Count of correct answers so far, shown in trueanswercounter and passed to the result screen.
     */
    int score = 0;
    String image0, image1, image2, image3, image4;
    /**
     * Every row from the database, in the order the database returns them; questions are taken by
     * index qid.
     */
    List<AdvanceListeningGetSet> visual_question_list = new ArrayList<>();
    /**
     * The question now on screen; submitAnswer replaces it with the next row before Next plays its
     * audio.
     */
    AdvanceListeningGetSet visulaquiz;
    AlertDialog.Builder dialogBuilder;
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; in that
     * case mContext stays null.
     */
    public AdvanceListeningAudioQuizFragment() {
    }

    public AdvanceListeningAudioQuizFragment(Context mContext) {
        this.mContext = mContext;
    }

    byte[] img;
    /**
     * Number of questions shown so far; after setImages it is also the index of the next row to
     * load.
     */
    int qid = 0;
    int seletedIndexlevel = 15;
    ImageView questiontext;
    /**
     * Holds one player at a time; each new play first releases the old one.
     */
    MediaPlayer mediaPlayer;
    SetImage setImage = SetImage.getInstance();
    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * Cast from the host activity, so the activity must implement UpdateFragmentInterface or view
     * creation throws ClassCastException.
     */
    UpdateFragmentInterface updateFragmentInterface;
    Handler autoPlayHandler = new Handler();
    String level;
    RelativeLayout first_question;
    ImageView total_right_answer;
    DrMokouTextView visualtotalcounter;
    DrMokouTextView imagenew;
    /**
     * The first three options in display order after shuffling; index 0 to 2 map to the first to
     * third option views.
     */
    ArrayList<String> options = new ArrayList<>();

    /**
     * Separate from autoPlayHandler, so a tap replay and the automatic play each have their own
     * pending check.
     */
    Handler replayHandler = new Handler();
    /**
     * The view that started the last tap replay; replayCheck resets its background.
     */
    View selectedView = null;
    // Polls playback and resets the button once the audio has finished
    Runnable replayCheck = new Runnable() {
        public void run() {
            if (!mediaPlayer.isPlaying()) {
                selectedView.setBackgroundResource(R.drawable.speak_button_blue);
                replayHandler.removeCallbacks(replayCheck);
                return;
            }
            // Checks again every 500 ms while audio plays, so the button turns back at most about
            // half a second after playback ends.
            replayHandler.postDelayed(this, 500);
        }
    };
    /**
     * Same polling as replayCheck, but for the automatic play on load and after Next; it always
     * resets questiontext.
     */
    Runnable autoPlayCheck = new Runnable() {
        public void run() {
            if (!mediaPlayer.isPlaying()) {
                questiontext.setBackgroundResource(R.drawable.speak_button_blue);
                autoPlayHandler.removeCallbacks(autoPlayCheck);
                return;
            }
            autoPlayHandler.postDelayed(this, 500);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.advance_audio_quiz_layout, container, false);
        view.findViewById(R.id.quit_quiz).setOnClickListener(this::alert);
        // Also requires arguments holding "level"; only "15", "30" or "55" advance the quiz in
        // submitAnswer.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();
        questiontext = view.findViewById(R.id.advance_listening_question_text);
        dialogBuilder = new AlertDialog.Builder(getActivity());
        AdvanceListeningQuizDatabase db = new AdvanceListeningQuizDatabase(getActivity());
        visulaquiz = new AdvanceListeningGetSet();
        level = getArguments().getString("level");
        visual_question_list = db.getAllListeningGetSets();
        // The first question is index 0. The list needs at least as many rows as the level count,
        // because submitAnswer reads up to index level minus one.
        visulaquiz = visual_question_list.get(qid);
        mediaPlayer = new MediaPlayer();
        try {
            String sound = visulaquiz.getQUESTION();
            // getQUESTION holds an asset path, opened as a file descriptor so the player can read
            // the sound straight from the APK.
            AssetFileDescriptor afd = getActivity().getAssets().openFd(sound);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();

            // The button shows the playing look, and the first check runs after 1000 ms; any
            // earlier pending check is removed so only one poll loop runs.
            questiontext.setBackgroundResource(R.drawable.effected_blue);
            autoPlayHandler.removeCallbacks(autoPlayCheck);
            autoPlayHandler.postDelayed(autoPlayCheck, 1000);
        } catch (IOException e) {
            e.printStackTrace();
        }


        firstOption = view.findViewById(R.id.advance_listening_first_option_layout);
        secondOption = view.findViewById(R.id.advance_listening_second_option_layout);
        thirdOption = view.findViewById(R.id.advance_listening_third_option_layout);
        fourthOptoin = view.findViewById(R.id.advance_listening_fourth_option_layout);

        firstoptionImage = view.findViewById(R.id.advance_listening_first_option_image);
        secondOptionImage = view.findViewById(R.id.advance_listening_second_option_image);
        thirdOptionImage = view.findViewById(R.id.advance_listening_third_option_image);
        fourthOptionImage = view.findViewById(R.id.advance_listening_fourth_option_image);

        listeningtotalcounter = view.findViewById(R.id.advance_listening_total_counter);
        next = view.findViewById(R.id.advance_next_listening);
        trueanswercounter = view.findViewById(R.id.advance_true_answer_counter);


        questiontext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The old player is freed before a new one is made, so a repeated tap restarts
                    // the sound instead of overlapping it.
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    String sound = visulaquiz.getQUESTION();
                    AssetFileDescriptor afd = getActivity().getAssets().openFd(sound);
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    view.setBackgroundResource(R.drawable.effected_blue);
                    // Here view is the tapped button (the parameter hides the field), which
                    // replayCheck later resets.
                    selectedView = view;
                    replayHandler.removeCallbacks(replayCheck);
                    replayHandler.postDelayed(replayCheck, 1000);

                } catch (Exception e) {
                }
            }
        });

        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next.setVisibility(View.VISIBLE);
                // A match marks this option green; otherwise the branch below searches for the
                // correct option, marks it green, then marks this one red. For example, if the
                // answer sits at index 1, the second option gets the tick and the first the cross.
                if (visulaquiz.getANSWER().equals(options.get(0))) {
                    firstOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                } else {
                    if (visulaquiz.getANSWER().equals(options.get(0))) {
                        firstOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(options.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));

                    } else if (visulaquiz.getANSWER().equals(options.get(2))) {
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    }
                    firstOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_red_cross));
                }
                // Held until Next, where submitAnswer scores it.
                fetchAnswer = options.get(0);
                // Locks the other three options so only one answer can be given before Next.
                fourthOptoin.setClickable(false);
                secondOption.setClickable(false);
                thirdOption.setClickable(false);
            }
        });
        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next.setVisibility(View.VISIBLE);
                if (visulaquiz.getANSWER().equals(options.get(1))) {
                    secondOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                } else {
                    if (visulaquiz.getANSWER().equals(options.get(0))) {
                        firstOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(options.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));

                    } else if (visulaquiz.getANSWER().equals(options.get(2))) {
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    }
                    secondOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_red_cross));
                }
                fetchAnswer = options.get(1);
                firstOption.setClickable(false);
                fourthOptoin.setClickable(false);
                thirdOption.setClickable(false);
            }
        });
        thirdOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next.setVisibility(View.VISIBLE);
                if (visulaquiz.getANSWER().equals(options.get(2))) {
                    thirdOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                } else {
                    if (visulaquiz.getANSWER().equals(options.get(0))) {
                        firstOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(options.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));

                    } else if (visulaquiz.getANSWER().equals(options.get(2))) {
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    }
                    thirdOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_red_cross));
                }
                fetchAnswer = options.get(2);
                firstOption.setClickable(false);
                secondOption.setClickable(false);
                fourthOptoin.setClickable(false);
            }
        });
        fourthOptoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next.setVisibility(View.VISIBLE);
                // The fourth option is never shuffled, so it is compared with OPTD directly rather
                // than through options.
                if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {
                    fourthOptoin.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                } else {
                    if (visulaquiz.getANSWER().equals(options.get(0))) {
                        firstOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(options.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));

                    } else if (visulaquiz.getANSWER().equals(options.get(2))) {
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    }
                    fourthOptoin.setBackground(getResources().getDrawable(R.drawable.rectangle_with_red_cross));
                }
                // Stores OPTD itself, since the fourth option's text does not come from options.
                fetchAnswer = visulaquiz.getOPTD();
                firstOption.setClickable(false);
                secondOption.setClickable(false);
                thirdOption.setClickable(false);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The option list is replaced before submitAnswer runs, because setImages appends to
                // it. Keeping the old list would leave the previous question's options at indices
                // 0 to 2.
                options = new ArrayList<String>();
                // All four boxes return to the blank look and become clickable again before the
                // next question is drawn.
                firstOption.setBackground(getResources().getDrawable(R.drawable.blank_blue_box));
                secondOption.setBackground(getResources().getDrawable(R.drawable.blank_blue_box));
                thirdOption.setBackground(getResources().getDrawable(R.drawable.blank_blue_box));
                fourthOptoin.setBackground(getResources().getDrawable(R.drawable.blank_blue_box));
                firstOption.setClickable(true);
                secondOption.setClickable(true);
                thirdOption.setClickable(true);
                fourthOptoin.setClickable(true);
                // Must run before the audio code below, because it swaps visulaquiz to the next
                // row whose sound is then played.
                submitAnswer(fetchAnswer);
                next.setVisibility(View.GONE);

                mediaPlayer.release();
                // The last answer opened the result screen: nothing more to play or to watch.
                if (fragment != null) {
                    replayHandler.removeCallbacks(replayCheck);
                    autoPlayHandler.removeCallbacks(autoPlayCheck);
                    return;
                }
                // A new player is made because the previous one was released just above.
                mediaPlayer = new MediaPlayer();
                try {
                    String sound = visulaquiz.getQUESTION();
                    AssetFileDescriptor afd = getActivity().getAssets().openFd(sound);
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    questiontext.setBackgroundResource(R.drawable.effected_blue);
                    autoPlayHandler.removeCallbacks(autoPlayCheck);
                    autoPlayHandler.postDelayed(autoPlayCheck, 1000);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

        // Fills the first question's options and moves qid from 0 to 1, so the counter reads, for
        // example, "1 of 15".
        setImages();
        return view;
    }

    /**
     * Appends the three options A, B and C to options, so the list must be empty on entry;
     * onCreateView starts with an empty list and Next replaces it. It shows the options, then
     * advances qid and the counter.
     */
    public void setImages() {
        options.add(visulaquiz.getOPTA());
        options.add(visulaquiz.getOPTB());
        options.add(visulaquiz.getOPTC());
        // Shuffling randomizes which of the first three boxes holds each option, so the correct
        // one moves between questions.
        Collections.shuffle(options);

        firstoptionImage.setText(options.get(0));
        secondOptionImage.setText(options.get(1));
        thirdOptionImage.setText(options.get(2));
        // The "None of these" text is shown at size 14 and any other fourth option at 16; the text
        // is the same either way.
        if (visulaquiz.getOPTD().equals("None of these")) {
            fourthOptionImage.setText(visulaquiz.getOPTD());
            fourthOptionImage.setTextSize(14);
        } else {
            fourthOptionImage.setText(visulaquiz.getOPTD());
            fourthOptionImage.setTextSize(16);
        }
        // After the 15th question of level "15", qid is 15, so the next submitAnswer opens the
        // result screen.
        qid = qid + 1;
        listeningtotalcounter.setText(qid + " of " + level);
    }

    public void submitAnswer(String selectedAnser) {
        // Scores by plain string equality between the stored answer and the chosen text; the
        // counter text changes only on a correct answer.
        if (visulaquiz.getANSWER().equals(selectedAnser)) {
            score = score + 1;
            trueanswercounter.setText("" + score);
        }
        // Each level string sets how many rows are asked: while qid is below the count, row qid is
        // loaded and shown; once it reaches the count, the result screen replaces this fragment.
        if (level.equals("15")) {
            if (qid < 15) {
                visulaquiz = visual_question_list.get(qid);
                setImages();
            } else {
                // The result screen gets the score, the level, a level key that differs for each
                // level and a "back" tag; the fragment field set here tells Next to stop playing.
                Bundle b = new Bundle();
                fragment = new AdvanceListeningResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                b.putInt("score", score);
                b.putString("level", level);
                b.putString("readinglevel", "advanceeasylisteninglevel");
                b.putString("back", "listen");
                fragment.setArguments(b);
                fragmentTransaction.commit();
            }
        }


        // Same flow as level "15" with a count of 30, and the medium level key.
        if (level.equals("30")) {
            if (qid < 30) {
                visulaquiz = visual_question_list.get(qid);
                setImages();
            } else {
                Bundle b = new Bundle();
                fragment = new AdvanceListeningResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                b.putInt("score", score);
                b.putString("level", level);
                b.putString("back", "listen");
                b.putString("readinglevel", "advancemediumlisteninglevel");
                fragment.setArguments(b);
                fragmentTransaction.commit();
            }
        }
        // Same flow with a count of 55, and the hard level key.
        if (level.equals("55")) {
            if (qid < 55) {
                visulaquiz = visual_question_list.get(qid);
                setImages();
            } else {
                Bundle b = new Bundle();
                fragment = new AdvanceListeningResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                b.putInt("score", score);
                b.putString("level", level);
                b.putString("back", "listen");
                b.putString("readinglevel", "advancehardlisteninglevel");
                fragment.setArguments(b);
                fragmentTransaction.commit();
            }
        }
    }

    /**
     * Opens a yes/no dialog from the quit button; yes returns to the level selection screen and
     * drops the quiz progress, no only closes the dialog.
     */
    public void alert(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View convertView = inflater.inflate(R.layout.custom_alert_dialog, null);
        builder.setView(convertView);
        LinearLayout yes = convertView.findViewById(R.id.yes);
        LinearLayout no = convertView.findViewById(R.id.no);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also sets the fragment field that the Next handler checks.
                fragment = new SelectListeningQuizLevelFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                fragmentTransaction.commit();
                alertDialog.dismiss();

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reported on each resume, including a return from the background, not only the first
        // display.
        MyApplication.getInstance().trackScreenView("Advance Listening Quiz Screen");

    }
}
