/*
 * Runs a multiple-choice quiz over rows loaded from VisualQuizDatabase, shuffled once and shown in
 * order by index. Each question shows options A, B and C in a random order in the first three
 * slots and option D always in the fourth. Tapping a slot paints the result, locks the other three
 * slots, stores the choice in fetchAnswer and shows Next. Next resets the slots and calls
 * submitAnswer, which scores the choice and then either calls setImages for the next row or
 * replaces this screen with ResultFragment. qid, score, shuffledOptions and visulaquiz are shared
 * by every handler and change only through this Next → submitAnswer → setImages path.
 */
package fragment;

import Database.VisualQuizDatabase;

import GetSet.VisualQuiz;

import adaptor.SetImage;

import analytics.MyApplication;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import views.DrMokouTextView;

/**
 * Easy visual quiz.
 */
public class EasyVisualQuizFragment extends Fragment {
    DrMokouTextView firstoptionImage, secondOptionImage, thirdOptionImage, fourthOptionImage, questiontext;
    String image1, image2, image3, image4, image0, level;
    byte[] img;
    RelativeLayout firstOption, secondOption, thirdOption, fourthOptoin, next;
    View view;
    int score = 0;
    VisualQuiz visulaquiz;
    /**
     * visualtotalcounter and total_right_answer are both looked up from R.id.total_right_answer,
     * so they refer to the same view.
     */
    DrMokouTextView visualtotalcorrectcounter, visualtotalcounter, imagenew, total_right_answer;
    Context mContext;
    /**
     * Holds the text of the last tapped option; it is scored only when Next is pressed.
     */
    String fetchAnswer;
    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    UpdateFragmentInterface updateFragmentInterface;
    /**
     * Replaced in onCreateView by the shuffled database rows; the question for each step is read
     * from it at index qid.
     */
    List<VisualQuiz> visual_question_list = new ArrayList<>();
    /**
     * Counts the questions shown so far and is also the index of the next one, because setImages
     * increments it after display: the first question is index 0, qid becomes 1, and Next then
     * reads index 1.
     */
    int qid = 0;
    int seletedIndexlevel = 15;
    String quizType;
    SetImage setImage = SetImage.getInstance();
    /**
     * Options A, B and C in display order, so slot i shows and is checked against
     * shuffledOptions.get(i); option D never enters this list.
     */
    ArrayList<String> shuffledOptions = new ArrayList<>();

    /**
     * Leaves mContext null; only the other constructor sets it.
     */
    public EasyVisualQuizFragment() {
    }

    public EasyVisualQuizFragment(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Builds the view, loads and shuffles the questions, wires the four option slots and Next,
     * then shows the first question. The list must hold at least one row for get(0) to succeed.
     */
    @Override
    /** Visual quiz page. */
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.easy_visual_quiz_fragment_layout, container, false);
        visualtotalcorrectcounter = view.findViewById(R.id.visual_total_correct_counter);
        quizType = getArguments().getString("alphabetQuiz");
        VisualQuizDatabase visualQuizDatabase = new VisualQuizDatabase(getActivity());
        visulaquiz = new VisualQuiz();
        // getArguments() must be non-null here. Only "15", "30" and "55" are handled by submitAnswer;
        // any other level leaves the same question on screen after Next.
        level = getArguments().getString("level");

        // Shuffling here gives a new question order each time the view is created. Because rows
        // are then read in sequence, a run never repeats a row, but the table must hold at least
        // as many rows as the level number.
        visual_question_list = visualQuizDatabase.getAllVisualQuizs();
        Collections.shuffle(visual_question_list);
        // The cast throws ClassCastException unless the host activity implements
        // UpdateFragmentInterface.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();
        visulaquiz = visual_question_list.get(qid);
        firstOption = view.findViewById(R.id.visual_first_option_layout);
        secondOption = view.findViewById(R.id.visual_second_option_layout);
        thirdOption = view.findViewById(R.id.visual_third_option_layout);
        fourthOptoin = view.findViewById(R.id.visual_fourth_option_layout);

        visualtotalcounter = view.findViewById(R.id.total_right_answer);

        firstoptionImage = view.findViewById(R.id.visual_first_option_image);
        secondOptionImage = view.findViewById(R.id.visual_second_option_image);
        thirdOptionImage = view.findViewById(R.id.visual_third_option_image);
        fourthOptionImage = view.findViewById(R.id.visual_forth_option_image);
        questiontext = view.findViewById(R.id.visual_question_text);
        next = view.findViewById(R.id.visual_next);
        total_right_answer = view.findViewById(R.id.total_right_answer);

        firstOption.setOnClickListener(new View.OnClickListener() {
            /** On click first option method. */
            @Override
            public void onClick(View view) {
                next.setVisibility(view.VISIBLE);
                // On a wrong pick, the chain below paints the slot holding the correct answer
                // green. The tapped slot is then painted red last, so it always ends red.
                if (visulaquiz.getANSWER().equals(shuffledOptions.get(0))) {
                    firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                } else {
                    if (visulaquiz.getANSWER().equals(shuffledOptions.get(0))) {
                        firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (visulaquiz.getANSWER().equals(shuffledOptions.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (visulaquiz.getANSWER().equals(shuffledOptions.get(2))) {
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }
                    firstOption.setBackground(getResources().getDrawable(R.drawable.red_box_with_red_cross));
                }
                // Scoring waits for Next, so the player sees the colours before the score changes.
                fetchAnswer = shuffledOptions.get(0);

                // Locking the other three slots fixes the choice. The tapped slot stays clickable,
                // and a second tap repaints it the same way.
                fourthOptoin.setClickable(false);
                secondOption.setClickable(false);
                thirdOption.setClickable(false);
            }
        });
        secondOption.setOnClickListener(new View.OnClickListener() {
            /** On click second option. */
            @Override
            public void onClick(View view) {
                next.setVisibility(view.VISIBLE);
                if (visulaquiz.getANSWER().equals(shuffledOptions.get(1))) {
                    secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                } else {
                    if (visulaquiz.getANSWER().equals(shuffledOptions.get(0))) {
                        firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (visulaquiz.getANSWER().equals(shuffledOptions.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (visulaquiz.getANSWER().equals(shuffledOptions.get(2))) {
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }
                    secondOption.setBackground(getResources().getDrawable(R.drawable.red_box_with_red_cross));
                }
                fetchAnswer = shuffledOptions.get(1);
                firstOption.setClickable(false);

                fourthOptoin.setClickable(false);
                thirdOption.setClickable(false);
            }
        });
        thirdOption.setOnClickListener(new View.OnClickListener() {
            @Override
            /** On click third option value */
            public void onClick(View view) {
                next.setVisibility(view.VISIBLE);
                if (visulaquiz.getANSWER().equals(shuffledOptions.get(2))) {
                    thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                } else {
                    if (visulaquiz.getANSWER().equals(shuffledOptions.get(0))) {
                        firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (visulaquiz.getANSWER().equals(shuffledOptions.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (visulaquiz.getANSWER().equals(shuffledOptions.get(2))) {
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }
                    thirdOption.setBackground(getResources().getDrawable(R.drawable.red_box_with_red_cross));
                }
                fetchAnswer = shuffledOptions.get(2);
                firstOption.setClickable(false);
                secondOption.setClickable(false);
                fourthOptoin.setClickable(false);
            }
        });
        fourthOptoin.setOnClickListener(new View.OnClickListener() {
            @Override
            /** On click fourth option value */

            public void onClick(View view) {
                next.setVisibility(view.VISIBLE);
                // The fourth slot is checked against getOPTD rather than shuffledOptions because
                // option D is never shuffled.
                if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {
                    fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                } else {
                    if (visulaquiz.getANSWER().equals(shuffledOptions.get(0))) {
                        firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (visulaquiz.getANSWER().equals(shuffledOptions.get(1))) {
                        secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (visulaquiz.getANSWER().equals(shuffledOptions.get(2))) {
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (visulaquiz.getANSWER().equals(visulaquiz.getOPTD())) {
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }
                    fourthOptoin.setBackground(getResources().getDrawable(R.drawable.red_box_with_red_cross));
                }
                // For the fourth slot, the stored answer is option D itself.
                fetchAnswer = visulaquiz.getOPTD();
                firstOption.setClickable(false);
                secondOption.setClickable(false);
                thirdOption.setClickable(false);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            /** On click next button gives more question */
            public void onClick(View view) {
                // setImages appends to this list. A fresh list makes sure it holds only the next
                // question's three options. After the last question it stays empty, because
                // setImages is not called then.
                shuffledOptions = new ArrayList<>();
                firstOption.setBackground(getResources().getDrawable(R.drawable.blackbox));
                secondOption.setBackground(getResources().getDrawable(R.drawable.blackbox));
                thirdOption.setBackground(getResources().getDrawable(R.drawable.blackbox));
                fourthOptoin.setBackground(getResources().getDrawable(R.drawable.blackbox));
                firstOption.setClickable(true);
                secondOption.setClickable(true);
                thirdOption.setClickable(true);

                fourthOptoin.setClickable(true);
                // Submitting after the slots are reset means the next question appears on plain,
                // clickable slots. Hiding Next keeps it hidden until another option is tapped.
                submitAnswer(fetchAnswer);
                next.setVisibility(view.GONE);
            }
        });
        // Shows the question at index 0 and advances qid to 1.
        setImages();
        return view;
    }

    /** Shows the current question and its shuffled options. */
    public void setImages() {
        // setImages fills shuffledOptions and sets each slot's text size by option length, so
        // callers must pass it an empty list.
        questiontext.setText("Select : " + visulaquiz.getQUESTION());
        shuffledOptions.add(visulaquiz.getOPTA());
        shuffledOptions.add(visulaquiz.getOPTB());
        shuffledOptions.add(visulaquiz.getOPTC());
        Collections.shuffle(shuffledOptions);

        // Only the first three options are shuffled; option4 always comes from OPTD.
        String option1 = shuffledOptions.get(0);
        String option2 = shuffledOptions.get(1);
        String option3 = shuffledOptions.get(2);
        String option4 = visulaquiz.getOPTD();
        // Options of at most one char get size 27 and longer ones get 17. For example, "ab" has
        // length 2 and gets 17.
        if (option1.length() > 1) {
            firstoptionImage.setText(option1);
            firstoptionImage.setTextSize(17);
        } else {
            firstoptionImage.setText(option1);
            firstoptionImage.setTextSize(27);
        }
        if (option2.length() > 1) {
            secondOptionImage.setText(option2);
            secondOptionImage.setTextSize(17);
        } else {
            secondOptionImage.setText(option2);
            secondOptionImage.setTextSize(27);
        }
        if (option3.length() > 1) {
            thirdOptionImage.setText(option3);
            thirdOptionImage.setTextSize(17);
        } else {
            thirdOptionImage.setText(option3);
            thirdOptionImage.setTextSize(27);
        }
        // This string is two chars long, so the length rule above gives it 17. These checks reset
        // it to 27, the size used for single-char options.
        if (option1.equals("هـ")) {
            firstoptionImage.setText(option1);
            firstoptionImage.setTextSize(27);
        }
        if (option2.equals("هـ")) {
            secondOptionImage.setText(option2);
            secondOptionImage.setTextSize(27);
        }
        if (option3.equals("هـ")) {
            thirdOptionImage.setText(option3);
            thirdOptionImage.setTextSize(27);
        }
        // Both inner branches use size 15, so any option D longer than one char gets 15, and a
        // one-char option D gets 30.
        if (option4.length() > 1) {
            if (option4.equals("None of these")) {
                fourthOptionImage.setText(visulaquiz.getOPTD());
                fourthOptionImage.setTextSize(15);
            } else {
                fourthOptionImage.setText(visulaquiz.getOPTD());
                fourthOptionImage.setTextSize(15);
            }
        } else {
            fourthOptionImage.setText(visulaquiz.getOPTD());
            fourthOptionImage.setTextSize(30);
        }

        // qid is incremented only after the question is shown, so the counter reads for example "1
        // of 15" on the first question of level "15".
        qid++;
        visualtotalcounter.setText(qid + " of " + level);
    }

    /** Scores the given answer, then shows the next question or the result screen. */
    public void submitAnswer(String fetchAnswer) {
        // The comparison is exact string equality; a null fetchAnswer never matches. The score
        // label changes only on a correct answer.
        if (visulaquiz.getANSWER().equals(fetchAnswer)) {
            score++;
            visualtotalcorrectcounter.setText("" + score);
        }

        // In each level branch, while qid is below the level number, the row at index qid is shown
        // next. For level "15", after the 15th question setImages has set qid to 15, and 15 < 15
        // is false, so the result screen opens.
        if (level.equals("15")) {
            if (qid < 15) {
                visulaquiz = visual_question_list.get(qid);
                setImages();
            } else {
                Bundle bundle = new Bundle();
                // ResultFragment replaces whatever is in R.id.home_fragment. It receives score,
                // level, back "visual" and a readinglevel value that differs per level.
                fragment = new ResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putInt("score", score);
                bundle.putString("level", level);
                bundle.putString("back", "visual");
                bundle.putString("readinglevel", "easyalphabetlevel");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        }
        // Same flow as level "15", with 30 questions and the readinglevel value
        // "mediumalphabetlevel".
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
                bundle.putString("back", "visual");
                bundle.putString("readinglevel", "mediumalphabetlevel");
                bundle.putString("level", level);
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        }
        // Same flow with 55 questions and "hardalphabetlevel"; here "back" is put into the bundle
        // after setArguments.
        if (level.equals("55")) {
            if (qid < 55) {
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
                bundle.putString("readinglevel", "hardalphabetlevel");
                fragment.setArguments(bundle);
                bundle.putString("back","visual");
                fragmentTransaction.commit();
            }
        }
    }

    /** Tracks this screen view. */
    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to the app's analytics tracker each time the fragment resumes.
        MyApplication.getInstance().trackScreenView("Easy Visual Quiz Screen");
    }
}
