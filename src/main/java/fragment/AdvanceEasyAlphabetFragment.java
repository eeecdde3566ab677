/*
 * Runs one round of a four-choice alphabet quiz. onCreateView loads every question from the
 * database, shuffles them, wires the four option boxes and the Next button, then shows the first
 * question through setImages(). A tap on an option colours the boxes, stores the picked text in
 * fetchAnswer and locks the other boxes. Next resets the boxes and the options list, then
 * submitAnswer() scores the pick. It then either loads the question at qid or, once qid reaches
 * the level count, replaces this fragment with AdvanceResultFragment. qid, options and curruntQuiz
 * are shared by all these steps, so setImages() must follow every change of curruntQuiz.
 */
package fragment;

import Database.AdavnceVisualQuizDatabase;

import GetSet.AdavnceVisualQuizGetSet;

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

/**
 * The host activity must implement UpdateFragmentInterface and hold a container with id
 * home_fragment, because onCreateView casts the activity and submitAnswer() swaps fragments inside
 * that container.
 */
public class AdvanceEasyAlphabetFragment extends Fragment {

    View view;
    DrMokouTextView total_right_answer, easy_total_correct_counter, firstoptionImage,
            secondOptionImage, thirdOptionImage, fourthOptionImage, imagenew, questiontext,
            visualtotalcounter;

    /**
     * All questions returned by the database, shuffled each time the view is created;
     * submitAnswer() reads them by index qid, so this order decides the round.
     */
    List<AdavnceVisualQuizGetSet> questionList;
    AlertDialog.Builder dialogBuilder;
    /**
     * Question on screen; the click handlers, setImages() and submitAnswer() all read it, so it
     * must change only together with a setImages() call.
     */
    AdavnceVisualQuizGetSet curruntQuiz;
    /**
     * Text of the last picked option. The fourth box stores getOPTD() here because option D has no
     * entry in options.
     */
    String fetchAnswer;
    LayoutInflater inflaters;
    /**
     * score counts correct answers. qid is the index of the next question to load, already moved
     * past the one on screen by setImages().
     */
    int score = 0, qid = 0, seletedIndexlevel = 15;
    public static int count;
    byte[] img;
    SetImage setImage = SetImage.getInstance();
    /**
     * Texts of options A, B and C at indexes 0 to 2. Option D is never added and is read straight
     * from curruntQuiz wherever it is needed.
     */
    ArrayList<String> options = new ArrayList<>();
    RelativeLayout firstOption, secondOption, thirdOption, fourthOptoin, next;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    Fragment fragment;
    String image0, image1, image2, image3, image4, level;
    UpdateFragmentInterface updateFragmentInterface;
    /**
     * Context for the quit dialog, set by the one-argument constructor or filled in by
     * onCreateView.
     */
    Context  mContext;


    /**
     * Sets mContext, which alert() uses to build its dialog; a fragment rebuilt by the system
     * takes its activity in onCreateView instead.
     */
    public AdvanceEasyAlphabetFragment(Context context){
        super();
        mContext=context;

    }

    /**
     * No-argument constructor that Android uses when it recreates the fragment; mContext stays
     * null until onCreateView fills it.
     */
    public AdvanceEasyAlphabetFragment()

    {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Covers the no-argument path, so alert() has a context whenever the view exists.
        if (mContext == null) {
            mContext = requireContext();
        }
        view = inflater.inflate(R.layout.advance_easy_reading_layout, container, false);
        // The quit button opens the confirm dialog in alert() rather than leaving at once.
        view.findViewById(R.id.quit_quiz).setOnClickListener(this::alert);
        AdavnceVisualQuizDatabase advanceVisualQuizDatabase = new AdavnceVisualQuizDatabase(getActivity());
        // The arguments must carry "level". The same string sets the round length in submitAnswer()
        // and the total shown in the counter.
        level = getArguments().getString("level");
        // The cast throws ClassCastException unless the host activity implements
        // UpdateFragmentInterface; alert() needs it to leave the quiz.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();
        questionList = advanceVisualQuizDatabase.getAllVisualQuizs();
        // Shuffling in place gives each round a new question order. The list must hold at least as
        // many questions as the level number, since submitAnswer() reads by index up to that count
        // minus one.
        Collections.shuffle(questionList);
        // qid is 0 here, so the first shuffled question is shown; setImages() then moves qid to 1.
        curruntQuiz = questionList.get(qid);

        easy_total_correct_counter = view.findViewById(R.id.advance_easy_total_correct_counter);
        firstOption = view.findViewById(R.id.advance_first_option_layout);
        secondOption = view.findViewById(R.id.advance_second_option_layout);
        thirdOption = view.findViewById(R.id.advance_third_option_layout);
        fourthOptoin = view.findViewById(R.id.advance_fourth_option_layout);
        visualtotalcounter = view.findViewById(R.id.advance_visual_total_counter);
        firstoptionImage = view.findViewById(R.id.advance_first_option_image);
        secondOptionImage = view.findViewById(R.id.advance_second_option_image);
        thirdOptionImage = view.findViewById(R.id.advance_third_option_image);
        fourthOptionImage = view.findViewById(R.id.advance_forth_option_image);
        questiontext = view.findViewById(R.id.advance_question_text);
        next = view.findViewById(R.id.advance_next);


        // All four handlers follow one pattern. If the tapped box's text equals the answer, that
        // box turns green. Otherwise the chain finds the box that holds the answer and turns it
        // green, then the tapped box turns red.
        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next appears only once an answer is picked, so submitAnswer() always receives the
                // choice made for the question on screen.
                next.setVisibility(View.VISIBLE);

                if (curruntQuiz.getANSWER().equals(options.get(0))) {
                    firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                } else {

                    if (curruntQuiz.getANSWER().equals(options.get(0))) {
                        firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (curruntQuiz.getANSWER().equals(options.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (curruntQuiz.getANSWER().equals(options.get(2))) {
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (curruntQuiz.getANSWER().equals(curruntQuiz.getOPTD())) {
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }

                    // Set after the green search, so the tapped wrong box ends up red even when
                    // the chain matched no box.
                    firstOption.setBackground(getResources().getDrawable(R.drawable.red_box_with_red_cross));
                }

                // Stored for submitAnswer(). The tapped box stays clickable, so a second tap
                // repeats the same colouring and keeps the same answer.
                fetchAnswer = options.get(0);

                // Locking the other three boxes allows one answer per question; Next makes them
                // clickable again.
                fourthOptoin.setClickable(false);
                secondOption.setClickable(false);
                thirdOption.setClickable(false);

            }
        });

        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next.setVisibility(View.VISIBLE);

                if (curruntQuiz.getANSWER().equals(options.get(1))) {
                    secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                } else {

                    if (curruntQuiz.getANSWER().equals(options.get(0))) {

                        firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));

                    } else if (curruntQuiz.getANSWER().equals(options.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));


                    } else if (curruntQuiz.getANSWER().equals(options.get(2))) {

                        thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));

                    } else if (curruntQuiz.getANSWER().equals(curruntQuiz.getOPTD())) {

                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));

                    }


                    // Red goes on the tapped box last, after the correct box has been marked
                    // green.
                    secondOption.setBackground(getResources().getDrawable(R.drawable.red_box_with_red_cross));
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

                if (curruntQuiz.getANSWER().equals(options.get(2))) {
                    thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                } else {
                    if (curruntQuiz.getANSWER().equals(options.get(0))) {
                        firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (curruntQuiz.getANSWER().equals(options.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (curruntQuiz.getANSWER().equals(options.get(2))) {
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (curruntQuiz.getANSWER().equals(curruntQuiz.getOPTD())) {
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }

                    // Same order as the other handlers: the correct box turns green first, then
                    // the tapped wrong box turns red.
                    thirdOption.setBackground(getResources().getDrawable(R.drawable.red_box_with_red_cross));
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

                // Option D is compared through getOPTD() because options holds only A to C.
                if (curruntQuiz.getANSWER().equals(curruntQuiz.getOPTD())) {

                    fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));

                } else {
                    if (curruntQuiz.getANSWER().equals(options.get(0))) {
                        firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (curruntQuiz.getANSWER().equals(options.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (curruntQuiz.getANSWER().equals(options.get(2))) {
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (curruntQuiz.getANSWER().equals(curruntQuiz.getOPTD())) {
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }


                    fourthOptoin.setBackground(getResources().getDrawable(R.drawable.red_box_with_red_cross));
                }

                // The stored answer comes from getOPTD(), since there is no options entry for this
                // box.
                fetchAnswer = curruntQuiz.getOPTD();

                firstOption.setClickable(false);
                secondOption.setClickable(false);
                thirdOption.setClickable(false);
            }
        });

        //SUBMIT
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list must be emptied before submitAnswer() runs. setImages() appends three
                // entries, and a list left unreset would keep the old question at indexes 0–2.
                options = new ArrayList<>();
                // Backgrounds and clickability are reset before submitAnswer(), so the next
                // question starts with neutral, tappable boxes. On the last question the fragment
                // is replaced anyway.
                firstOption.setBackground(getResources().getDrawable(R.drawable.blackbox));
                secondOption.setBackground(getResources().getDrawable(R.drawable.blackbox));
                thirdOption.setBackground(getResources().getDrawable(R.drawable.blackbox));
                fourthOptoin.setBackground(getResources().getDrawable(R.drawable.blackbox));

                firstOption.setClickable(true);
                secondOption.setClickable(true);
                thirdOption.setClickable(true);
                fourthOptoin.setClickable(true);

                // fetchAnswer holds the pick from the tap that revealed Next.
                submitAnswer(fetchAnswer);
                // Hidden again until an option is picked for the new question.
                next.setVisibility(View.GONE);

            }
        });


        setImages();


        return view;


    }


    /**
     * Shows curruntQuiz: the question text, the three option texts from options and option D, each
     * with a text size chosen from its content; then it advances qid and the counter. It appends
     * to options, so the list must be empty on entry, as it is from the field start and after
     * Next.
     */
    public void setImages() {

        questiontext.setText("Select : " + curruntQuiz.getQUESTION());


        options.add(curruntQuiz.getOPTA());
        options.add(curruntQuiz.getOPTB());
        options.add(curruntQuiz.getOPTC());

        // Texts longer than 2 characters get size 17 so longer entries fit, and shorter ones get
        // 30. For example, a one-character letter shows at 30 and a five-character word at 17.
        String firstImage = options.get(0);

        if (firstImage.length() > 2) {

            firstoptionImage.setText(firstImage);
            firstoptionImage.setTextSize(17.0f);

        } else {
            firstoptionImage.setText(firstImage);
            firstoptionImage.setTextSize(30.0f);

        }


        String secondImage = options.get(1);

        if (secondImage.length() > 2) {

            secondOptionImage.setText(secondImage);
            secondOptionImage.setTextSize(17.0f);

        } else {
            secondOptionImage.setText(secondImage);
            secondOptionImage.setTextSize(30.0f);


        }


        String thirdImage = options.get(2);

        if (thirdImage.length() > 2) {

            thirdOptionImage.setText(thirdImage);
            thirdOptionImage.setTextSize(17.0f);

        } else {
            thirdOptionImage.setText(thirdImage);
            thirdOptionImage.setTextSize(30.0f);


        }
        // These exact strings get 27 whatever size the length check chose, because these checks
        // run after it and overwrite the size.
        if (firstImage.equals("هـَ")) {
            firstoptionImage.setText(firstImage);
            firstoptionImage.setTextSize(27.0f);

        }
        if (secondImage.equals("هـَ")) {
            secondOptionImage.setText(secondImage);
            secondOptionImage.setTextSize(27.0f);

        }
        if (thirdImage.equals("هـَ")) {
            thirdOptionImage.setText(thirdImage);
            thirdOptionImage.setTextSize(27.0f);

        }
        if (firstImage.equals("هـُ")) {
            firstoptionImage.setText(firstImage);
            firstoptionImage.setTextSize(27.0f);

        }
        if (secondImage.equals("هـُ")) {
            secondOptionImage.setText(secondImage);
            secondOptionImage.setTextSize(27.0f);

        }
        if (thirdImage.equals("هـُ")) {
            thirdOptionImage.setText(thirdImage);
            thirdOptionImage.setTextSize(27.0f);

        }
        if (firstImage.equals("هـِ")) {
            firstoptionImage.setText(firstImage);
            firstoptionImage.setTextSize(27.0f);

        }
        if (secondImage.equals("هـِ")) {

            secondOptionImage.setText(secondImage);
            secondOptionImage.setTextSize(27.0f);


        }
        if (thirdImage.equals("هـِ")) {
            thirdOptionImage.setText(thirdImage);
            thirdOptionImage.setTextSize(27.0f);

        }


        // Both inner branches set the same text and size, so any option D longer than one
        // character shows at 15, and a one-character D shows at 30.
        if (curruntQuiz.getOPTD().length() > 1) {
            if (curruntQuiz.getOPTD().equals("None of these")) {

                fourthOptionImage.setText(curruntQuiz.getOPTD());
                fourthOptionImage.setTextSize(15.0f);

            } else {
                fourthOptionImage.setText(curruntQuiz.getOPTD());
                fourthOptionImage.setTextSize(15.0f);

            }
        } else {
            fourthOptionImage.setText(curruntQuiz.getOPTD());
            fourthOptionImage.setTextSize(30.0f);


        }

        // qid now points past the shown question, so the counter reads from 1. After the first
        // question, level "25" shows "1 of 25".
        qid++;
        visualtotalcounter.setText(qid + " of " + level);


    }


    /**
     * Scores ans against curruntQuiz, then loads the next question or ends the round, depending on
     * level. Trace for "25": the first setImages() sets qid to 1. Each answer loads
     * questionList.get(qid), and setImages() adds 1. After the 25th answer qid is 25, the qid < 25
     * check fails, and the result screen opens after 25 questions.
     */
    public void submitAnswer(String ans) {
        // equals returns false for a null ans, so an empty pick scores nothing; the counter text
        // changes only on a correct answer.
        if (curruntQuiz.getANSWER().equals(ans)) {

            score++;
            easy_total_correct_counter.setText(score + "");
        }





        // Only "25", "50" and "83" have branches. For any other level string the score is updated
        // but no new question is loaded and no result screen opens.
        if (level.equals("25")) {
            if (qid < 25) {

                curruntQuiz = questionList.get(qid);
                setImages();

            } else {
                // The result fragment gets the score, a readinglevel label chosen per level, the
                // back target and the level. It then replaces this fragment in home_fragment.
                Bundle bundle = new Bundle();
                fragment = new AdvanceResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putInt("score", score);
                bundle.putString("readinglevel", "advance_easy_alphabet_level");
                bundle.putString("back", "advance_alphabet");
                bundle.putString("level", level);
                fragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        }
        // Same flow as the "25" branch with a limit of 50; only the readinglevel label differs.
        if (level.equals("50")) {
            if (qid < 50) {

                curruntQuiz = questionList.get(qid);
                setImages();

            } else {
                Bundle bundle = new Bundle();
                fragment = new AdvanceResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putInt("score", score);
                bundle.putString("back", "advance_alphabet");

                bundle.putString("readinglevel", "advance_medium_alphabet_level");
                bundle.putString("level", level);
                fragment.setArguments(bundle);
                fragmentTransaction.commit();


            }
        }

        // Same flow with a limit of 83. The shuffled list must hold at least 83 questions, or
        // questionList.get(qid) throws before the round ends.
        if (level.equals("83")) {
            if (qid < 83) {
                curruntQuiz = questionList.get(qid);

                setImages();

            } else {
                Bundle bundle = new Bundle();
                fragment = new AdvanceResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putInt("score", score);
                bundle.putString("readinglevel", "advance_hard_alphabet_level");
                bundle.putString("back", "advance_alphabet");
                bundle.putString("level", level);
                fragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        }

    }


    /**
     * Confirms quitting. Yes tells the host activity through updateFragment("advancevisualback")
     * and closes the dialog; no only closes it. The builder uses mContext, and the yes handler
     * uses updateFragmentInterface, so both need onCreateView to have run first.
     */
    public void alert(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View mView = getActivity().getLayoutInflater().inflate(R.layout.custom_alert_dialog, null);
        builder.setView(mView);
        final LinearLayout yes = mView.findViewById(R.id.yes);
        final LinearLayout no = mView.findViewById(R.id.no);
        final AlertDialog dialog = builder.create();
        dialog.show();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateFragmentInterface.updateFragment("advancevisualback");
                dialog.dismiss();

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes this screen name to MyApplication's trackScreenView each time the fragment
        // resumes, including on return from the background.
        MyApplication.getInstance().trackScreenView("Advance Easy Alphabet Screen"); }
}
