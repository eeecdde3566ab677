/*
 * Runs a four-choice reading quiz with text options. onCreateView loads the question list from
 * QuizHelper, shuffles it and shows the first question through setImages. Tapping an option box
 * paints the correct box green (and, on a wrong pick, the tapped box red), stores the picked text
 * in fetchAnswer and disables the other boxes. Next resets the boxes and passes fetchAnswer to
 * submitAnswer, which scores it and either loads the next question through setImages or, once the
 * number of questions named by the level argument is reached, replaces the home container with
 * ResultFragment. The quit button opens a confirmation dialog that asks the host activity to
 * switch screens.
 */
package fragment;

import Database.QuizHelper;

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

import selnera.root.com.arabic.QuestionQuiz;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import views.DrMokouTextView;

public class EasyReadingFragment extends Fragment {
    View view;
    String level;
    DrMokouTextView visualtotalcounter;
    Context mContext;
    LayoutInflater inflaters;
    public static int count;
    int seletedIndexlevel = 15;
    QuestionQuiz curruntQuiz;
    List<QuestionQuiz> questionList;
    /**
     * Count of submitted picks that matched the answer; it is shown in the correct counter and
     * passed to ResultFragment under "score".
     */
    int score = 0;
    /**
     * Counts the questions shown so far: setImages raises it after filling the boxes, so the
     * question on screen is questionList.get(qid - 1) and submitAnswer fetches the next one at
     * index qid.
     */
    int qid = 0;
    RelativeLayout firstOption, secondOption, thirdOption, fourthOptoin,  next;
    UpdateFragmentInterface updateFragmentInterface;
    DrMokouTextView questiontext, easy_total_correct_counter, total_right_answer;
    DrMokouTextView firstoptionImage, secondOptionImage, thirdOptionImage, fourthOptionImage, imagenew;

    AlertDialog.Builder dialogBuilder;
    SetImage setImage = SetImage.getInstance();

    byte[] img;

    /**
     * fetchAnswer holds the text of the last tapped option until Next hands it to submitAnswer;
     * nothing clears it between questions.
     */
    String image0, image1, image2, image3, image4, fetchAnswer;
    /**
     * The current question's four option texts in shuffled order; indices 0 to 3 match the first
     * to fourth box, which is how each click handler compares a box with the answer.
     */
    ArrayList<String> options = new ArrayList<>();

    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    public EasyReadingFragment() {
    }

    public EasyReadingFragment(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment built with the no-argument constructor has no mContext yet, so the attached
        // context is used instead.
        if (mContext == null) {
            mContext = requireContext();
        }

        view = inflater.inflate(R.layout.easy_reading_quiz_layout, container, false);
        view.findViewById(R.id.quit_quiz).setOnClickListener(this::alert);
        QuizHelper db = new QuizHelper(getActivity());

        // getArguments must return a bundle, and "level" must be "15", "30" or "55" for
        // submitAnswer to move on; the same text is shown as the total in the counter.
        level = getArguments().getString("level");

        questionList = db.getAllQuestions();
        // One shuffle per view creation gives a fresh order each run; questions are then taken in
        // list order by qid, so none repeats within a run.
        Collections.shuffle(questionList);
        // qid is still 0 here, so the first shuffled question becomes current; setImages at the
        // end of this method displays it.
        curruntQuiz = questionList.get(qid);
        easy_total_correct_counter = view.findViewById(R.id.easy_total_correct_counter);
        // The cast throws ClassCastException unless the host activity implements
        // UpdateFragmentInterface, which the quit dialog uses.
        updateFragmentInterface = (UpdateFragmentInterface)getActivity();


        firstOption = view.findViewById(R.id.first_option_layout);
        secondOption = view.findViewById(R.id.second_option_layout);
        thirdOption = view.findViewById(R.id.third_option_layout);
        fourthOptoin = view.findViewById(R.id.fourth_option_layout);
        visualtotalcounter = view.findViewById(R.id.visual_total_counter);
        firstoptionImage = view.findViewById(R.id.first_option_image);
        secondOptionImage = view.findViewById(R.id.second_option_image);
        thirdOptionImage = view.findViewById(R.id.third_option_image);
        fourthOptionImage = view.findViewById(R.id.forth_option_image);
        questiontext = view.findViewById(R.id.question_text);
        next = view.findViewById(R.id.next);


        // Each box handler follows the same steps with its own index: a match at that index paints
        // the box green; otherwise the box holding the answer is found among the four and painted
        // green, and the tapped box red. For example, with the answer at index 2 and the first box
        // tapped, the third box turns green and the first turns red.
        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                next.setVisibility(View.VISIBLE);



                if (curruntQuiz.getANSWER().equals(options.get(0))) {
                    firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                } else {
                    if (curruntQuiz.getANSWER().equals(options.get(0))){
                        firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (curruntQuiz.getANSWER().equals(options.get(1))){
                        secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }  else if (curruntQuiz.getANSWER().equals(options.get(2))){
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }else if (curruntQuiz.getANSWER().equals(options.get(3))){
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }
                    firstOption.setBackground(getResources().getDrawable(R.drawable.red_box_with_red_cross));
                }

                // submitAnswer scores this text when Next is pressed.
                fetchAnswer =   options.get(0);

                // Disabling the other boxes keeps a second pick from changing fetchAnswer before
                // Next is pressed.
                fourthOptoin.setClickable(false);
                secondOption.setClickable(false);
                thirdOption.setClickable(false);


            }
        });
        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                next.setVisibility(View.VISIBLE);

                if (curruntQuiz.getANSWER().equals(options.get(1))) {
                    secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                } else {

                    if (curruntQuiz.getANSWER().equals(options.get(0))){
                        firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (curruntQuiz.getANSWER().equals(options.get(1))){
                        secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }  else if (curruntQuiz.getANSWER().equals(options.get(2))){
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }else if (curruntQuiz.getANSWER().equals(options.get(3))){
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }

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
            public void onClick(View view) {

                next.setVisibility(View.VISIBLE);

                if (curruntQuiz.getANSWER().equals(options.get(2))) {
                    thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                } else {

                    if (curruntQuiz.getANSWER().equals(options.get(0))){
                        firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (curruntQuiz.getANSWER().equals(options.get(1))){
                        secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }  else if (curruntQuiz.getANSWER().equals(options.get(2))){
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }else if (curruntQuiz.getANSWER().equals(options.get(3))){
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }

                    thirdOption.setBackground(getResources().getDrawable(R.drawable.red_box_with_red_cross));
                }

                fetchAnswer =   options.get(2);

                firstOption.setClickable(false);
                secondOption.setClickable(false);
                fourthOptoin.setClickable(false);


            }
        });
        fourthOptoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                next.setVisibility(View.VISIBLE);

                if (curruntQuiz.getANSWER().equals(options.get(3))) {
                    fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                } else {

                    if (curruntQuiz.getANSWER().equals(options.get(0))){
                        firstOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    } else if (curruntQuiz.getANSWER().equals(options.get(1))){
                        secondOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }  else if (curruntQuiz.getANSWER().equals(options.get(2))){
                        thirdOption.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }else if (curruntQuiz.getANSWER().equals(options.get(3))){
                        fourthOptoin.setBackground(getResources().getDrawable(R.drawable.green_box_with_right_mark));
                    }

                    fourthOptoin.setBackground(getResources().getDrawable(R.drawable.red_box_with_red_cross));
                }

                fetchAnswer =   options.get(3);

                firstOption.setClickable(false);
                secondOption.setClickable(false);
                thirdOption.setClickable(false);
            }
        });
        // Next is made visible by the box handlers and hidden again at the end of this handler, so
        // each tap-and-Next cycle submits one pick.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // options must be emptied before submitAnswer calls setImages, which adds four options;
                // otherwise the list would hold eight and the boxes would show stale options.
                options = new ArrayList<>();

                // Boxes go back to the plain background and become clickable before submitAnswer,
                // so the next question starts unmarked.
                firstOption.setBackground(getResources().getDrawable(R.drawable.blackbox));
                secondOption.setBackground(getResources().getDrawable(R.drawable.blackbox));
                thirdOption.setBackground(getResources().getDrawable(R.drawable.blackbox));
                fourthOptoin.setBackground(getResources().getDrawable(R.drawable.blackbox));

                firstOption.setClickable(true);
                secondOption.setClickable(true);
                thirdOption.setClickable(true);
                fourthOptoin.setClickable(true);




                    submitAnswer(fetchAnswer);



                // Hiding Next until another box is tapped stops the same pick from being submitted
                // twice.
                next.setVisibility(View.GONE);
            }
        });

        setImages();


        return view;
    }

    /**
     * Fills the question text and the four boxes from curruntQuiz, then advances qid and the
     * counter. It appends four entries and reads indices 0 to 3, so options must be empty when it
     * runs.
     */
    public void setImages() {
        questiontext.setText("Select : " + curruntQuiz.getQUESTION());
        options.add(curruntQuiz.getOPTA());
        options.add(curruntQuiz.getOPTB());
        options.add(curruntQuiz.getOPTC());
        options.add(curruntQuiz.getOPTD());

        // Shuffling places the correct option in a random box; the handlers find it by comparing
        // texts, not by position.
        Collections.shuffle(options);

        firstoptionImage.setText(options.get(0));
        secondOptionImage.setText(options.get(1));
        thirdOptionImage.setText(options.get(2));
        fourthOptionImage.setText(options.get(3));

        // Example with level "15": the first call makes qid 1 and shows "1 of 15", and the
        // fifteenth call shows "15 of 15".
        qid++;
        visualtotalcounter.setText(qid + " of " + level);
    }

    /**
     * Scores the pick against curruntQuiz, then branches on the level text. Worked example with
     * level "15": after the fifteenth question qid is 15, so qid < 15 fails and the result screen
     * opens; before that, qid indexes the next shuffled question. questionList must hold at least
     * as many questions as the level, or get throws IndexOutOfBoundsException. Any other level
     * text only scores and loads nothing further.
     */
    public void submitAnswer(String selectedAnswer) {


        if (curruntQuiz.getANSWER().equals(selectedAnswer)) {
            score++;
            // The counter shows only the number of correct picks, not the number answered.
            easy_total_correct_counter.setText(score + "");

        }

        if (level.equals("15")) {
            if (qid < 15) {
                curruntQuiz = questionList.get(qid);
                setImages();
            } else {

                // The result screen receives the score, the level text, "reading" under back, and
                // a readinglevel tag: easy for 15, medium for 30, hard for 55.
                Bundle bundle = new Bundle();
                fragment = new ResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes this fragment from R.id.home_fragment; with no addToBackStack
                // call, the transaction is not added to the back stack.
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putInt("score", score);
                bundle.putString("readinglevel","easyreadinglevel");
                bundle.putString("back","reading");
                bundle.putString("level",level);
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        }

        // The three level blocks differ only in the question limit and the readinglevel tag.
        if (level.equals("30")) {
            if (qid < 30) {
                curruntQuiz = questionList.get(qid);
                setImages();
            } else {
                Bundle bundle = new Bundle();
                fragment = new ResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putInt("score", score);
                bundle.putString("back","reading");
                bundle.putString("readinglevel","mediumreadinglevel");
                bundle.putString("level",level);
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        }
        if (level.equals("55")) {
            if (qid < 55) {
                curruntQuiz = questionList.get(qid);
                setImages();
            } else {
                Bundle bundle = new Bundle();
                fragment = new ResultFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putInt("score", score);
                bundle.putString("readinglevel","hardreadinglevel");
                bundle.putString("back","reading");
                bundle.putString("level",level);
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        }


    }


    /**
     * The dialog is built from mContext, set by the one-argument constructor or, for a fragment
     * the system rebuilt, by onCreateView.
     */
    public void alert(View view) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The custom layout supplies the yes and no areas; the builder gets no standard buttons,
        // so these views carry all the actions.
        View customLayout = getActivity().getLayoutInflater().inflate(R.layout.custom_alert_dialog, null);
        builder.setView(customLayout);

        LinearLayout yes = customLayout.findViewById(R.id.yes);
        LinearLayout no = customLayout.findViewById(R.id.no);
        // Listeners are attached after show; this works because the views belong to customLayout,
        // which was inflated above.
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes hands the "freereadingback" key to the host activity, which chooses the next
                // screen, then closes the dialog.
                updateFragmentInterface.updateFragment("freereadingback");
                alertDialog.dismiss();
            }

        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No only closes the dialog, so the score, qid and current question are kept.
                alertDialog.dismiss();

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to the app's analytics each time the fragment resumes.
        MyApplication.getInstance().trackScreenView("Easy Reading Quiz Screen");
    }
}
