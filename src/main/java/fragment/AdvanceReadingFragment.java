/*
 * Runs a four-option reading quiz inside a fragment. onCreateView loads every question from
 * AdvanceReadingQuizDatabase, shuffles them, wires the option and Next listeners, and calls
 * setImages to show the first one. Tapping an option colours it green or red, marks the correct
 * option green, locks the other three and stores the tapped text in fetchAnswer. Next then resets
 * the boxes and calls submitAnswer, which scores the answer and either shows the next question
 * through setImages or swaps in AdvancereadingResultFragment. The fields qid, curruntQuiz,
 * options, fetchAnswer and score carry this state between the listeners and the two methods.
 */
package fragment;

import Database.AdvanceReadingQuizDatabase;

import GetSet.AdavanceReadingGetSet;

import adaptor.SetImage;

import analytics.MyApplication;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import views.DrMokouTextView;

public class AdvanceReadingFragment extends Fragment {

    DrMokouTextView advance_arabic_reading_question, advance_reading_first_option_text,
            advance_reading_english_question_text, advance_reading_second_option_text,
            advance_reading_third_option_image, advance_reading_fourth_option_text,
            easy_total_correct_counter,
            firstoptionImage, visualtotalcounter,
            questiontext, secondOptionImage, thirdOptionImage, fourthOptionImage, imagenew,
            total_right_answer;

    /**
     * level holds the question count from the arguments as text, and submitAnswer has branches for
     * "15", "30" and "58".
     */
    String level,image0,image1,image2,image3,image4;
    /**
     * qid is both the index of the next question to load and, once setImages has incremented it,
     * the 1-based number of the question on screen. score counts the answers that matched when
     * Next was pressed.
     */
    int score = 0, qid = 0,seletedIndexlevel=15;
    public static int count;
    UpdateFragmentInterface updateFragmentInterface;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    Fragment fragment;
    LayoutInflater inflaters;
    RelativeLayout advance_reading_first_option_layout, advance_reading_second_option_layout,
            advance_reading_third_option_layout, advance_reading_fourth_option_layout, advance_next_reading;
    /**
     * Shuffled once in onCreateView and read from the front by qid, so each run takes questions in
     * a new random order without repeats.
     */
    List<AdavanceReadingGetSet> questionList;
    AdavanceReadingGetSet curruntQuiz;
    /**
     * Holds the text of the option tapped last, and keeps that value until another option is
     * tapped.
     */
    String fetchAnswer;
    AlertDialog.Builder dialogBuilder;
    SetImage setImage = SetImage.getInstance();
    byte []img;
    /**
     * The current question's four option texts in shuffled order. Index i is the text shown in the
     * i-th option box, which is how the click handlers map a tap back to an answer.
     */
    ArrayList<String> options = new ArrayList<>();
    Context mContext;
    View view;


    /**
     * No-argument constructor, used when the system re-creates the fragment. onCreateView then
     * sets mContext to the activity.
     */
    public AdvanceReadingFragment(){

    }
    /**
     * Keeps the given context for the AlertDialog.Builder in alert.
     */
    public AdvanceReadingFragment(Context mContext){
        this.mContext=mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContext == null) {
            mContext = requireContext();
        }
        view = inflater.inflate(R.layout.adavance_reading_quiz_layout, container, false);
        // The quit button opens the confirmation dialog in alert.
        view.findViewById(R.id.quit_quiz).setOnClickListener(this::alert);
        AdvanceReadingQuizDatabase databaseHelper = new AdvanceReadingQuizDatabase(getActivity());
        // The fragment needs a "level" argument. Its value is both the total shown in the counter
        // and the key submitAnswer branches on.
        level = getArguments().getString("level");


        // The list needs at least one question for get(0) below. submitAnswer reads up to index
        // level minus one, so it must also hold at least as many questions as the level count.
        questionList = databaseHelper.getAllReadingQuestions();
        Collections.shuffle(questionList);
        curruntQuiz = questionList.get(qid);

        advance_arabic_reading_question = view.findViewById(R.id.advance_arabic_reading_question);
        advance_reading_first_option_text = view.findViewById(R.id.advance_reading_first_option_text);
        advance_reading_english_question_text = view.findViewById(R.id.advance_reading_english_question_text);
        advance_reading_second_option_text = view.findViewById(R.id.advance_reading_second_option_text);
        advance_reading_third_option_image = view.findViewById(R.id.advance_reading_third_option_image);
        advance_reading_fourth_option_text = view.findViewById(R.id.advance_reading_fourth_option_text);
        // The hosting activity must implement UpdateFragmentInterface, or this cast throws
        // ClassCastException. alert uses it to leave the quiz.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();
        easy_total_correct_counter = view.findViewById(R.id.true_answer_counter);

        //Relative Layout Initialization
        advance_reading_first_option_layout = view.findViewById(R.id.advance_reading_first_option_layout);
        advance_reading_second_option_layout = view.findViewById(R.id.advance_reading_second_option_layout);
        advance_reading_third_option_layout = view.findViewById(R.id.advance_reading_third_option_layout);
        advance_reading_fourth_option_layout = view.findViewById(R.id.advance_reading_fourth_option_layout);

        // Shows progress as "qid of level", set at the end of each setImages call.
        visualtotalcounter = view.findViewById(R.id.listening_total_counter);
        firstoptionImage = view.findViewById(R.id.first_option_image);
        secondOptionImage = view.findViewById(R.id.second_option_image);
        thirdOptionImage = view.findViewById(R.id.third_option_image);
        fourthOptionImage = view.findViewById(R.id.forth_option_image);
        questiontext = view.findViewById(R.id.question_text);


        advance_next_reading = view.findViewById(R.id.advance_next_reading);
        // Each option handler follows one pattern. It shows Next and paints the tapped box green
        // if its text equals the answer. Otherwise it paints the box holding the answer green and
        // the tapped box red. It then records the text and makes the other three boxes
        // unclickable.
        advance_reading_first_option_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                advance_next_reading.setVisibility(View.VISIBLE);

                // Answers are matched by exact string equality, so ANSWER must equal one of OPTA
                // to OPTD character for character.
                if (curruntQuiz.getANSWER().equals(options.get(0))) {
                    advance_reading_first_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));

                } else {
                    // This chain finds the box that holds the right answer. If ANSWER matches none
                    // of the four texts, only the red box appears.
                    if (curruntQuiz.getANSWER().equals(options.get(0))) {
                        advance_reading_first_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));

                    } else if (curruntQuiz.getANSWER().equals(options.get(1))) {
                        advance_reading_second_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));


                    } else if (curruntQuiz.getANSWER().equals(options.get(2))) {
                        advance_reading_third_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));

                    } else if (curruntQuiz.getANSWER().equals(options.get(3))) {
                        advance_reading_fourth_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));
                    }

                    // In this branch the tapped box was already ruled out as the answer, so red
                    // and green never land on the same box.
                    advance_reading_first_option_layout.setBackground(getResources().getDrawable(R.drawable.plane_red_box));
                }
                // This text is what submitAnswer scores when Next is pressed.
                fetchAnswer = options.get(0);
                // The tapped box itself stays clickable. Tapping it again repeats the same
                // colouring and leaves fetchAnswer unchanged.
                advance_reading_fourth_option_layout.setClickable(false);
                advance_reading_second_option_layout.setClickable(false);
                advance_reading_third_option_layout.setClickable(false);
            }
        });
        // Same pattern as the first option, using index 1.
        advance_reading_second_option_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                advance_next_reading.setVisibility(View.VISIBLE);

                if (curruntQuiz.getANSWER().equals(options.get(1))) {
                    advance_reading_second_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));

                } else {
                    if (curruntQuiz.getANSWER().equals(options.get(0))) {
                        advance_reading_first_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));

                    } else if (curruntQuiz.getANSWER().equals(options.get(1))) {
                        advance_reading_second_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));


                    } else if (curruntQuiz.getANSWER().equals(options.get(2))) {
                        advance_reading_third_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));

                    } else if (curruntQuiz.getANSWER().equals(options.get(3))) {
                        advance_reading_fourth_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));
                    }

                    advance_reading_second_option_layout.setBackground(getResources().getDrawable(R.drawable.plane_red_box));
                }
                fetchAnswer = options.get(1);
                advance_reading_first_option_layout.setClickable(false);
                advance_reading_fourth_option_layout.setClickable(false);
                advance_reading_third_option_layout.setClickable(false);


            }
        });
        // Same pattern, using index 2.
        advance_reading_third_option_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                advance_next_reading.setVisibility(View.VISIBLE);


                if (curruntQuiz.getANSWER().equals(options.get(2))) {
                    advance_reading_third_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));

                } else {
                    if (curruntQuiz.getANSWER().equals(options.get(0))) {
                        advance_reading_first_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));

                    } else if (curruntQuiz.getANSWER().equals(options.get(1))) {
                        advance_reading_second_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));


                    } else if (curruntQuiz.getANSWER().equals(options.get(2))) {
                        advance_reading_third_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));

                    } else if (curruntQuiz.getANSWER().equals(options.get(3))) {
                        advance_reading_fourth_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));
                    }

                    advance_reading_third_option_layout.setBackground(getResources().getDrawable(R.drawable.plane_red_box));
                }
                fetchAnswer = options.get(2);
                advance_reading_first_option_layout.setClickable(false);
                advance_reading_second_option_layout.setClickable(false);
                advance_reading_fourth_option_layout.setClickable(false);

            }
        });
        // Same pattern, using index 3.
        advance_reading_fourth_option_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                advance_next_reading.setVisibility(View.VISIBLE);

                if (curruntQuiz.getANSWER().equals(options.get(3))) {
                    advance_reading_fourth_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));

                } else {
                    if (curruntQuiz.getANSWER().equals(options.get(0))) {
                        advance_reading_first_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));
                    } else if (curruntQuiz.getANSWER().equals(options.get(1))) {
                        advance_reading_second_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));
                    } else if (curruntQuiz.getANSWER().equals(options.get(2))) {
                        advance_reading_third_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));
                    } else if (curruntQuiz.getANSWER().equals(options.get(3))) {
                        advance_reading_fourth_option_layout.setBackground(getResources().getDrawable(R.drawable.green_plane_box));
                    }

                    advance_reading_fourth_option_layout.setBackground(getResources().getDrawable(R.drawable.plane_red_box));
                }
                fetchAnswer = options.get(3);
                advance_reading_first_option_layout.setClickable(false);
                advance_reading_second_option_layout.setClickable(false);
                advance_reading_third_option_layout.setClickable(false);

            }
        });

        advance_next_reading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh list is needed because setImages appends four options. Reusing the old
                // list would leave eight entries and shuffle the previous question's texts into
                // the boxes.
                options=new ArrayList<>();

                // Restores the blue boxes and their clickability before submitAnswer may draw the
                // next question.
                advance_reading_first_option_layout.setBackground(getResources().getDrawable(R.drawable.plane_blue_box));
                advance_reading_second_option_layout.setBackground(getResources().getDrawable(R.drawable.plane_blue_box));
                advance_reading_third_option_layout.setBackground(getResources().getDrawable(R.drawable.plane_blue_box));
                advance_reading_fourth_option_layout.setBackground(getResources().getDrawable(R.drawable.plane_blue_box));

                advance_reading_first_option_layout.setClickable(true);
                advance_reading_second_option_layout.setClickable(true);
                advance_reading_third_option_layout.setClickable(true);
                advance_reading_fourth_option_layout.setClickable(true);

                // Scoring happens only here, on Next, not on the option click. submitAnswer compares
                // against curruntQuiz before it may move on to the next question.
                submitAnswer(fetchAnswer);
                // Next hides again, so for the new question it reappears only after an option is
                // tapped.
                advance_next_reading.setVisibility(View.GONE);

            }
        });

        setImages();
        return view;
    }

    /**
     * Fills the screen from curruntQuiz and advances the counter. It must run exactly once per
     * question: it appends to options and increments qid, so a second call for the same question
     * would grow the list to eight and skip a number.
     */
    public void setImages() {

        advance_arabic_reading_question.setText(curruntQuiz.getARABICQUESTION());
        advance_reading_english_question_text.setText(curruntQuiz.getENGLSIHQUESTION());

        options.add(curruntQuiz.getOPTA());
        options.add(curruntQuiz.getOPTB());
        options.add(curruntQuiz.getOPTC());
        options.add(curruntQuiz.getOPTD());

        // Shuffling moves the right answer to a random box. The click handlers find it again by
        // comparing texts.
        Collections.shuffle(options);
        advance_reading_first_option_text.setText(options.get(0));
        advance_reading_second_option_text.setText(options.get(1));
        advance_reading_third_option_image.setText(options.get(2));
        advance_reading_fourth_option_text.setText(options.get(3));

        // All four boxes get one size: 14 only if every option is at most 20 characters, otherwise
        // 12. Example: texts of 8, 12, 25 and 5 characters give size 12 to all four.
        if (advance_reading_first_option_text.getText().length() <= 20 &&
                advance_reading_second_option_text.getText().length() <= 20 &&
                advance_reading_third_option_image.getText().length() <= 20 &&
                advance_reading_fourth_option_text.getText().length() <= 20) {
            advance_reading_first_option_text.setTextSize(14);
            advance_reading_second_option_text.setTextSize(14);
            advance_reading_third_option_image.setTextSize(14);
            advance_reading_fourth_option_text.setTextSize(14);
        } else {
            advance_reading_first_option_text.setTextSize(12);
            advance_reading_second_option_text.setTextSize(12);
            advance_reading_third_option_image.setTextSize(12);
            advance_reading_fourth_option_text.setTextSize(12);
        }
        // Incremented after display, so the first question shows "1 of 15", and qid then points at
        // the next unshown question.
        qid++;
        visualtotalcounter.setText(qid + " of " + level);
    }


    /**
     * Scores AnswerString against curruntQuiz, then either loads the question at qid or, once qid
     * reaches the level's count, opens the result screen. The branches for "15", "30" and "58"
     * differ only in the count and the readinglevel tag.
     */
    public void submitAnswer(String AnswerString) {

        // A null AnswerString counts as wrong, since String.equals returns false for null.
        if (curruntQuiz.getANSWER().equals(AnswerString)) {
            score++;
            easy_total_correct_counter.setText("" + score);

        }

        if (level.equals("15")) {

            // Example for level 15: after the first question qid is 1, so index 1 loads. After the
            // fifteenth question qid is 15 and the result screen opens, so exactly 15 questions
            // are shown.
            if (qid < 15) {
                curruntQuiz = questionList.get(qid);
                setImages();
            } else {
            Bundle bundle = new Bundle();
                // The result fragment receives the score, the level, a readinglevel tag naming the
                // difficulty and a back key. The arguments are attached before commit, so they are
                // present when that fragment starts.
                fragment = new AdvancereadingResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putInt("score", score);
                bundle.putString("readinglevel", "advance_easy_reading_level");
                bundle.putString("back", "reading");
                bundle.putString("level", level);
                fragment.setArguments(bundle);
            fragmentTransaction.commit();
        }}


       // Same flow for 30 questions, with the medium tag.
       if (level.equals("30")) {

            if (qid < 30) {
                curruntQuiz = questionList.get(qid);
                setImages();
            } else {
        Bundle bundle = new Bundle();
                fragment = new AdvancereadingResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putInt("score", score);
                bundle.putString("back", "reading");
                bundle.putString("readinglevel", "advance_medium_reading_level");
                bundle.putString("level", level);
                 fragment.setArguments(bundle);
                fragmentTransaction.commit();


    }}
       // Same flow for 58 questions, with the hard tag.
       if (level.equals("58")) {

            if (qid < 58) {
                curruntQuiz = questionList.get(qid);
                setImages();
            } else {
        Bundle bundle = new Bundle();
                fragment = new AdvancereadingResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putInt("score", score);
                bundle.putString("readinglevel", "advance_hard_reading_level");
                bundle.putString("back", "reading");
                bundle.putString("level", level);
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }}


    }

    /**
     * Quit confirmation. Yes asks the host activity, through updateFragment with the key
     * advancereadingback, to leave the quiz, then closes the dialog. No only closes it. Neither
     * path passes the score on.
     */
    public void alert(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.custom_alert_dialog, null);
        builder.setView(dialogView);
        LinearLayout yes = dialogView.findViewById(R.id.yes);
        LinearLayout no = dialogView.findViewById(R.id.no);
        // The listeners are set after show, but they act on views inflated above, so they still
        // receive clicks.
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               updateFragmentInterface.updateFragment("advancereadingback");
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
        // Reports the screen view on every resume, not only when the fragment is first created.
        MyApplication.getInstance().trackScreenView("Advance Reading Quiz Screen");
    }
}
