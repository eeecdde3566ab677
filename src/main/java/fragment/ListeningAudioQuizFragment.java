/*
 * Runs an audio multiple-choice quiz. It loads every listening question from ListeningDataBase,
 * shuffles them, and plays the current question's asset clip through one MediaPlayer field. Three
 * options are shuffled onto the first three boxes, and the fourth box always shows OPTD. An option
 * tap marks the boxes and stores the choice, and Next passes it to submitAnswer, which scores it
 * and then either loads the next question through setImages or replaces the container with
 * ResultFragment. Two Handler polling loops restore the speaker button's background after each
 * clip, and the quit button offers a return to SelectListeningQuizLevelFragment.
 */
package fragment;

import Database.ListeningDataBase;

import GetSet.ListeningGetSet;

import adaptor.SetImage;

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

public class ListeningAudioQuizFragment extends Fragment {

    View view;
    DrMokouTextView firstOptionImage;
    DrMokouTextView secondOptionImage;
    DrMokouTextView thirdOptionImage;
    DrMokouTextView fourthOptionImage;
    ListeningGetSet visulaquiz;
    DrMokouTextView listeningtotalcounter;
    RelativeLayout next;
    AlertDialog.Builder dialogBuilder;
    UpdateFragmentInterface updateFragmentInterface;
    ImageView total_right_answer;
    DrMokouTextView visualtotalcounter, trueanswercounter, imagenew;
    String image0, image1, image2, image3, image4;
    byte[] img;
    String level;
    int score = 0;
    /**
     * Holds every question from the database in shuffled order. Questions are read by index qid,
     * so the list needs at least as many entries as the chosen level.
     */
    List<ListeningGetSet> visual_question_list = new ArrayList<>();
    /**
     * Stays null until submitAnswer or the dialog's Yes creates a replacement fragment. The Next
     * handler checks it to tell whether the quiz has just ended.
     */
    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    String fetchAnswer;
    /**
     * Index of the next question to load, advanced only in setImages.
     */
    int qid = 0;
    ImageView questiontext;
    int seletedIndexlevel = 15;
    SetImage setImage = SetImage.getInstance();
    /**
     * Indices 0, 1 and 2 hold the texts shown in the first, second and third boxes, in that order.
     * The fourth box is not in this list and is always compared against OPTD directly.
     */
    ArrayList<String> shuffle_option_array = new ArrayList<>();
    RelativeLayout first_question;
    RelativeLayout firstOption, secondOption, thirdOption, fourthOptoin;
    /**
     * Replaced on every replay tap and every Next, so the polling runnables always read whichever
     * player is current.
     */
    MediaPlayer mediaPlayer;
    /**
     * Both handlers are created with the no-argument constructor, so they post to the looper of
     * the thread that constructs the fragment.
     */
    Handler replayHandler = new Handler();
    Handler autoPlayHandler = new Handler();


    /**
     * Stays null until the first replay tap, which sets it before replayCheck is posted.
     */
    View selectedView = null;
    // Resets the tapped view's background once playback has finished
    Runnable replayCheck = new Runnable() {
        @Override
        public void run() {

            // This polls every 500 ms through its own re-post until playback stops. It reads the
            // current mediaPlayer field, so it tracks whichever player was created last.
            if(!mediaPlayer.isPlaying()){
                selectedView.setBackgroundResource(R.drawable.speak_button_blue);
                replayHandler.removeCallbacks(replayCheck);
                return;
            }
            replayHandler.postDelayed(replayCheck, 500);
        }
    };
    // Resets the question button's background once playback has finished
    Runnable autoPlayCheck = new Runnable() {
        @Override
        public void run() {

            // Uses the same polling loop as replayCheck, but it always restores questiontext. It
            // runs on its own handler and runnable, so removing one check never cancels the other.
            if(!mediaPlayer.isPlaying()){
                questiontext.setBackgroundResource(R.drawable.speak_button_blue);
                autoPlayHandler.removeCallbacks(autoPlayCheck);
                return;


            }
            autoPlayHandler.postDelayed(autoPlayCheck, 500);
        }
    };
    Context mContext;

    /**
     * A public no-argument constructor lets the framework re-create the fragment on its own.
     */
    public ListeningAudioQuizFragment(){

    }

    public ListeningAudioQuizFragment(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.audio_recording_quiz, container, false);
        view.findViewById(R.id.quit_quiz).setOnClickListener(this::alert);

        // The cast throws ClassCastException if the hosting activity does not implement
        // UpdateFragmentInterface.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();


        questiontext = view.findViewById(R.id.listening_question_text);
        dialogBuilder = new AlertDialog.Builder(getActivity());
        ListeningDataBase db = new ListeningDataBase(getActivity());

        visulaquiz = new ListeningGetSet();
        // The arguments must carry "level" as one of "15", "30" or "55". The same string is both
        // the question count and the total shown in the counter. Any other value never matches in
        // submitAnswer, so the quiz never advances or finishes.
        level = getArguments().getString("level");

        // get(qid) with qid 0 throws IndexOutOfBoundsException if the database returns no
        // questions.
        visual_question_list = db.getAllListeningGetSets();
        Collections.shuffle(visual_question_list);
        visulaquiz = visual_question_list.get(qid);


        mediaPlayer = new MediaPlayer();
        try {


            String audioPlayString = visulaquiz.getQUESTION();

            // getQUESTION holds an asset path. openFd fails for assets stored compressed, and that
            // failure lands in the catch below.
            AssetFileDescriptor fileDescriptor = getActivity().getAssets().openFd(audioPlayString);
            // The offset and length pick the clip out of the packaged file, so the player reads
            // only that asset's bytes.
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();

            // The button shows effected_blue while audio plays. autoPlayCheck first checks after 1000
            // ms, then every 500 ms, and restores speak_button_blue once playback stops.
            // removeCallbacks first keeps a single pending check.
            questiontext.setBackgroundResource(R.drawable.effected_blue);
            autoPlayHandler.removeCallbacks(autoPlayCheck);
            autoPlayHandler.postDelayed(autoPlayCheck, 1000);


        } catch (IOException e) {
            // If opening or preparing fails, the quiz still builds without audio, the button keeps
            // its old background and autoPlayCheck is never posted.
            e.printStackTrace();
        }



        firstOption = view.findViewById(R.id.listening_first_option_layout);


        secondOption = view.findViewById(R.id.listening_second_option_layout);


        thirdOption = view.findViewById(R.id.listening_third_option_layout);


        fourthOptoin = view.findViewById(R.id.listening_fourth_option_layout);


        firstOptionImage = view.findViewById(R.id.listening_first_option_image);
        secondOptionImage = view.findViewById(R.id.listening_second_option_image);
        thirdOptionImage = view.findViewById(R.id.listening_third_option_image);
        fourthOptionImage = view.findViewById(R.id.listening_fourth_option_image);
        listeningtotalcounter = view.findViewById(R.id.listening_total_counter);
        questiontext = view.findViewById(R.id.listening_question_text);

        next = view.findViewById(R.id.next_listening);


        trueanswercounter = view.findViewById(R.id.true_answer_counter);


        questiontext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the current player before building a new one, so two clips never
                // overlap and the old native resources are freed. Any exception in this block is
                // swallowed, so a failed replay leaves the button unchanged.
                try {
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();

                    String audioPlayString = visulaquiz.getQUESTION();

                    AssetFileDescriptor fileDescriptor = getActivity().getAssets().openFd(audioPlayString);
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    v.setBackgroundResource(R.drawable.effected_blue);
                    // selectedView must be assigned before replayCheck is posted, because replayCheck
                    // dereferences it.
                    selectedView = v;
                    replayHandler.removeCallbacks(replayCheck);
                    replayHandler.postDelayed(replayCheck, 1000);


                } catch (Exception e) {

                }
            }
        });

        // Compares the correct answer with the text shown in box 0. On a miss it greens whichever
        // box holds the answer, first trying indices 0 to 2 and then OPTD, and finally paints the
        // tapped box red.
        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next.setVisibility(next.VISIBLE);

                if (visulaquiz.getANSWER().equals(shuffle_option_array.get(0))) {

                    firstOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                } else {
                    if (visulaquiz.getANSWER().equals(shuffle_option_array.get(0))) {

                        firstOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(shuffle_option_array.get(1))) {

                        secondOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(shuffle_option_array.get(2))) {

                        thirdOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {

                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    }
                    firstOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_red_cross));
                }
                // The chosen text is stored here and scored only when Next calls submitAnswer.
                fetchAnswer = shuffle_option_array.get(0);
                // Locks the other three boxes so the choice cannot change before Next, which
                // re-enables them. The tapped box stays clickable, and tapping it again repeats
                // the same marking and stores the same text.
                fourthOptoin.setClickable(false);
                secondOption.setClickable(false);
                thirdOption.setClickable(false);

            }
        });
        // Works like the first box's handler, but for index 1.
        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next.setVisibility(next.VISIBLE);

                if (visulaquiz.getANSWER().equals(shuffle_option_array.get(1))) {
                    secondOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                } else {
                    if (visulaquiz.getANSWER().equals(shuffle_option_array.get(0))) {
                        firstOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(shuffle_option_array.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(shuffle_option_array.get(2))) {
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    }

                    secondOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_red_cross));
                }
                fetchAnswer = shuffle_option_array.get(1);
                firstOption.setClickable(false);
                fourthOptoin.setClickable(false);
                thirdOption.setClickable(false);
            }
        });
        // Works like the first box's handler, but for index 2.
        thirdOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next.setVisibility(next.VISIBLE);

                if (visulaquiz.getANSWER().equals(shuffle_option_array.get(2))) {
                    thirdOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                } else {
                    if (visulaquiz.getANSWER().equals(shuffle_option_array.get(0))) {
                        firstOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(shuffle_option_array.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(shuffle_option_array.get(2))) {
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    }
                    thirdOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_red_cross));
                }
                fetchAnswer = shuffle_option_array.get(2);
                firstOption.setClickable(false);
                secondOption.setClickable(false);
                fourthOptoin.setClickable(false);
            }
        });
        fourthOptoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next.setVisibility(next.VISIBLE);

                // The fourth box's own check compares against OPTD, because OPTD is the text it
                // shows.
                if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {
                    fourthOptoin.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                } else {
                    if (visulaquiz.getANSWER().equals(shuffle_option_array.get(0))) {
                        firstOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(shuffle_option_array.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(shuffle_option_array.get(2))) {
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    } else if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.rectangle_with_green_tick));
                    }
                    fourthOptoin.setBackground(getResources().getDrawable(R.drawable.rectangle_with_red_cross));
                }
                // Stores OPTD itself, since the fourth box has no list entry.
                fetchAnswer = visulaquiz.getOPTD();
                firstOption.setClickable(false);
                secondOption.setClickable(false);
                thirdOption.setClickable(false);
            }
        });


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list must be emptied before submitAnswer, because setImages appends to it.
                // Without the reset, the list would grow to 6, 9 and so on, and indices 0 to 2
                // would still hold the previous question's options.
                shuffle_option_array = new ArrayList<>();
                // Clears the green and red marks left from the previous question before the next
                // one is drawn.
                firstOption.setBackground(getResources().getDrawable(R.drawable.blank_blue_box));
                secondOption.setBackground(getResources().getDrawable(R.drawable.blank_blue_box));
                thirdOption.setBackground(getResources().getDrawable(R.drawable.blank_blue_box));
                fourthOptoin.setBackground(getResources().getDrawable(R.drawable.blank_blue_box));
                firstOption.setClickable(true);
                secondOption.setClickable(true);
                thirdOption.setClickable(true);
                fourthOptoin.setClickable(true);


                // submitAnswer scores the stored choice and then swaps visulaquiz to the next
                // question. The audio below therefore plays the new question. Next is only visible
                // after an option tap, so fetchAnswer is set by then.
                submitAnswer(fetchAnswer);

                // Next stays hidden until another option is tapped.
                next.setVisibility(next.GONE);

                // Releases the player before the end-of-quiz check, so the last clip is freed even
                // when no new one follows.
                mediaPlayer.release();
                // The last answer opened the result screen: nothing more to play or to watch.
                if (fragment != null) {
                    replayHandler.removeCallbacks(replayCheck);
                    autoPlayHandler.removeCallbacks(autoPlayCheck);
                    return;
                }
                // From here on the steps mirror the autoplay in onCreateView, now for the question
                // that submitAnswer just loaded.
                mediaPlayer = new MediaPlayer();
                try {


                    String audioPlayString = visulaquiz.getQUESTION();

                    AssetFileDescriptor fileDescriptor = getActivity().getAssets().openFd(audioPlayString);
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    mediaPlayer.prepare();
                    mediaPlayer.start();

                    questiontext.setBackgroundResource(R.drawable.effected_blue);
                    autoPlayHandler.removeCallbacks(autoPlayCheck);
                    autoPlayHandler.postDelayed(autoPlayCheck, 1000);


                } catch (IOException e) {
                    // A failed load leaves the quiz on the new question with no audio and no
                    // autoplay check posted.
                    e.printStackTrace();
                }
            }
        });
        // Must run after the option views are looked up, because it writes their texts. It fills
        // the first question and moves qid from 0 to 1.
        setImages();


        return view;
    }


    /**
     * Expects shuffle_option_array to be empty on entry, either freshly built or reset by Next. It
     * appends options A to C, shuffles them and writes them to the first three boxes.
     */
    public void setImages() {

        shuffle_option_array.add(visulaquiz.getOPTA());
        shuffle_option_array.add(visulaquiz.getOPTB());
        shuffle_option_array.add(visulaquiz.getOPTC());
        Collections.shuffle(shuffle_option_array);

        firstOptionImage.setText(shuffle_option_array.get(0));
        secondOptionImage.setText(shuffle_option_array.get(1));
        thirdOptionImage.setText(shuffle_option_array.get(2));
        // Both branches show OPTD, and "None of these" gets the smaller size of 14 instead of 16.
        if (visulaquiz.getOPTD().equals("None of these")) {

            fourthOptionImage.setText(visulaquiz.getOPTD());
            fourthOptionImage.setTextSize(14);
        } else {
            fourthOptionImage.setText(visulaquiz.getOPTD());
            fourthOptionImage.setTextSize(16);
        }
        // qid counts questions shown, which is also the index of the next question. For example,
        // after the first call qid is 1, the counter reads "1 of 15", and submitAnswer next loads
        // list index 1.
        qid = qid + 1;
        listeningtotalcounter.setText("" + qid + " of " + level);
    }

    /**
     * Scores by exact string equality between the stored answer and opt, so a null opt adds
     * nothing. The level branches below are separate ifs, and only the one equal to the level
     * string runs.
     */
    public void submitAnswer(String opt) {
        if (visulaquiz.getANSWER().equals(opt)) {
            score = score + 1;
            trueanswercounter.setText("" + score);
        }

        // For example, with level "15", qid runs from 1 to 15. After the fifteenth question qid is
        // 15, so the next submit opens the result screen instead of reading index 15.
        if (level.equals("15")) {
            if (qid < 15) {
                visulaquiz = visual_question_list.get(qid);
                setImages();
            } else {

                // The result bundle carries score, level, back and a readinglevel tag. The three
                // branches differ only in the count and in that tag.
                Bundle bundle = new Bundle();
                fragment = new ResultFragment(getActivity());
                // getFragmentManager returns the manager holding this fragment, so the replace
                // swaps this quiz out of R.id.home_fragment.
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.replace(R.id.home_fragment, fragment);


                bundle.putInt("score", score);
                bundle.putString("level", level);
                bundle.putString("readinglevel", "easylisteninglevel");
                bundle.putString("back", "listen");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        }

        // Works like the "15" branch with a limit of 30 and the tag mediumlisteninglevel.
        if (level.equals("30")) {
            if (qid < 30) {
                visulaquiz = visual_question_list.get(qid);
                setImages();
            } else {

                Bundle bundle = new Bundle();
                fragment = new ResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.replace(R.id.home_fragment, fragment);


                bundle.putInt("score", score);
                bundle.putString("level", level);
                bundle.putString("back", "listen");

                bundle.putString("readinglevel", "mediumlisteninglevel");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        }
        // Works like the "15" branch with a limit of 55 and the tag hardlisteninglevel.
        if (level.equals("55")) {
                if(qid<55) {
                    visulaquiz = visual_question_list.get(qid);
                    setImages();
                }
                else{

                Bundle bundle = new Bundle();
                fragment = new ResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction=fragmentManager.beginTransaction();

                fragmentTransaction.replace(R.id.home_fragment, fragment);



                    bundle.putInt("score",score);
                    bundle.putString("level",level);
                    bundle.putString("back", "listen");
                    bundle.putString("readinglevel","hardlisteninglevel");
                    fragment.setArguments(bundle);
                    fragmentTransaction.commit();}
            }
    }

    /**
     * Shows a yes/no dialog. Yes swaps the container to the listening levels and closes the dialog.
     * No only closes the dialog.
     */
    public void alert(View view) {
        AlertDialog.Builder dialogbox = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflates with a null root, since the dialog supplies the parent once the view is set on
        // it.
        View customView = inflater.inflate(R.layout.custom_alert_dialog, null);
        dialogbox.setView(customView);

        final LinearLayout yes = customView.findViewById(R.id.yes);
        final LinearLayout no = customView.findViewById(R.id.no);


        // The buttons are wired after show, which still works because the listeners attach to
        // views already in the shown dialog.
        final AlertDialog alertDialog = dialogbox.create();
        alertDialog.show();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the quiz in the same container the result screen uses, and it also
                // assigns the shared fragment field.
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
}
