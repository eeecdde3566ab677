/*
 * Runs the isolated-form writing quiz one question at a time. The learner draws a letter on a
 * SignatureClass pad, presses the check image to see the drawing beside the stroke GIF, then
 * presses next to move on. The current question index is the static qid, so it outlives any single
 * fragment instance; onAttach and onCreateView both load the list from WritingIsolatedDatabase and
 * read entry qid. The screen swaps between a drawing state and a review state by toggling
 * visibilities. After the last question it replaces the home_fragment container with
 * WritingResultFragment in "isolated" mode.
 */
package fragment;

import Database.WritingIsolatedDatabase;

import GetSet.ImageGetSet;
import GetSet.SignatureClass;
import GetSet.WritingISolatedGetSet;

import adaptor.WritingGifView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import views.DrMokouTextView;

public class WritingQuizFragment extends Fragment {
    View view;
    ImageView charImageForWrite, writing_image, char_image_for_write_next;
    /**
     * Static copy of the shown question text, refreshed whenever the question changes and readable
     * from outside the fragment.
     */
    public static String questionName = "";
    WritingIsolatedDatabase writingIsolatedDatabase;
    WritingISolatedGetSet writingISolatedGetSet;
    LinearLayout draq_pttern;
    /**
     * Static, so it is shared by every instance and written by WritingResultFragment too. It
     * indexes both the question list and the GIF name array, and only the "yes" choice in alert()
     * and the result screen's buttons set it back to 0.
     */
    public static int qid;
    SignatureClass signatureClass;
    WritingCustomView writingCustomView;
    DrMokouTextView questionWriting, question_reset;
    public static int counter;
    List<WritingISolatedGetSet> questionList = new ArrayList<>();
    WritingGifView gifView;



    String type;
    UpdateFragmentInterface updateFragmentInterface;


    RelativeLayout writing_draw, image_layout;
    Bitmap bitmap;
    Fragment resultFragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    ImageGetSet imageGetSet = ImageGetSet.getInstance();
    Context mContext;


    /**
     * Sets mContext, which alert() builds its dialog on; a fragment rebuilt by the system takes
     * its activity in onCreateView.
     */
    public WritingQuizFragment(Context context) {
        mContext = context;
    }


    public WritingQuizFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // The no-argument constructor leaves mContext null, for example when the system recreates
        // the fragment, so the attached context fills it before alert() needs it.
        if (mContext == null) {
            mContext = requireContext();
        }
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.writing_quiz_layout, container, false);
        view.findViewById(R.id.quit_quiz).setOnClickListener(this::alert);
        writingCustomView = new WritingCustomView(getActivity(), null);
        writingIsolatedDatabase = new WritingIsolatedDatabase(getActivity());
        charImageForWrite = view.findViewById(R.id.char_image_for_write);

        questionWriting = view.findViewById(R.id.question_writing);
        writing_image = view.findViewById(R.id.writing_image);
        question_reset = view.findViewById(R.id.question_reset);
        writing_draw = view.findViewById(R.id.writing_draw);
        image_layout = view.findViewById(R.id.image_layout);

        signatureClass = new SignatureClass(getActivity(), null);
        draq_pttern = view.findViewById(R.id.draq_pttern);
        // Cast without a check: the host activity must implement UpdateFragmentInterface, or this
        // throws ClassCastException.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();
        char_image_for_write_next = view.findViewById(R.id.char_image_for_write_next);

        // The pad is built in code and placed in the draq_pttern container; clear() and save()
        // below act on this same instance.
        draq_pttern.addView(signatureClass);
        questionList = writingIsolatedDatabase.getAllwritingQuizs();
        // qid must be a valid index into the list here; after a reset it is 0, the first question.
        writingISolatedGetSet = questionList.get(qid);
        questionName = writingISolatedGetSet.getWritingQuestion();
        questionWriting.setText(writingISolatedGetSet.getWritingQuestion());
        gifView = view.findViewById(R.id.stroke_image_show_write);



        question_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wipes the pad only; qid stays the same, so the learner redraws the same letter.
                signatureClass.clear();
            }
        });

        charImageForWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save() runs before the read from the shared ImageGetSet singleton, so the review
                // shows the bitmap held there after the save.
                signatureClass.save();
                bitmap = imageGetSet.getImage();
                // The stroke GIF of the shown letter: the questions run in the alphabet order of
                // learn_gif_image_full.
                gifView.setGIFResource(getResources().getIdentifier(
                        getResources().getStringArray(R.array.learn_gif_image_full)[qid], "raw", getActivity().getPackageName()));
                // From here on the screen is in the review state: the pad and reset button hide,
                // the drawn bitmap and stroke GIF show, and only the next button remains to press.
                gifView.setVisibility(View.VISIBLE);
                writing_draw.setVisibility(View.GONE);
                writing_image.setImageBitmap(bitmap);
                writing_image.setVisibility(View.VISIBLE);
                image_layout.setVisibility(View.VISIBLE);
                charImageForWrite.setVisibility(View.GONE);
                question_reset.setVisibility(View.GONE);
                char_image_for_write_next.setVisibility(View.VISIBLE);

            }
        });

        char_image_for_write_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result screen opens only once qid is above 26. For example, at qid 26 a
                // press raises it to 27 and loads that question; the next press opens the results.
                if (qid > 26) {
                    Bundle bundle = new Bundle();
                    resultFragment = new WritingResultFragment(getActivity());
                    fragmentManager = getFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.home_fragment, resultFragment);
                    bundle.putString("mode", "isolated");
                    // The "mode" argument is set before commit(), so the result fragment finds it
                    // when it builds its view and stores the isolated badge.
                    resultFragment.setArguments(bundle);
                    fragmentTransaction.commit();
                } else {
                    // Back to the drawing state with an empty pad; qid is raised before
                    // questionList() so the shown text matches the new index.
                    signatureClass.clear();
                    question_reset.setVisibility(View.VISIBLE);
                    charImageForWrite.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);
                    qid++;
                    image_layout.setVisibility(View.GONE);
                    writing_draw.setVisibility(View.VISIBLE);
                    writing_image.setVisibility(View.GONE);
                    char_image_for_write_next.setVisibility(View.GONE);
                    questionList(qid);
                }
            }
        });

        return view;
    }


    /**
     * Reads question qid from the list loaded earlier and shows its text. It writes to
     * questionWriting, so it works only after onCreateView has run; the parameter hides the static
     * field of the same name.
     */
    public void questionList(int qid) {
        writingISolatedGetSet = questionList.get(qid);
        questionName = writingISolatedGetSet.getWritingQuestion();
        questionWriting.setText(questionName);
    }

    @Override
    public void onAttach(Context context) {
        // Runs before onCreateView, so questionName already holds the current question before any
        // view exists; onCreateView then loads the list again.
        super.onAttach(context);
        writingIsolatedDatabase = new WritingIsolatedDatabase(getActivity());
        questionList = writingIsolatedDatabase.getAllwritingQuizs();
        writingISolatedGetSet = questionList.get(qid);
        questionName = writingISolatedGetSet.getWritingQuestion();
    }

    /**
     * Back-confirmation dialog. "yes" resets qid and asks the host to switch with
     * "writingisolatedback"; "no" keeps the quiz where it is.
     */
    public void alert(View view) {


        // The dialog is built on mContext while its layout comes from the activity's inflater.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_alert_dialog, null);
        builder.setView(dialogView);
        final LinearLayout yes = dialogView.findViewById(R.id.yes);
        final LinearLayout no = dialogView.findViewById(R.id.no);
        final AlertDialog alertDialog = builder.create();
        // Showing before the listeners are set is fine: they go on the yes and no views, which
        // already exist in the inflated layout.
        alertDialog.show();


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // qid is reset before the host switches screens, so the quiz starts at its first
                // question when opened again.
                qid = 0;
                updateFragmentInterface.updateFragment("writingisolatedback");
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
