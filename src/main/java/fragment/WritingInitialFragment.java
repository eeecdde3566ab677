/*
 * Runs the initial-form writing quiz. The learner draws on a SignatureClass pad, taps to compare
 * the saved bitmap with a stroke GIF, then taps again to load the next row from
 * WritingInitialDatabase. Its static qid is separate from WritingFinalFragment's, so each quiz
 * keeps its own position across instances. Questions are loaded only in onCreateView. After the
 * last index it swaps itself for WritingResultFragment in mode "initial", and the quit dialog's
 * Yes sends "c" to the host.
 */
package fragment;

import Database.WritingInitialDatabase;

import GetSet.ImageGetSet;
import GetSet.SignatureClass;
import GetSet.WritingInitialGetSet;

import adaptor.WritingGifViewInitial;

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

public class WritingInitialFragment extends Fragment
{
    /**
     * Shared across all instances and kept after this fragment is destroyed; it indexes both the
     * question rows and learn_gif_image_full, and the quit dialog's Yes resets it.
     */
    public static int qid = 0;
    public static String questionName = "";
    View view;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    ImageView charImageForWrite, char_image_for_write_next,writing_image;
    SignatureClass signatureClass;
    LinearLayout draq_pttern;
    WritingGifViewInitial gifView;
    Context mContext;
    RelativeLayout image_layout,writing_draw;
    WritingInitialDatabase writinginitialDatabase;
    WritingInitialGetSet currentQuestion;
    List<WritingInitialGetSet> questionList = new ArrayList<>();
    DrMokouTextView questionWriting,question_reset;
    String type;
    WritingCustomView writingCustomView;
    Bitmap bitmap;
    ImageGetSet imageGetSet = ImageGetSet.getInstance();
    Fragment resultFragment;
    public static int counter_initial = 0;
    UpdateFragmentInterface updateFragmentInterface;

    public WritingInitialFragment()
    {

    }

    /**
     * Sets mContext, which alert() builds its dialog from; a fragment rebuilt by the system takes
     * its activity in onCreateView.
     */
    public WritingInitialFragment( Context context)
    {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,ViewGroup viewGroup,Bundle bundle)
    {
        if (mContext == null) {
            // onCreateView runs only after attach, so requireContext returns the host here instead
            // of throwing.
            mContext = requireContext();
        }
        view = layoutInflater.inflate(R.layout.writin_initial_layout, viewGroup, false);
        view.findViewById(R.id.quit_quiz).setOnClickListener(this::alert);
        writingCustomView=new WritingCustomView(getActivity(), null);
        writinginitialDatabase=new WritingInitialDatabase(getActivity());
        charImageForWrite=view.findViewById(R.id.char_image_for_write);
        questionWriting=view.findViewById(R.id.question_writing);
        writing_image=view.findViewById(R.id.writing_image);
        image_layout=view.findViewById(R.id.image_layout);
        writing_draw=view.findViewById(R.id.writing_draw);
        question_reset=view.findViewById(R.id.question_reset);
        draq_pttern=view.findViewById(R.id.draq_pttern);
        signatureClass = new SignatureClass(getActivity(), null);
        char_image_for_write_next=view.findViewById(R.id.char_image_for_write_next);
        // The host must implement UpdateFragmentInterface, or this cast fails with
        // ClassCastException.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();
        draq_pttern.addView(signatureClass);
        questionList = writinginitialDatabase.getAllwritingQuizs();
        // With fewer than qid + 1 rows in the database, this throws IndexOutOfBoundsException
        // before the view is returned.
        currentQuestion = questionList.get(qid);
        questionName = currentQuestion.getWritingQuestion();
        questionWriting.setText(currentQuestion.getWritingQuestion());
        gifView = view.findViewById(R.id.stroke_image_show_initial);
        question_reset.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                signatureClass.clear();
            }
        });
        charImageForWrite.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Saving comes first so that getImage() on the next line reads the bitmap after
                // the pad has stored its drawing.
                signatureClass.save();
                bitmap=imageGetSet.getImage();
                // The stroke GIF of the shown letter: the questions run in the alphabet order of
                // learn_gif_image_full.
                gifView.setGIFResource(getResources().getIdentifier(
                        getResources().getStringArray(R.array.learn_gif_image_full)[qid], "raw", getActivity().getPackageName()));
                questionName=currentQuestion.getWritingQuestion();
                gifView.setVisibility(View.VISIBLE);
                writing_image.setImageBitmap(bitmap);
                image_layout.setVisibility(View.VISIBLE);
                writing_image.setVisibility(View.VISIBLE);
                gifView.setVisibility(View.VISIBLE);
                // Hides the drawing area and reset so the learner reviews the result instead of
                // drawing over it; next replaces the write button.
                writing_draw.setVisibility(View.GONE);
                question_reset.setVisibility(View.GONE);
                charImageForWrite.setVisibility(View.GONE);
                char_image_for_write_next.setVisibility(View.VISIBLE);
            }
        });

        char_image_for_write_next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // qid runs from 0 to 27, giving 28 questions: the tap after reviewing index 27
                // finds 27 > 26 and opens the results instead of reading a 29th row.
                if(qid>26)
                {
                    Bundle bundle = new Bundle();
                    resultFragment = new WritingResultFragment(getActivity());
                    fragmentManager = getFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.home_fragment, resultFragment);
                    // Set before commit, which executes later, so the result screen reads mode
                    // "initial" on creation.
                    bundle.putString("mode","initial");
                    resultFragment.setArguments(bundle);
                    fragmentTransaction.commit();
                }
                else
                {
                    // Clearing before the next question means each letter starts on an empty pad.
                    signatureClass.clear();
                    question_reset.setVisibility(View.VISIBLE);
                    charImageForWrite.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);
                    // Raised before questionList(qid) so the label moves to the new question.
                    qid = qid + 1;
                    writing_image.setVisibility(View.GONE);
                    image_layout.setVisibility(View.GONE);
                    writing_draw.setVisibility(View.VISIBLE);
                    char_image_for_write_next.setVisibility(View.GONE);
                    questionList(qid);
                }

            }
        });
        return view;
    }
    /**
     * The parameter hides the static qid but carries the same value; it refreshes currentQuestion,
     * the static questionName and the label.
     */
    public void questionList(int qid) {
        currentQuestion = questionList.get(qid);
        questionName = currentQuestion.getWritingQuestion();
        questionWriting.setText(questionName);

    }
    /**
     * Yes resets qid to 0, hands "c" (the writing hub) to the host and closes the dialog.
     * No only closes it.
     */
    public void alert(final View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.custom_alert_dialog, null);
        builder.setView(dialogView);
        LinearLayout yes=dialogView.findViewById(R.id.yes);
        LinearLayout no=dialogView.findViewById(R.id.no);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        yes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reset before leaving, so that reopening the quiz starts at the first question.
                qid=0;
                updateFragmentInterface.updateFragment("c");
                alertDialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                alertDialog.dismiss();
            }
        });

    }


}
