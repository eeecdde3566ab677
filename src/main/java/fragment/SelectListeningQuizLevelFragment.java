/*
 * Shows the listening quiz level picker: three basic levels that are always open and three
 * advanced levels that stay hidden until a stored purchase flag is true. onCreateView binds the
 * views and reads the "result" preferences. From those values it decides whether the advanced rows
 * are visible and which badge each of the six levels shows, then it wires the click listeners. A
 * level click swaps the home_fragment container for a basic or advanced audio quiz fragment and
 * hands it a "level" string. The two unlock controls call the purchase helper and then re-read the
 * flag from the same preferences, so purchase state lives in SharedPreferences rather than in this
 * fragment.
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

/**
 * Apart from mContext, every field is assigned in onCreateView or in the listeners it installs, so
 * none of them holds anything usable before the view is first created.
 */
public class SelectListeningQuizLevelFragment extends Fragment {

    Context mContext;
    /**
     * Basic level images; the only change made to them here is swapping in a badge drawable that
     * matches the stored result.
     */
    ImageView easy_radio_button_listening, medium_radio_button_listening, hard_radio_button_listening;
    /**
     * Stored result text and completion marker for the basic easy, medium and hard levels, read
     * from readinglevel7 to readinglevel9 and the matching *listeninglevel keys.
     */
    String quiz_result_for_badges1, quiz_result_for_badges2, quiz_result_for_badges3, listeningeasyQuiz, listeningmediumQuiz, listeninghardQuiz;
    /**
     * Same pair of values for the advanced levels, read from the advance_listening_*_status and
     * advance_listening_*_level keys.
     */
    String advance_quiz_result_for_badges1, advance_quiz_result_for_badges2, advance_quiz_result_for_badges3, advance_listeningeasyQuiz, advance_listeningmediumQuiz, advance_listeninghardQuiz;
    /**
     * Advanced level rows, made visible only once itemPurchased is true, either when the view is
     * created or after a successful unlock click.
     */
    RelativeLayout advance_listening_easy_layout, advance_listening_medium_layout, advance_listening_hard_layout;
    ImageView advance_listening_easy_badge, advance_listening_medium_badge, advance_listening_hard_badge;
    /**
     * advance_tashkeel acts as a second unlock control; l1 is hidden whenever the purchase flag
     * turns out true.
     */
    RelativeLayout advance_tashkeel,l1;
    /**
     * Cached copy of the itempurchased preference; it is false when the key is absent, and each
     * unlock attempt refreshes it.
     */
    boolean itemPurchased;
    ImageView advance_listening_pro_icon, listeining_unlock_pro;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Shared by every click listener and overwritten on each click, so these fields only ever
     * refer to the latest navigation.
     */
    Fragment fragment;
    PurcahseActivity purcahseActivity;
    RelativeLayout basic_listening_easy_button_layout, basic_medium_listening_quiz, basic_listening_hard_layout;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    View view;
    UpdateFragmentInterface updateFragmentInterface;

    /**
     * The framework recreates fragments through the public no-argument constructor, which leaves
     * mContext null until onCreateView fills it.
     */
    public SelectListeningQuizLevelFragment() {
    }

    /**
     * mContext opens the preferences in onCreateView; an instance made without it takes the
     * activity there.
     */
    public SelectListeningQuizLevelFragment(Context mContext) {
        this.mContext = mContext;
    }
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (mContext == null) {
        mContext = requireContext();
    }

    view = inflater.inflate(R.layout.listening_quiz_layout, null);
      /*............Assign parent layouts using reference......................  */
    basic_listening_easy_button_layout= view.findViewById(R.id.basic_listening_easy_button_layout);

    l1 = view.findViewById(R.id.l1);
    // The host activity must implement UpdateFragmentInterface, or this cast throws
    // ClassCastException while the view is being created.
    updateFragmentInterface=(UpdateFragmentInterface)getActivity();
    advance_listening_pro_icon = view.findViewById(R.id.advance_listening_pro_icon);
    listeining_unlock_pro = view.findViewById(R.id.listeining_unlock_pro);
    // The purchase helper is built around the host activity, and both unlock listeners below share
    // this single instance.
    purcahseActivity = new PurcahseActivity(getActivity());
    sharedPreferences = mContext.getSharedPreferences("result", Context.MODE_PRIVATE);
    editor = sharedPreferences.edit();
    // The flag is read once at creation; the listeners read it again only after a purchase
    // attempt.
    itemPurchased= sharedPreferences.getBoolean("itempurchased",false);
    /*............Assign child layouts using reference.......................  */
    basic_medium_listening_quiz = view.findViewById(R.id.basic_medium_listening_quiz);
    basic_listening_hard_layout = view.findViewById(R.id.basic_listening_hard_layout);
    /*............Assign badge images and advance layouts using reference....................... */
    easy_radio_button_listening = view.findViewById(R.id.easy_radio_button_listening);
    medium_radio_button_listening = view.findViewById(R.id.medium_radio_button_listening);
    hard_radio_button_listening = view.findViewById(R.id.hard_radio_button_listening);
    advance_listening_easy_layout = view.findViewById(R.id.advance_listening_easy_layout);
    advance_listening_medium_layout = view.findViewById(R.id.advance_listening_medium_layout);
    advance_listening_hard_layout = view.findViewById(R.id.advance_listening_hard_layout);
    advance_listening_easy_badge = view.findViewById(R.id.advance_listening_easy_badge);
    advance_listening_medium_badge = view.findViewById(R.id.advance_listening_medium_badge);
    advance_listening_hard_badge = view.findViewById(R.id.advance_listening_hard_badge);


    advance_tashkeel = view.findViewById(R.id.advance_tashkeel);
    // Clicks do nothing once the flag is true. Otherwise the helper is called and the preference
    // is checked immediately afterwards, so the advanced rows appear in this click only if the
    // flag already reads true at that moment.
    listeining_unlock_pro.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!itemPurchased){
                purcahseActivity.purchasedItem();
                itemPurchased=sharedPreferences.getBoolean("itempurchased",false);
                if (itemPurchased){
                    l1.setVisibility(View.GONE);
                    advance_listening_pro_icon.setVisibility(View.GONE);
                    advance_listening_easy_layout.setVisibility(View.VISIBLE);
                    advance_listening_medium_layout.setVisibility(View.VISIBLE);
                    advance_listening_hard_layout.setVisibility(View.VISIBLE);
                }

            }
        }
    });
    // Applies the unlocked layout at creation, so a previously stored purchase shows the advanced
    // rows without any click.
    if(itemPurchased){
        l1.setVisibility(View.GONE);
        advance_listening_pro_icon.setVisibility(View.GONE);
        advance_listening_easy_layout.setVisibility(View.VISIBLE);
        advance_listening_medium_layout.setVisibility(View.VISIBLE);
        advance_listening_hard_layout.setVisibility(View.VISIBLE);
    }

    advance_tashkeel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!itemPurchased){
                purcahseActivity.purchasedItem();
                itemPurchased=sharedPreferences.getBoolean("itempurchased",false);

                if (itemPurchased){
                    l1.setVisibility(View.GONE);
                    advance_listening_easy_layout.setVisibility(View.VISIBLE);
                    advance_listening_medium_layout.setVisibility(View.VISIBLE);
                    advance_listening_hard_layout.setVisibility(View.VISIBLE);


                    // Besides revealing the rows, this path replaces itself with a fresh instance.
                    // Its onCreateView reads the flag as true and hides the pro icon as well,
                    // which this listener does not do directly.
                    fragment = new SelectListeningQuizLevelFragment(getActivity());
                    fragmentManager = getFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.home_fragment, fragment);
                    fragmentTransaction.commit();
                }



            }
        }
    });


    sharedPreferences = mContext.getSharedPreferences("result", Context.MODE_PRIVATE);
    editor = sharedPreferences.edit();
    if (sharedPreferences!=null) {
        // Example: with easylisteninglevel set to "easylisteninglevel" and readinglevel7 set to
        // "NICE", the easy image becomes small_badge_nice. If the marker is missing, its ""
        // default fails the check and no badge is set, even when a result is stored.
        quiz_result_for_badges1 = sharedPreferences.getString("readinglevel7", "");
        listeningeasyQuiz = sharedPreferences.getString("easylisteninglevel", "");

        // The marker value must equal its own key name. Result texts other than the three listed
        // leave the layout's default image in place.
        if (listeningeasyQuiz.equals("easylisteninglevel")) {
            if (quiz_result_for_badges1.equals("NOT BAD")) {
                easy_radio_button_listening.setImageResource(R.drawable.small_badge_not_bad);
            } else if (quiz_result_for_badges1.equals("NICE")) {
                easy_radio_button_listening.setImageResource(R.drawable.small_badge_nice);
            } else if (quiz_result_for_badges1.equals("ALL CORRECT")) {
                easy_radio_button_listening.setImageResource(R.drawable.small_badge_all_correct);
            }
        }
    }        quiz_result_for_badges2 = sharedPreferences.getString("readinglevel8", "");
    // Medium level follows the same rule, with readinglevel8 holding the result and
    // mediumlisteninglevel holding the marker.
    listeningmediumQuiz = sharedPreferences.getString("mediumlisteninglevel", "");
    if (listeningmediumQuiz.equals("mediumlisteninglevel")) {
        if (quiz_result_for_badges2.equals("NOT BAD")) {
            medium_radio_button_listening.setImageResource(R.drawable.small_badge_not_bad);
        } else if (quiz_result_for_badges2.equals("NICE")) {
            medium_radio_button_listening.setImageResource(R.drawable.small_badge_nice);
        } else if (quiz_result_for_badges2.equals("ALL CORRECT")) {
            medium_radio_button_listening.setImageResource(R.drawable.small_badge_all_correct);
        }
    }

    // Hard level follows the same rule, with readinglevel9 holding the result.
    quiz_result_for_badges3 = sharedPreferences.getString("readinglevel9", "");
    listeninghardQuiz = sharedPreferences.getString("hardlisteninglevel", "");

    if (listeninghardQuiz.equals("hardlisteninglevel")) {
        if (quiz_result_for_badges3.equals("NOT BAD")) {
        hard_radio_button_listening.setImageResource(R.drawable.small_badge_not_bad);
        } else if (quiz_result_for_badges3.equals("NICE")) {
            hard_radio_button_listening.setImageResource(R.drawable.small_badge_nice);
        } else if (quiz_result_for_badges3.equals("ALL CORRECT")) {
            hard_radio_button_listening.setImageResource(R.drawable.small_badge_all_correct);
        }
    }


    // The advanced badges use the same three result texts, but they are drawn on the advanced
    // badge images. Those images stay inside rows that are hidden until the purchase flag is true.
    advance_quiz_result_for_badges1 = sharedPreferences.getString("advance_listening_easy_status", "");
    advance_listeningeasyQuiz = sharedPreferences.getString("advance_listening_easy_level", "");

    if (advance_listeningeasyQuiz.equals("advance_listening_easy_level")) {
        if (advance_quiz_result_for_badges1.equals("NOT BAD")) {
            advance_listening_easy_badge.setImageResource(R.drawable.small_badge_not_bad);
        } else if (advance_quiz_result_for_badges1.equals("NICE")) {
            advance_listening_easy_badge.setImageResource(R.drawable.small_badge_nice);
        } else if (advance_quiz_result_for_badges1.equals("ALL CORRECT")) {
            advance_listening_easy_badge.setImageResource(R.drawable.small_badge_all_correct);
        }
    }


    advance_quiz_result_for_badges2 = sharedPreferences.getString("advance_listening_medium_status", "");
    advance_listeningmediumQuiz = sharedPreferences.getString("advance_listening_medium_level", "");
    if (advance_listeningmediumQuiz.equals("advance_listening_medium_level")) {
        if (advance_quiz_result_for_badges2.equals("NOT BAD")) {
            advance_listening_medium_badge.setImageResource(R.drawable.small_badge_not_bad);
        } else if (advance_quiz_result_for_badges2.equals("NICE")) {
            advance_listening_medium_badge.setImageResource(R.drawable.small_badge_nice);
        } else if (advance_quiz_result_for_badges2.equals("ALL CORRECT")) {
            advance_listening_medium_badge.setImageResource(R.drawable.small_badge_all_correct);
        }
    }

    advance_quiz_result_for_badges3 = sharedPreferences.getString("advance_listening_hard_status", "");
    advance_listeninghardQuiz = sharedPreferences.getString("advance_listening_hard_level", "");

    if (advance_listeninghardQuiz.equals("advance_listening_hard_level")) {
        if (advance_quiz_result_for_badges3.equals("NOT BAD")) {
            advance_listening_hard_badge.setImageResource(R.drawable.small_badge_not_bad);
        } else if (advance_quiz_result_for_badges3.equals("NICE")) {
            advance_listening_hard_badge.setImageResource(R.drawable.small_badge_nice);
        } else if (advance_quiz_result_for_badges3.equals("ALL CORRECT")) {
            advance_listening_hard_badge.setImageResource(R.drawable.small_badge_all_correct);
        }
    }


    /**************************** EASY QUIZ SELECT BUTTON ******************************/
    basic_listening_easy_button_layout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The basic easy level sends "15" as the "level" argument to the audio quiz fragment.
            Bundle bundle = new Bundle();
            fragment = new ListeningAudioQuizFragment(getActivity());
            fragmentManager = getFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, fragment);
            // The argument is put into the bundle after setArguments, which still reaches the
            // fragment because it keeps the same Bundle object.
            fragment.setArguments(bundle);
            bundle.putString("level", "15");
            // commit schedules the replacement asynchronously, so the new fragment is created
            // after this click returns.
            fragmentTransaction.commit();

        }


    });

    /**************************** MEDIUM QUIZ SELECT BUTTON ******************************/
    basic_medium_listening_quiz.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            fragment = new ListeningAudioQuizFragment(getActivity());
            fragmentManager = getFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, fragment);
            // The basic medium level passes "30"; the quiz fragment class and container are the
            // same as for easy.
            bundle.putString("level", "30");
            fragment.setArguments(bundle);
            fragmentTransaction.commit();

        }
    });

    /**************************** HARD QUIZ SELECT BUTTON ******************************/
    basic_listening_hard_layout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            fragment = new ListeningAudioQuizFragment(getActivity());
            fragmentManager = getFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, fragment);
            // The basic hard level passes "55".
            bundle.putString("level", "55");
            fragment.setArguments(bundle);
            fragmentTransaction.commit();

        }
    });
    /**************************** ADVANCE EASY QUIZ SELECT BUTTON ******************************/
    advance_listening_easy_layout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The advanced levels open AdvanceListeningAudioQuizFragment but reuse the same
            // "level" values: "15" here, then "30" and "55" below.
            fragment = new AdvanceListeningAudioQuizFragment(getActivity());
            fragmentManager = getFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, fragment);
            bundle.putString("level", "15");
            fragment.setArguments(bundle);
            fragmentTransaction.commit();
        }
    });
    /**************************** ADVANCE MEDIUM QUIZ SELECT BUTTON ******************************/
    advance_listening_medium_layout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            fragment = new AdvanceListeningAudioQuizFragment(getActivity());
            fragmentManager = getFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, fragment);
            bundle.putString("level", "30");
            fragment.setArguments(bundle);
            fragmentTransaction.commit();


        }
    });
    /**************************** ADVANCE HARD QUIZ SELECT BUTTON ******************************/
    advance_listening_hard_layout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            fragment = new AdvanceListeningAudioQuizFragment(getActivity());
            fragmentManager = getFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.home_fragment, fragment);
            bundle.putString("level", "55");
            fragment.setArguments(bundle);
            fragmentTransaction.commit();

        }
    });
    // The returned view is also kept in the view field, and the listeners above capture the other
    // fields they use.
    return view;
}
}
