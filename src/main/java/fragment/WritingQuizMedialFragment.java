/*
 * Runs the medial-form writing quiz: the learner draws each letter on a SignatureClass pad, checks
 * it against a stroke GIF, then moves to the next one. The static qid holds the position across
 * instances; onAttach and onCreateView each load the list from WritingMedialDatabase and read
 * entry qid into currentQuestion. Two click handlers flip the layout between drawing and review by
 * changing visibilities. Once qid passes 26, next replaces home_fragment with
 * WritingResultFragment in "medial" mode, while the quit dialog resets qid and sends control back
 * to the host.
 */
package fragment;

import Database.WritingMedialDatabase;

import GetSet.ImageGetSet;
import GetSet.SignatureClass;
import GetSet.WritingMedialGetSet;

import adaptor.WriteGifViewMedial;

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

public class WritingQuizMedialFragment extends Fragment {
    View view;
    ImageView charImageForWrite, writing_image, char_image_for_write_next;
    /**
     * Static text of the current question, updated with each change of question and open to other
     * classes.
     */
    public static String questionName = "";
    WritingMedialDatabase writingmedialDatabase;
    WritingMedialGetSet currentQuestion;
    LinearLayout draq_pttern;
    /**
     * Shared by all instances and also reset by WritingResultFragment. The same value picks the
     * entry in questionList and the name in learn_gif_image_full.
     */
    public static int qid;
    public static int counter_initial;
    SignatureClass signatureClass;
    WritingCustomView writingCustomView;
    DrMokouTextView questionWriting, question_reset;
    List<WritingMedialGetSet> questionList = new ArrayList<>();
    WriteGifViewMedial gifView;
    String type;
    UpdateFragmentInterface updateFragmentInterface;
    RelativeLayout writing_draw, image_layout;
    Fragment resultFragment;
    Bitmap bitmap;
    Context mContext;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    ImageGetSet imageGetSet = ImageGetSet.getInstance();


    /**
     * Sets mContext (onCreateView sets the activity when the system rebuilt the fragment). The
     * dialog in alert() is built on it.
     */
    public WritingQuizMedialFragment(Context context) {
        mContext = context;
    }



    public WritingQuizMedialFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // mContext is null when the no-argument constructor was used, so the attached context is
        // taken here; alert() builds its dialog on it.
        if (mContext == null) {
            mContext = requireContext();
        }
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.writing_medial_layout, container, false);
        view.findViewById(R.id.quit_quiz).setOnClickListener(this::alert);
        writingCustomView = new WritingCustomView(getActivity(), null);
        writingmedialDatabase = new WritingMedialDatabase(getActivity());
        charImageForWrite = view.findViewById(R.id.char_image_for_write);
        questionWriting = view.findViewById(R.id.question_writing);
        writing_image = view.findViewById(R.id.writing_image);
        question_reset = view.findViewById(R.id.question_reset);
        draq_pttern = view.findViewById(R.id.draq_pttern);
        char_image_for_write_next = view.findViewById(R.id.char_image_for_write_next);
        writing_draw = view.findViewById(R.id.writing_draw);
        image_layout = view.findViewById(R.id.image_layout);

        // The list is loaded before currentQuestion reads index qid from it, so qid must be within
        // its size.
        questionList = writingmedialDatabase.getAllwritingQuizs();
        draq_pttern = view.findViewById(R.id.draq_pttern);
        signatureClass = new SignatureClass(getActivity(), null);
        // The host activity must implement UpdateFragmentInterface; the unchecked cast fails with
        // ClassCastException otherwise.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();

        currentQuestion = questionList.get(qid);
        questionName = currentQuestion.getWritingQuestion();
        questionWriting.setText(currentQuestion.getWritingQuestion());

        // The pad goes into the draq_pttern container; the reset, check and next handlers all use
        // this one instance.
        draq_pttern.addView(signatureClass);

        question_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the drawing but leaves qid alone, giving another try at the same letter.
                signatureClass.clear();
            }
        });

        gifView = view.findViewById(R.id.stroke_image_show_medial);

        charImageForWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is read from the ImageGetSet singleton after save() has run, and that
                // bitmap is what the review shows.
                signatureClass.save();
                bitmap = imageGetSet.getImage();
                // The stroke GIF of the shown letter: the questions run in the alphabet order of
                // learn_gif_image_full.
                gifView.setGIFResource(getResources().getIdentifier(
                        getResources().getStringArray(R.array.learn_gif_image_full)[qid], "raw", getActivity().getPackageName()));
                writing_image.setImageBitmap(bitmap);
                writing_draw.setVisibility(View.GONE);
                questionName = currentQuestion.getWritingQuestion();
                // Review state: the pad and reset button are hidden, the drawing, stroke GIF and
                // image layout are shown, and the next button replaces the check button.
                gifView.setVisibility(View.VISIBLE);
                writing_image.setVisibility(View.VISIBLE);
                image_layout.setVisibility(View.VISIBLE);
                question_reset.setVisibility(View.GONE);
                charImageForWrite.setVisibility(View.GONE);
                char_image_for_write_next.setVisibility(View.VISIBLE);

            }
        });

        char_image_for_write_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Results appear only when qid is above 26. Example: a press at qid 26 moves to
                // question 27, and the press after that opens the result screen.
                if (qid > 26) {
                    Bundle bundle = new Bundle();
                    resultFragment = new WritingResultFragment(getActivity());
                    fragmentManager = getFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.home_fragment, resultFragment);
                    // Set on the bundle before commit(), so WritingResultFragment can read
                    // "medial" and save the medial badge.
                    bundle.putString("mode", "medial");
                    resultFragment.setArguments(bundle);
                    fragmentTransaction.commit();
                } else {
                    signatureClass.clear();
                    charImageForWrite.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);
                    writing_draw.setVisibility(View.VISIBLE);

                    // Raised before questionList() so the new question text and the next GIF
                    // lookup use the same index.
                    qid++;
                    question_reset.setVisibility(View.VISIBLE);
                    image_layout.setVisibility(View.GONE);
                    char_image_for_write_next.setVisibility(View.GONE);
                    questionList(qid);
                }
            }
        });
        return view;

    }


    /**
     * Moves currentQuestion to index qid and shows its text. It touches questionWriting, so it
     * must run after onCreateView; the parameter shadows the static field.
     */
    public void questionList(int qid) {
        currentQuestion = questionList.get(qid);
        questionName = currentQuestion.getWritingQuestion();
        questionWriting.setText(questionName);
    }

    @Override
    public void onAttach(Context context) {
        // onAttach precedes onCreateView, so questionName is set for the current qid before any
        // view is created.
        super.onAttach(context);
        writingmedialDatabase = new WritingMedialDatabase(getActivity());
        questionList = writingmedialDatabase.getAllwritingQuizs();
        currentQuestion = questionList.get(qid);
        questionName = currentQuestion.getWritingQuestion();
    }
    /**
     * Confirmation dialog for leaving the quiz. "yes" resets qid and sends "writingmedialback"
     * to the host; "no" keeps the quiz where it is.
     */
    public void alert(View view) {

        // Built on mContext, with the dialog layout inflated by the activity's inflater.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_alert_dialog, null);
        builder.setView(dialogView);
        final LinearLayout yes = dialogView.findViewById(R.id.yes);
        final LinearLayout no = dialogView.findViewById(R.id.no);
        final AlertDialog alertDialog = builder.create();
        // The yes and no views already exist in the inflated layout, so wiring them after show()
        // still works.
        alertDialog.show();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the host changes screens, so a later visit begins at question 0.
                qid = 0;
                updateFragmentInterface.updateFragment("writingmedialback");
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
