/*
 * Builds the alphabet quiz menu, with three basic visual levels and three advanced levels that
 * open only once the "itempurchased" flag in the "result" preferences is true. onCreateView
 * inflates the layout, reads that flag and the stored quiz results, and sets each level's badge
 * image from them. Tapping a level swaps this fragment out of the home_fragment container for a
 * quiz fragment and passes a level string in its arguments. The purchase entry points call
 * purcahseActivity.purchasedItem() and then read the flag again, so the screen unlocks only if the
 * flag is true at that moment.
 */
package fragment;

import analytics.MyApplication;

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

import views.DrMokouTextView;

public class AlphabetQuizFragment extends Fragment {

    /**
     * The basic visual level rows, the advanced level rows, the advanced section header and the
     * panel shown while advanced content is locked; all are bound in onCreateView.
     */
    RelativeLayout visual_easy_layout,visual_medium_layout,visual_hard_layout,advance_easy_quiz_basic_word,advance_medium_quiz_basic_word,advance_hard_quiz_basic_word,advance_word,unlock_content_layout;

    /**
     * Badge images for the six levels; each keeps its layout image unless a stored result names
     * one of the three known grades.
     */
    ImageView easy_radio_button_alphabet,medium_radio_button_alphabet,hard_radio_button_alphabet,advance_alphabet_easy_radio_button,advance_alphabet_medium_radio_button,advance_alphabet_hard_radio_button;

    ImageView alphabet_image_pro,pro_icon_alphabet;

    DrMokouTextView advance_word_text;

    /**
     * Root of the inflated layout; it is returned from onCreateView and every view lookup is made
     * on it.
     */
    View view;
    UpdateFragmentInterface updateFragmentInterface;

    String level;
    String alphabeteasyQuiz,quiz_result_for_badges1;
    String alphabetmediumQuiz,quiz_result_for_badges2;
    String alphabethardQuiz,quiz_result_for_badges3;

    String advancealphabeteasyQuiz,quiz_result_advance_badges1,advancealphabethardQuiz,quiz_result_advance_badges3;
    String advancealphabetmediumQuiz,quiz_result_advance_badges2,statusText;

    /**
     * Scratch fields shared by every click handler; each handler overwrites them before committing
     * its own replace transaction.
     */
    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Cached copy of the "itempurchased" preference; it is read once during setup and read again
     * after each purchase attempt.
     */
    boolean itemPurchased;
    PurcahseActivity purcahseActivity;

    /**
     * Context used only for getSharedPreferences; without it onCreateView would throw when it
     * reads preferences.
     */
    Context mContext;

    public AlphabetQuizFragment() {
    }

    /**
     * onCreateView reads preferences through mContext. After the no-argument constructor it takes
     * the activity there.
     */
    public AlphabetQuizFragment(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // When the framework recreates the fragment it uses the no-argument constructor, so
        // mContext is null and is filled from the attached context here.
        if (mContext == null) {
            mContext = requireContext();
        }

        view=inflater.inflate(R.layout.reading_quiz_practice_layout,null);
        visual_easy_layout=view.findViewById(R.id.visual_easy_layout);
        visual_medium_layout=view.findViewById(R.id.visual_medium_layout);
        visual_hard_layout=view.findViewById(R.id.visual_hard_layout);

        advance_word_text=view.findViewById(R.id.advance_word_text);
        alphabet_image_pro=view.findViewById(R.id.alphabet_image_pro);
        unlock_content_layout=view.findViewById(R.id.unlock_content_layout);


        // The host activity must implement UpdateFragmentInterface, or this cast throws
        // ClassCastException.
        updateFragmentInterface=(UpdateFragmentInterface)getActivity();

        purcahseActivity = new PurcahseActivity(getActivity());

        sharedPreferences = mContext.getSharedPreferences("result", Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
        itemPurchased=sharedPreferences.getBoolean("itempurchased",false);

        easy_radio_button_alphabet=view.findViewById(R.id.easy_radio_button_alphabet);
        medium_radio_button_alphabet=view.findViewById(R.id.medium_radio_button_alphabet);
        hard_radio_button_alphabet=view.findViewById(R.id.hard_radio_button_alphabet);

        //for pro icon
        pro_icon_alphabet=view.findViewById(R.id.pro_icon_alphabet);

        //for advance Alphabet
        advance_alphabet_easy_radio_button=view.findViewById(R.id.advance_alphabet_easy_radio_button);
        advance_alphabet_medium_radio_button=view.findViewById(R.id.advance_alphabet_medium_radio_button);
        advance_alphabet_hard_radio_button=view.findViewById(R.id.advance_alphabet_hard_radio_button);

        advance_word=view.findViewById(R.id.advance_word);
        advance_easy_quiz_basic_word=view.findViewById(R.id.advance_easy_alphabet_quiz_basic_word);
        advance_medium_quiz_basic_word=view.findViewById(R.id.advance_medium_alphabet_quiz_basic_word);
        advance_hard_quiz_basic_word=view.findViewById(R.id.advance_hard_alphabet_quiz_basic_word);
        // On a successful purchase the fragment is replaced with a fresh AlphabetQuizFragment, so
        // onCreateView runs again and draws the unlocked state from the stored flag.
        advance_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purcahseActivity.purchasedItem();
                itemPurchased=sharedPreferences.getBoolean("itempurchased",false);
                if(itemPurchased){
                    fragment = new AlphabetQuizFragment(getActivity());
                    fragmentManager = getFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.home_fragment, fragment);
                    fragmentTransaction.commit();
                }
            }
        });
        // Unlocks the advanced rows in place, without rebuilding the fragment; it does nothing
        // once itemPurchased is already true.
        alphabet_image_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!itemPurchased){
                    purcahseActivity.purchasedItem();
                    itemPurchased=sharedPreferences.getBoolean("itempurchased",false);
                    if(itemPurchased){
                        unlock_content_layout.setVisibility(View.GONE);
                        advance_easy_quiz_basic_word.setVisibility(View.VISIBLE);
                        advance_medium_quiz_basic_word.setVisibility(View.VISIBLE);
                        advance_hard_quiz_basic_word.setVisibility(View.VISIBLE);


                        pro_icon_alphabet.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Sets the starting lock state: purchased shows the advanced rows and hides the lock panel
        // and pro icon, and the else branch does the reverse.
        if(itemPurchased){
            unlock_content_layout.setVisibility(View.GONE);
            advance_easy_quiz_basic_word.setVisibility(View.VISIBLE);
            advance_medium_quiz_basic_word.setVisibility(View.VISIBLE);
            advance_hard_quiz_basic_word.setVisibility(View.VISIBLE);


            pro_icon_alphabet.setVisibility(View.GONE);
            // This must run after setOnClickListener above, because setting a click listener makes
            // the view clickable again, which would undo this call.
            advance_word.setClickable(false);
        }
        else{
            unlock_content_layout.setVisibility(View.VISIBLE);
            advance_easy_quiz_basic_word.setVisibility(View.GONE);
            advance_medium_quiz_basic_word.setVisibility(View.GONE);
            advance_hard_quiz_basic_word.setVisibility(View.GONE);


            pro_icon_alphabet.setVisibility(View.VISIBLE);
            advance_word.setClickable(true);
        }

        //for easy quiz
        if (sharedPreferences!=null){
            quiz_result_for_badges1=sharedPreferences.getString("readinglevel4","");
            alphabeteasyQuiz=sharedPreferences.getString("easyalphabetlevel","");

            if(alphabeteasyQuiz.equals("easyalphabetlevel")){
                if(quiz_result_for_badges1.equals("NOT BAD")){
                    easy_radio_button_alphabet.setImageResource(R.drawable.small_badge_not_bad);
                }
                else if(quiz_result_for_badges1.equals("NICE")){
                    easy_radio_button_alphabet.setImageResource(R.drawable.small_badge_nice);
                }
                else if (quiz_result_for_badges1.equals("ALL CORRECT")) {
                    easy_radio_button_alphabet.setImageResource(R.drawable.small_badge_all_correct);
                }
            }
        }

        //for medium quiz
        quiz_result_for_badges2=sharedPreferences.getString("readinglevel5","");
        alphabetmediumQuiz=sharedPreferences.getString("mediumalphabetlevel","");

        if(alphabetmediumQuiz.equals("mediumalphabetlevel")){
            if(quiz_result_for_badges2.equals("NOT BAD")){
                medium_radio_button_alphabet.setImageResource(R.drawable.small_badge_not_bad);
            }
            else if(quiz_result_for_badges2.equals("NICE")){
                medium_radio_button_alphabet.setImageResource(R.drawable.small_badge_nice);
            }
            else if (quiz_result_for_badges2.equals("ALL CORRECT")) {
                medium_radio_button_alphabet.setImageResource(R.drawable.small_badge_all_correct);
            }
        }

        //for hard Quiz
        quiz_result_for_badges3=sharedPreferences.getString("readinglevel6","");
        alphabethardQuiz=sharedPreferences.getString("hardalphabetlevel","");

        if(alphabethardQuiz.equals("hardalphabetlevel")){
            if(quiz_result_for_badges3.equals("NOT BAD")){
                hard_radio_button_alphabet.setImageResource(R.drawable.small_badge_not_bad);
            }
            else if(quiz_result_for_badges3.equals("NICE")){
                hard_radio_button_alphabet.setImageResource(R.drawable.small_badge_nice);
            }
            else if (quiz_result_for_badges3.equals("ALL CORRECT")) {
                hard_radio_button_alphabet.setImageResource(R.drawable.small_badge_all_correct);
            }
        }

        //for pro

        if (sharedPreferences!=null){
            // For the advanced levels the roles are reversed compared with the basic ones: the
            // "_level" key holds the marker and the "_status" key holds the grade.
            quiz_result_advance_badges1=sharedPreferences.getString("advance_easy_alphabet_level","");
            advancealphabeteasyQuiz=sharedPreferences.getString("advance_easy_alphabet_status","");

            if(quiz_result_advance_badges1.equals("advance_easy_alphabet_level")){

                if(advancealphabeteasyQuiz.equals("NOT BAD")){
                    advance_alphabet_easy_radio_button.setImageResource(R.drawable.small_badge_not_bad);
                }
                else if(advancealphabeteasyQuiz.equals("NICE")){
                    advance_alphabet_easy_radio_button.setImageResource(R.drawable.small_badge_nice);
                }
                else if (advancealphabeteasyQuiz.equals("ALL CORRECT")) {
                    advance_alphabet_easy_radio_button.setImageResource(R.drawable.small_badge_all_correct);
                }
            }
        }

        if (sharedPreferences!=null){
            // Advanced medium badge, using the same marker-then-grade check as the advanced easy
            // badge.
            quiz_result_advance_badges2=sharedPreferences.getString("advance_medium_alphabet_level","");
            advancealphabetmediumQuiz=sharedPreferences.getString("advance_medium_alphabet_status","");

            if(quiz_result_advance_badges2.equals("advance_medium_alphabet_level")){

                if(advancealphabetmediumQuiz.equals("NOT BAD")){
                    advance_alphabet_medium_radio_button.setImageResource(R.drawable.small_badge_not_bad);
                }
                else if(advancealphabetmediumQuiz.equals("NICE")){
                    advance_alphabet_medium_radio_button.setImageResource(R.drawable.small_badge_nice);
                }
                else if (advancealphabetmediumQuiz.equals("ALL CORRECT")) {
                    advance_alphabet_medium_radio_button.setImageResource(R.drawable.small_badge_all_correct);
                }
            }
        }

        if (sharedPreferences!=null){
            // Advanced hard badge, using the same marker-then-grade check.
            quiz_result_advance_badges3=sharedPreferences.getString("advance_hard_alphabet_level","");
            advancealphabethardQuiz=sharedPreferences.getString("advance_hard_alphabet_status","");

            if(quiz_result_advance_badges3.equals("advance_hard_alphabet_level")){

                if(advancealphabethardQuiz.equals("NOT BAD")){
                    advance_alphabet_hard_radio_button.setImageResource(R.drawable.small_badge_not_bad);
                }
                else if(advancealphabethardQuiz.equals("NICE")){
                    advance_alphabet_hard_radio_button.setImageResource(R.drawable.small_badge_nice);
                }
                else if (advancealphabethardQuiz.equals("ALL CORRECT")) {
                    advance_alphabet_hard_radio_button.setImageResource(R.drawable.small_badge_all_correct);
                }
            }
        }

        // Each basic level opens EasyVisualQuizFragment with two arguments: a level string and an
        // "alphabetQuiz" tag that tells easy, medium and hard apart.
        visual_easy_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();

                // for handling with bundle.
                fragment = new EasyVisualQuizFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putString("level","15");
                bundle.putString("alphabetQuiz","alphabeteasy");
                // The arguments are attached before commit, so they are in place when the new
                // fragment starts.
                fragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        });

        // Medium basic level, with level "30" and tag "alphabetmedium".
        visual_medium_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();

                fragment = new EasyVisualQuizFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putString("level","30");
                bundle.putString("alphabetQuiz","alphabetmedium");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        });

        // Hard basic level, with level "55" and tag "alphabethard".
        visual_hard_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();

                fragment = new EasyVisualQuizFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putString("level","55");
                bundle.putString("alphabetQuiz","alphabethard");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        });
        // All three advanced rows open AdvanceEasyAlphabetFragment and differ only in the "level"
        // string; they are reachable only when the rows are visible.
        advance_easy_quiz_basic_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                fragment = new AdvanceEasyAlphabetFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putString("level","25");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();


            }
        });

        // Advanced medium row, passing level "50".
        advance_medium_quiz_basic_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();

                fragment = new AdvanceEasyAlphabetFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putString("level","50");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        });

        // Advanced hard row, passing level "83".
        advance_hard_quiz_basic_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();

                fragment = new AdvanceEasyAlphabetFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putString("level","83");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen name to analytics each time the fragment resumes, which includes
        // returning to it from a quiz.
        MyApplication.getInstance().trackScreenView("Alphabet Quiz Option Screen");
    }
}
