/*
 * Shows the writing hub: four entries, for isolated, initial, medial and final letter forms, each
 * with a badge. A badge becomes writing_tick when the private "result" preferences hold
 * "isolatednice", "initialnice", "medialnice" or "finalnice" under badge, badge1, badge2 and
 * badge3 respectively. The preferences are read each time the view is created, so returning here
 * shows badges earned since. Tapping an entry replaces this fragment in home_fragment with that
 * form's quiz fragment, built with the activity as its context and an empty Bundle.
 */
package fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.root.moko.R;

public class WritingFragment extends Fragment
{
    View view;
    Context mContext;
    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    RelativeLayout basic_writing,writing_initial,writing_medial,writing_final;
    ImageView writing_basic_badge,writing_initial_badge,writing_medial_badge,writinal_final_badge;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Filled from the "result" preferences with "" as the default, so a missing key simply leaves
     * the badge image unchanged.
     */
    String isolatedBadge,initialBadge,medialBadge,finalBadge;
    UpdateFragmentInterface updateFragmentInterface;

    public WritingFragment()
    {

    }

    /**
     * Sets mContext, which onCreateView reads the preferences through (the activity when the
     * system rebuilt the fragment).
     */
    public WritingFragment(Context context)
    {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,ViewGroup viewGroup,Bundle bundle)
    {
        if (mContext == null) {
            mContext = requireContext();
        }
        view = layoutInflater.inflate(R.layout.writing_content_layout, viewGroup, false);
        basic_writing=view.findViewById(R.id.basic_writing);
        writing_initial=view.findViewById(R.id.writing_initial);
        writing_medial=view.findViewById(R.id.writing_medial);
        writing_final=view.findViewById(R.id.writing_final);

        writing_basic_badge=view.findViewById(R.id.writing_basic_badge);
        writing_initial_badge=view.findViewById(R.id.writing_initial_badge);
        writing_medial_badge=view.findViewById(R.id.writing_medial_badge);
        writinal_final_badge=view.findViewById(R.id.writinal_final_badge);
        // mContext comes from the constructor or from requireContext above, so it is non-null by
        // this point.
        sharedPreferences = mContext.getSharedPreferences("result", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        isolatedBadge=sharedPreferences.getString("badge","");
        initialBadge=sharedPreferences.getString("badge1","");
        medialBadge=sharedPreferences.getString("badge2","");
        finalBadge=sharedPreferences.getString("badge3","");
        // The string compared is never null, thanks to the "" default; any other stored value
        // leaves the default badge image in place.
        if(initialBadge.equals("initialnice"))
        {
            writing_initial_badge.setImageResource(R.drawable.writing_tick);
        }
        if(medialBadge.equals("medialnice"))
        {
            writing_medial_badge.setImageResource(R.drawable.writing_tick);
        }
        if(isolatedBadge.equals("isolatednice"))
        {
            writing_basic_badge.setImageResource(R.drawable.writing_tick);
        }
        if(finalBadge.equals("finalnice"))
        {
            writinal_final_badge.setImageResource(R.drawable.writing_tick);
        }
        // Cast from the host activity; it throws ClassCastException if the activity does not
        // implement UpdateFragmentInterface.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();



        basic_writing.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                {
                    Bundle bundle = new Bundle();
                    // The activity is passed in so the quiz fragment has a context for its dialogs
                    // before it is attached.
                    fragment = new WritingQuizFragment(getActivity());
                    fragmentManager = getFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // replace removes this hub from home_fragment, and with no addToBackStack the
                    // fragment back stack cannot restore it; returning here goes through the host.
                    fragmentTransaction.replace(R.id.home_fragment, fragment);
                    fragment.setArguments(bundle);
                    fragmentTransaction.commit();
                }

            }
        });
        writing_initial.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                fragment = new WritingInitialFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                fragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        });
        writing_medial.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                fragment = new WritingQuizMedialFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                fragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        });
        writing_final.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                // This is a new instance, yet it opens on the static qid that WritingFinalFragment
                // last held, not necessarily on question 0.
                fragment = new WritingFinalFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                fragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        });
       return view;
    }

}
