/*
 * Runs a letter-writing quiz one question at a time. The learner draws on a SignatureClass pad
 * placed inside draq_pttern, then taps to see the drawing (read back from the ImageGetSet
 * singleton) beside a stroke GIF, then taps again to move to the next question. The question index
 * qid is static, so it is shared by every instance and survives the fragment. onAttach and
 * onCreateView both load the list from WritingFinalDatabase and index it with qid. Past the last
 * index, the fragment replaces itself in home_fragment with WritingResultFragment in mode "final";
 * the quit dialog resets qid and hands control back to the host activity.
 */
package fragment;

import Database.WritingFinalDatabase;

import GetSet.ImageGetSet;
import GetSet.SignatureClass;
import GetSet.WritingFinalGetSet;

import adaptor.WritingGifViewFinal;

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

public class WritingFinalFragment extends Fragment
{
    /**
     * Index of the shown question into both questionList and learn_gif_image_full. It is static,
     * so a new instance resumes where the last one stopped; in this file only the quit dialog's
     * Yes sets it back to 0.
     */
    public static int qid = 0;
    /**
     * Text of the current question, refreshed every time currentQuestion changes; being public
     * static, it can be read without an instance.
     */
    public static String questionName = "";
    View view;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    ImageView charImageForWrite, char_image_for_write_next,writing_image;
    SignatureClass signatureClass;
    LinearLayout draq_pttern,mysignature;
    WritingGifViewFinal gifView;
    Context mContext;
    RelativeLayout image_layout,writing_draw;
    WritingFinalDatabase writingFinalDatabase;
    WritingFinalGetSet currentQuestion;
    List<WritingFinalGetSet> questionList = new ArrayList<>();
    DrMokouTextView questionWriting;
    String type;
    WritingCustomView writingCustomView;
    Bitmap bitmap;
    ImageGetSet imageGetSet = ImageGetSet.getInstance();
    Fragment resultFragment;
    DrMokouTextView question_reset;
    public static int counter_initial = 0;
    UpdateFragmentInterface updateFragmentInterface;

    public WritingFinalFragment()
    {

    }

    /**
     * Sets mContext, which alert() builds its dialog from; a fragment rebuilt by the system takes
     * its activity in onCreateView.
     */
    public WritingFinalFragment( Context context)
    {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,ViewGroup viewGroup,Bundle bundle)
    {
        if (mContext == null) {
            // requireContext throws IllegalStateException when the fragment is not attached, but
            // onCreateView only runs after attach, so it yields the host here.
            mContext = requireContext();
        }
        view = layoutInflater.inflate(R.layout.writing_final_layout, viewGroup, false);
        view.findViewById(R.id.quit_quiz).setOnClickListener(this::alert);
        writingCustomView=new WritingCustomView(getActivity(), null);
        writingFinalDatabase=new WritingFinalDatabase(getActivity());
        charImageForWrite=view.findViewById(R.id.char_image_for_write);
        questionWriting=view.findViewById(R.id.question_writing);
        writing_image=view.findViewById(R.id.writing_image);
        question_reset=view.findViewById(R.id.question_reset);
        // The host activity must implement UpdateFragmentInterface, or this cast throws
        // ClassCastException as soon as the view is built.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();
        draq_pttern=view.findViewById(R.id.draq_pttern);
        signatureClass = new SignatureClass(getActivity(), null);
        image_layout=view.findViewById(R.id.image_layout);
        writing_draw=view.findViewById(R.id.writing_draw);
        char_image_for_write_next=view.findViewById(R.id.char_image_for_write_next);
        // The pad lives inside draq_pttern, so hiding draq_pttern later hides the pad with it.
        draq_pttern.addView(signatureClass);
        questionList = writingFinalDatabase.getAllwritingQuizs();
        // Throws IndexOutOfBoundsException if the database returns qid or fewer rows.
        currentQuestion = questionList.get(qid);
        questionName = currentQuestion.getWritingQuestion();
        questionWriting.setText(currentQuestion.getWritingQuestion());
        gifView = view.findViewById(R.id.stroke_image_show_final);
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
                // save() is called before getImage() further down, so the bitmap shown is whatever
                // the ImageGetSet singleton holds once the pad has saved.
                signatureClass.save();
                // The stroke GIF of the shown letter: the questions run in the alphabet order of
                // learn_gif_image_full.
                gifView.setGIFResource(getResources().getIdentifier(
                        getResources().getStringArray(R.array.learn_gif_image_full)[qid], "raw", getActivity().getPackageName()));
                questionName=currentQuestion.getWritingQuestion();
                // Switches to the review state: pad, drawing area and reset are hidden, the
                // drawing and GIF are shown, and the write button gives way to the next button.
                draq_pttern.setVisibility(View.GONE);
                writing_draw.setVisibility(View.GONE);
                bitmap=imageGetSet.getImage();
                writing_image.setImageBitmap(bitmap);
                question_reset.setVisibility(View.GONE);
                image_layout.setVisibility(View.VISIBLE);
                writing_image.setVisibility(View.VISIBLE);
                gifView.setVisibility(View.VISIBLE);
                charImageForWrite.setVisibility(View.GONE);
                char_image_for_write_next.setVisibility(View.VISIBLE);
            }
        });

        char_image_for_write_next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The result screen comes after question index 27. At qid 26 a tap moves to 27;
                // answering 27 and tapping again gives 27 > 26, so 28 questions run. The list and
                // the GIF array both need at least 28 entries.
                if(qid>26)
                {
                    Bundle bundle = new Bundle();
                    resultFragment = new WritingResultFragment(getActivity());
                    fragmentManager = getFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.home_fragment, resultFragment);
                    // Arguments are attached before commit, which runs the transaction later, so
                    // WritingResultFragment sees mode "final" when it is created.
                    bundle.putString("mode","final");
                    resultFragment.setArguments(bundle);
                    fragmentTransaction.commit();


                } else
                {
                    signatureClass.clear();
                    writing_image.setVisibility(View.GONE);
                    charImageForWrite.setVisibility(View.VISIBLE);
                    draq_pttern.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);
                    image_layout.setVisibility(View.GONE);
                    writing_draw.setVisibility(View.VISIBLE);
                    // The increment must come before questionList(qid) so that the label shows the
                    // next question, not the one just answered.
                    qid= qid+ 1;
                    question_reset.setVisibility(View.VISIBLE);
                    char_image_for_write_next.setVisibility(View.GONE);
                    questionList(qid);
                }
            }
        });
        return view;
    }
    /**
     * The parameter shadows the static qid, but every caller passes that same value. It sets both
     * the static questionName and the visible label.
     */
    public void questionList(int qid) {
        currentQuestion = questionList.get(qid);
        questionName = currentQuestion.getWritingQuestion();
        questionWriting.setText(questionName);

    }
    /**
     * Loads the list and current question as soon as the fragment is attached, so questionName is
     * set before any view exists; onCreateView then loads the list again for its own use.
     */
    @Override
    public void onAttach(Context mContext)
    {
        super.onAttach(mContext);
        writingFinalDatabase=new WritingFinalDatabase(getActivity());
        questionList = writingFinalDatabase.getAllwritingQuizs();
        currentQuestion=questionList.get(qid);
        questionName=currentQuestion.getWritingQuestion();
    }
    /**
     * Yes resets qid to 0, hands "writingfinalback" to the host and closes the dialog.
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
                // The reset has to happen before updateFragment, so that the next
                // WritingFinalFragment opens on the first question instead of the abandoned one.
                qid=0;
                updateFragmentInterface.updateFragment("writingfinalback");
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
