/*
 * Offers a choice between the two quiz kinds and swaps the chosen screen into the home_fragment
 * container. The alphabet row opens AlphabetQuizFragment with empty "level" and "statusText"
 * arguments, and the reading row opens ReadingQuizFragment with no arguments. Neither transaction
 * adds a back stack entry.
 */
package fragment;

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

public class ReafingQuizContentFragment  extends Fragment {
    View view;
    RelativeLayout alphabet_quiz,reading_quiz;
    UpdateFragmentInterface updateFragmentInterface;
    Fragment fragment ;
    FragmentManager fragmentManager ;
    FragmentTransaction fragmentTransaction;
    Context mContext;

    public ReafingQuizContentFragment() {
    }

    /**
     * Stores the given context in mContext, while onCreateView itself works from getActivity.
     */
    public ReafingQuizContentFragment(Context context) {
        this.mContext =context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.reading_quiz_fragment,null);
        alphabet_quiz=view.findViewById(R.id.alphabet_quiz);
        reading_quiz=view.findViewById(R.id.reading_layouts);
        // The host activity must implement UpdateFragmentInterface, or this cast throws
        // ClassCastException.
        updateFragmentInterface= (UpdateFragmentInterface) getActivity();

        alphabet_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                fragment= new AlphabetQuizFragment(getActivity());
                fragmentManager       =  getFragmentManager();
                fragmentTransaction  = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment,fragment);
                // Both keys are set to empty strings rather than left out, so the alphabet quiz
                // reads "" for each of them.
                bundle.putString("level","");
                bundle.putString("statusText","");


                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        });
        reading_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the activity fills ReadingQuizFragment's mContext, so its onCreateView
                // skips the requireContext fallback.
                fragment= new ReadingQuizFragment(getActivity());
                fragmentManager       =  getFragmentManager();
                fragmentTransaction  = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment,fragment);
                fragmentTransaction.commit();
            }
        });
        return  view;
    }
}
