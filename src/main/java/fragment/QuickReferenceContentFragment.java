/*
 * Shows a menu of five chart options and, on a tap, swaps the home_fragment container to the
 * chosen chart. onCreateView inflates the layout, copies the four hard-coded sound-name arrays and
 * five string-array resources into ArrayLists, then attaches a click listener to each option. Each
 * of the four letter-chart listeners builds a Bundle holding a letter list, the sound list of the
 * same chart, a display name and a header, and hands it to a new QuickReferenceFragment. The
 * number option opens a ChartNumberFragment with an empty Bundle. The listeners only read lists
 * filled in onCreateView, so they rely on that method having run first.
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

import java.util.ArrayList;
import java.util.Arrays;

public class QuickReferenceContentFragment extends Fragment {

    RelativeLayout chart_number_option;
    RelativeLayout basic_chart_option;
    RelativeLayout fatha_chart_option;
    RelativeLayout kasra_chart_option;
    RelativeLayout damma_chart_option;
    ArrayList<String> chart_basic_alphbet;
    ArrayList<String> chart_fatha_alphbet;
    ArrayList<String> chart_damma_alpahbet=new ArrayList<String>();
    ArrayList<String> chart_kasra_alphabet;
    ArrayList<String> chart_sound_file;
    ArrayList<String> chart_basic_sound_array;
    ArrayList<String> chart_fatha_sound_array;
    ArrayList<String> chart_damma_sound_array;
    ArrayList<String> chart_kasra_sound_array;
    Context mContext;
    View view;
    Fragment fragment;
    UpdateFragmentInterface updateFragmentInterface;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    //Sounds Arrays
    String chart_basic_sound[]={"alif_basic.mp3","ba_basic.mp3","ta_basic.mp3","tha_basic.mp3","jeem_basic.mp3","hha_basic.mp3","kha_basic.mp3",
                                "dal_basic.mp3","thal_basic.mp3","ra_basic.mp3","zay_basic.mp3","seen_basic.mp3","sheen_basic.mp3","saad_basic.mp3",
                                "daad_basic.mp3","toh_basic.mp3","thoh_basic.mp3","ayn_basic.mp3","ghyan_basic.mp3","fa_basic.mp3",
                                "qaf_basic.mp3","kaf_basic.mp3","lam_basic.mp3","meem.mp3","noon_basic.mp3","ha_basic.mp3","wow_basic.mp3","ya_basic.mp3"};
    /**
     * Each of the four sound arrays holds 28 asset file names. QuickReferenceFragment plays the
     * name at the index of the tapped grid cell, so entry i must name the sound for entry i of the
     * matching letter resource array. A letter list longer than 28 makes a tap past the end throw
     * an IndexOutOfBoundsException.
     */
    String chart_fatha_sound[]={"alif_fatha.mp3","ba_fatha.mp3","ta_fatha.mp3","tha_fatha.mp3","jeem_fatha.mp3","hha_fatha.mp3","kha_fatha.mp3","dal_fatha.mp3","thal_fatha.mp3","ra_fatha.mp3","zay_fatha.mp3","seen_fatha.mp3",
            "sheen_fatha.mp3","saad_fatha.mp3","daad_fatha.mp3","toh_fatha.mp3","thoh_fatha.mp3","ayn_fatha_aa.mp3","ghayn_fatha.mp3","fa_fatha.mp3","qaf_fatha.mp3","kaf_fatha.mp3","lam_fatha.mp3","meem_fatha.mp3",
             "noon_fatha.mp3","ha_fatha.mp3","wow_fatha.mp3","ya_fatha.mp3"};
    String chart_kasra_sound[]={"alif_kasra.mp3","ba_kasra.mp3","ta_kasra.mp3","tha_kasra.mp3","jeem_kasra.mp3","hha_kasra.mp3","kha_kasra.mp3","dal_kasra.mp3","thal_kasra.mp3","ra_kasra.mp3","zay_kasra.mp3","seen_kasra.mp3"
            ,"sheen_kasra.mp3","saad_kasra.mp3","daad_kasra.mp3","toh_kasra.mp3","thoh_kasra.mp3","ayn_kasra.mp3","ghayn_kasra.mp3","fa_kasra.mp3","qaf_kasra.mp3","kaf_kasra.mp3","lam_kasra.mp3",
               "meem_kasra.mp3","noon_kasra.mp3","ha_kasra.mp3","wow_kasra.mp3","ya_kasra.mp3"};
    String chart_damma_sound[]={"alif_damma.mp3","ba_damma.mp3","ta_damma.mp3","tha_damma.mp3","jeem_damma.mp3","hha_damma.mp3","kha_damma.mp3","dal_damma.mp3","thal_damma.mp3","ra_damma.mp3","zay_damma.mp3","seen_damma.mp3"
           ,"sheen_damma.mp3","saad_damma.mp3","daad_damma.mp3","toh_damma.mp3","thoh_damma.mp3","ayn_damma.mp3","ghayn_damma.mp3","fa_damma.mp3","qaf_damma.mp3","kaf_damma.mp3","lam_damma.mp3","meem_damma.mp3"
            ,"noon_damma.mp3","ha_damma.mp3","wow_damma.mp3","ya_damma.mp3"
    };




    /**
     * The framework calls this public no-argument constructor when it recreates the fragment from
     * saved state, so mContext stays null on that path.
     */
    public QuickReferenceContentFragment() {

    }
    /**
     * Only stores the context. A fragment rebuilt by the framework comes through the no-argument
     * constructor instead, so this value is not carried over.
     */
    public QuickReferenceContentFragment(Context context)
    {
        mContext=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view=inflater.inflate(R.layout.quick_reference_content_layout,container,false);
        // The cast throws a ClassCastException if the host activity does not implement
        // UpdateFragmentInterface, so any activity hosting this fragment must implement it.
        updateFragmentInterface=(UpdateFragmentInterface)getActivity();
        //string to ArrayList Sound Arrays

        chart_basic_sound_array=new ArrayList<>(Arrays.asList(chart_basic_sound));
        // Arrays.asList gives a fixed-size List, not an ArrayList, while Bundle.putStringArrayList
        // needs an ArrayList, hence the copy for each sound array.
        chart_fatha_sound_array=new ArrayList<>(Arrays.asList(chart_fatha_sound));
        chart_kasra_sound_array=new ArrayList<>(Arrays.asList(chart_kasra_sound));
        chart_damma_sound_array=new ArrayList<>(Arrays.asList(chart_damma_sound));
        //chart Option initalize
        chart_number_option=view.findViewById(R.id.chart_number_option);

        // The five option views must exist in quick_reference_content_layout. A missing id gives
        // null here, and the setOnClickListener call below then throws.
        basic_chart_option=view.findViewById(R.id.basic_chart_option);
        fatha_chart_option=view.findViewById(R.id.fatha_chart_option);
        kasra_chart_option=view.findViewById(R.id.kasra_chart_option);
        damma_chart_option=view.findViewById(R.id.damma_chart_option);

        //Arabic Alphbet Array List.
        chart_basic_alphbet=new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.chart_basic_alphbet)));
        // Letter lists come from string-array resources, one per chart, and keep the resource
        // order, which must match the order of the corresponding sound array.
        chart_fatha_alphbet=new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.chart_fatha_alphbet)));
        chart_damma_alpahbet =new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.chart_damma_alpahbet)));
        chart_kasra_alphabet=new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.chart_kasra_alphabet)));
        chart_sound_file=new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.chart_sound_file)));

        // A fresh QuickReferenceFragment and Bundle are built on every tap, so repeated taps never
        // share argument state.
        basic_chart_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                fragment=new QuickReferenceFragment(getActivity());
                // getFragmentManager returns the manager that holds this fragment, so the replace
                // below swaps the fragment shown in R.id.home_fragment of that same manager.
                fragmentManager=getFragmentManager();
                fragmentTransaction=fragmentManager.beginTransaction();
                // No addToBackStack call is made, so the Back button does not return to this menu
                // by reversing the transaction.
                fragmentTransaction.replace(R.id.home_fragment,fragment);
                // The keys array, sounds, name and headder, including that spelling, must match
                // the reads in QuickReferenceFragment.onCreateView. Bundle getters return null for
                // a missing key.
                bundle.putStringArrayList("array",chart_basic_alphbet);
                bundle.putStringArrayList("sounds",chart_basic_sound_array);
                // name becomes the title text set on the chart screen.
                bundle.putString("name","Basic Alphabet");
                bundle.putString("headder","Basic");
                // Arguments go in before commit, which only schedules the transaction, so they are
                // in place when the new fragment's onCreateView runs.
                fragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        });
        fatha_chart_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                fragment=new QuickReferenceFragment(getActivity());
                fragmentManager=getFragmentManager();
                fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment,fragment);
                bundle.putStringArrayList("array",chart_fatha_alphbet);
                bundle.putStringArrayList("sounds",chart_fatha_sound_array);
                bundle.putString("name","Fatha Alphabet");
                bundle.putString("headder","Fatha");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        });
        kasra_chart_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                fragment=new QuickReferenceFragment(getActivity());
                fragmentManager=getFragmentManager();
                fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment,fragment);
                bundle.putStringArrayList("array",chart_kasra_alphabet);
                bundle.putStringArrayList("sounds",chart_kasra_sound_array);
                bundle.putString("name","Kasra Alphabet");
                bundle.putString("headder","Kasra");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        });
        damma_chart_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                fragment=new QuickReferenceFragment(getActivity());
                fragmentManager=getFragmentManager();
                fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment,fragment);
                bundle.putStringArrayList("array",chart_damma_alpahbet);
                bundle.putStringArrayList("sounds",chart_damma_sound_array);
                bundle.putString("name","Damma Alphabet");
                bundle.putString("headder","Damma");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        });
        // The number chart gets an empty Bundle: no letter or sound lists are passed, unlike the
        // four letter charts.
        chart_number_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                fragment=new ChartNumberFragment(getActivity());
                fragmentManager=getFragmentManager();
                fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment,fragment);
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        });
        return view;
    }
}
