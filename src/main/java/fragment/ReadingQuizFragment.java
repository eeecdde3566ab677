/*
 * Shows the reading quiz level picker: three basic rows and three advanced rows, each opening a
 * quiz fragment in the home_fragment container with a "level" argument. onCreateView binds the
 * views and reads the "result" preferences to draw a badge on each level's image. It keeps the
 * advanced rows behind a purchase step until the "itempurchased" flag reads true. Both purchase
 * clicks call purchasedItem on a PurcahseActivity and then reread that flag from the same
 * preferences, so the flag must be stored where this fragment reads it. The click handlers share
 * the fragment, fragmentManager and fragmentTransaction fields and overwrite them on each
 * navigation.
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

public class ReadingQuizFragment extends TitledFragment {
    ImageView reading_image, easy_radio_button, hard_radio_button, medium_radio_button;
    RelativeLayout easy_quiz_basic_word, medium_layout, hard_layout, advance_word;
    Fragment fragment;
    FragmentManager fragmentManager;
    View view;
    PurcahseActivity purcahseActivity;
    FragmentTransaction fragmentTransaction;
    UpdateFragmentInterface updateFragmentInterface;
    Context mContext;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Result texts for the three basic levels, read from readinglevel1, readinglevel2 and
     * readinglevel3; each picks a badge only when that level's marker key matches.
     */
    String quiz_result_for_badges1, quiz_result_for_badges2, quiz_result_for_badges3;
    String readingeasyQuiz, ReadingmediumQuiz, ReadinghardQuiz, advancereadingeasyQuiz, advanceReadingmediumQuiz, advanceReadinghardQuiz, quiz_result_reading_badges1, quiz_result_reading_badges2, quiz_result_reading_badges3;
    RelativeLayout advance_easy_quiz_basic_word, advance_medium_quiz_basic_word, advance_hard_quiz_basic_word, cup_layout;
    ImageView pro_icon, advance_reading_easy_radio_button, advance_reading_medium_radio_button, advance_reading_hard_radio_button;
    /**
     * Cached copy of the "itempurchased" preference. It starts false and is refreshed when the
     * view is created and after each purchase attempt. The reading image handler does nothing once
     * it is true.
     */
    boolean itemPurchased;

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment
     * from saved state.
     */
    public ReadingQuizFragment() {
    }

    /**
     * onCreateView reads preferences through mContext. After the no-argument constructor it takes
     * the activity there.
     */
    public ReadingQuizFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext throws IllegalStateException when the fragment is not attached, but
        // onCreateView runs while it is attached.
        if (mContext == null) {
            mContext = requireContext();
        }
        // The view is inflated against the container without attaching it, because the
        // FragmentManager adds the returned view itself.
        view = inflater.inflate(R.layout.alphbet_quiz_layout, container, false);
        reading_image = view.findViewById(R.id.reading_image);
        easy_quiz_basic_word = view.findViewById(R.id.easy_quiz_basic_word);
        // Built from the host activity; its purchasedItem is the call both purchase clicks make
        // before rereading the flag.
        purcahseActivity = new PurcahseActivity(getActivity());
        medium_layout = view.findViewById(R.id.medium_layout);
        hard_layout = view.findViewById(R.id.hard_layout);
        cup_layout = view.findViewById(R.id.cup_layout);
        easy_radio_button = view.findViewById(R.id.easy_radio_button);
        medium_radio_button = view.findViewById(R.id.medium_radio_button);
        hard_radio_button = view.findViewById(R.id.hard_radio_button);
        pro_icon = view.findViewById(R.id.pro_icon);
        cup_layout = view.findViewById(R.id.cup_layout);
        advance_word = view.findViewById(R.id.advance_word);
        advance_easy_quiz_basic_word = view.findViewById(R.id.advance_easy_quiz_basic_word);
        advance_medium_quiz_basic_word = view.findViewById(R.id.advance_medium_quiz_basic_word);
        advance_hard_quiz_basic_word = view.findViewById(R.id.advance_hard_quiz_basic_word);
        advance_reading_easy_radio_button = view.findViewById(R.id.advance_reading_easy_radio_button);
        advance_reading_medium_radio_button = view.findViewById(R.id.advance_reading_medium_radio_button);
        advance_reading_hard_radio_button = view.findViewById(R.id.advance_reading_hard_radio_button);

        // The host activity must implement UpdateFragmentInterface, or this cast throws
        // ClassCastException.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();
        // All reads below use the private "result" preferences file; a missing key returns the
        // given default, false or the empty string.
        sharedPreferences = mContext.getSharedPreferences("result", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        reading_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the cached flag is false. After purchasedItem returns, the flag
                // is reread, and if it is now true the advanced rows are unlocked in place without
                // reloading the fragment.
                if (!itemPurchased) {
                    purcahseActivity.purchasedItem();
                    itemPurchased = sharedPreferences.getBoolean("itempurchased", false);
                    if (itemPurchased) {
                        cup_layout.setVisibility(View.GONE);
                        advance_easy_quiz_basic_word.setVisibility(View.VISIBLE);
                        advance_medium_quiz_basic_word.setVisibility(View.VISIBLE);
                        advance_hard_quiz_basic_word.setVisibility(View.VISIBLE);
                        pro_icon.setVisibility(View.GONE);

                    }
                }
            }
        });
        // Initial unlock state. With the flag true, the cup layout and pro icon are hidden and the
        // three advanced rows are shown; when it is false or absent, the layout's own visibilities
        // stand.
        itemPurchased = sharedPreferences.getBoolean("itempurchased", false);
        if (itemPurchased) {
            cup_layout.setVisibility(View.GONE);
            advance_easy_quiz_basic_word.setVisibility(View.VISIBLE);
            advance_medium_quiz_basic_word.setVisibility(View.VISIBLE);
            advance_hard_quiz_basic_word.setVisibility(View.VISIBLE);
            pro_icon.setVisibility(View.GONE);
            advance_word.setClickable(false);
        }
        advance_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the reading image handler, this runs on every click whatever the cached
                // flag holds, and it unlocks by replacing the whole screen instead of changing
                // visibilities.
                purcahseActivity.purchasedItem();
                itemPurchased = sharedPreferences.getBoolean("itempurchased", false);
                if (itemPurchased) {
                    // Reload this screen so the unlocked advanced levels show up
                    fragment = new ReadingQuizFragment(getActivity());
                    fragmentManager = getFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.home_fragment, fragment);
                    fragmentTransaction.commit();
                }
            }
        });
        sharedPreferences = mContext.getSharedPreferences("result", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        if (sharedPreferences != null) {

            // Basic-level badge rule: a level gets a badge only when its marker key (here
            // "easyreadinglevel") holds its own key name, and the result key then picks the
            // drawable. For example, easyreadinglevel = "easyreadinglevel" with readinglevel1 =
            // "NICE" gives small_badge_nice. An empty or any other result leaves the layout's
            // image unchanged.
            quiz_result_for_badges1 = sharedPreferences.getString("readinglevel1", "");
            readingeasyQuiz = sharedPreferences.getString("easyreadinglevel", "");

            if (readingeasyQuiz.equals("easyreadinglevel")) {
                if (quiz_result_for_badges1.equals("NOT BAD")) {
                    easy_radio_button.setImageResource(R.drawable.small_badge_not_bad);
                } else if (quiz_result_for_badges1.equals("NICE")) {
                    easy_radio_button.setImageResource(R.drawable.small_badge_nice);
                } else if (quiz_result_for_badges1.equals("ALL CORRECT")) {
                    easy_radio_button.setImageResource(R.drawable.small_badge_all_correct);
                }
            }
            // Same rule for the medium level, using mediumreadinglevel as the marker and
            // readinglevel2 as the result.
            quiz_result_for_badges2 = sharedPreferences.getString("readinglevel2", "");
            ReadingmediumQuiz = sharedPreferences.getString("mediumreadinglevel", "");

            if (ReadingmediumQuiz.equals("mediumreadinglevel")) {
                if (quiz_result_for_badges2.equals("NOT BAD")) {
                    medium_radio_button.setImageResource(R.drawable.small_badge_not_bad);
                } else if (quiz_result_for_badges2.equals("NICE")) {
                    medium_radio_button.setImageResource(R.drawable.small_badge_nice);
                } else if (quiz_result_for_badges2.equals("ALL CORRECT")) {
                    medium_radio_button.setImageResource(R.drawable.small_badge_all_correct);
                }
            }
            // Same rule for the hard level, using hardreadinglevel as the marker and readinglevel3
            // as the result.
            quiz_result_for_badges3 = sharedPreferences.getString("readinglevel3", "");
            ReadinghardQuiz = sharedPreferences.getString("hardreadinglevel", "");

            if (ReadinghardQuiz.equals("hardreadinglevel")) {
                if (quiz_result_for_badges3.equals("NOT BAD")) {
                    hard_radio_button.setImageResource(R.drawable.small_badge_not_bad);
                } else if (quiz_result_for_badges3.equals("NICE")) {
                    hard_radio_button.setImageResource(R.drawable.small_badge_nice);
                } else if (quiz_result_for_badges3.equals("ALL CORRECT")) {
                    hard_radio_button.setImageResource(R.drawable.small_badge_all_correct);
                }
            }


        }
        if (sharedPreferences != null) {

            // Advanced-level badges swap the roles: the level key is the marker and must equal its
            // own name, and the status key holds the result text. For example,
            // advance_easy_reading_level = "advance_easy_reading_level" with
            // advance_easy_reading_status = "ALL CORRECT" gives small_badge_all_correct.
            quiz_result_reading_badges1 = sharedPreferences.getString("advance_easy_reading_level", "");
            advancereadingeasyQuiz = sharedPreferences.getString("advance_easy_reading_status", "");

            if (quiz_result_reading_badges1.equals("advance_easy_reading_level")) {
                if (advancereadingeasyQuiz.equals("NOT BAD")) {
                    advance_reading_easy_radio_button.setImageResource(R.drawable.small_badge_not_bad);
                } else if (advancereadingeasyQuiz.equals("NICE")) {
                    advance_reading_easy_radio_button.setImageResource(R.drawable.small_badge_nice);
                } else if (advancereadingeasyQuiz.equals("ALL CORRECT")) {
                    advance_reading_easy_radio_button.setImageResource(R.drawable.small_badge_all_correct);
                }
            }
        }
        if (sharedPreferences != null) {

            // Same swapped rule for the advanced medium level.
            quiz_result_reading_badges2 = sharedPreferences.getString("advance_medium_reading_level", "");
            advanceReadingmediumQuiz = sharedPreferences.getString("advance_medium_reading_status", "");

            if (quiz_result_reading_badges2.equals("advance_medium_reading_level")) {
                if (advanceReadingmediumQuiz.equals("NOT BAD")) {
                    advance_reading_medium_radio_button.setImageResource(R.drawable.small_badge_not_bad);
                } else if (advanceReadingmediumQuiz.equals("NICE")) {
                    advance_reading_medium_radio_button.setImageResource(R.drawable.small_badge_nice);
                } else if (advanceReadingmediumQuiz.equals("ALL CORRECT")) {
                    advance_reading_medium_radio_button.setImageResource(R.drawable.small_badge_all_correct);
                }
            }
        }

        if (sharedPreferences != null) {

            // Same swapped rule for the advanced hard level.
            quiz_result_reading_badges3 = sharedPreferences.getString("advance_hard_reading_level", "");
            advanceReadinghardQuiz = sharedPreferences.getString("advance_hard_reading_status", "");

            if (quiz_result_reading_badges3.equals("advance_hard_reading_level")) {
                if (advanceReadinghardQuiz.equals("NOT BAD")) {
                    advance_reading_hard_radio_button.setImageResource(R.drawable.small_badge_not_bad);
                } else if (advanceReadinghardQuiz.equals("NICE")) {
                    advance_reading_hard_radio_button.setImageResource(R.drawable.small_badge_nice);
                } else if (advanceReadinghardQuiz.equals("ALL CORRECT")) {
                    advance_reading_hard_radio_button.setImageResource(R.drawable.small_badge_all_correct);
                }
            }
        }


        // Each level row opens a new quiz fragment in home_fragment with a "level" string. The
        // basic rows use EasyReadingFragment with "15", "30" and "55", and the advanced rows use
        // AdvanceReadingFragment with "15", "30" and "58".
        easy_quiz_basic_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                fragment = new EasyReadingFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putString("level", "15");
                // Arguments are attached before commit, so they are already in place when the
                // transaction adds the new fragment.
                fragment.setArguments(bundle);
                // commit schedules the replace to run later. No back stack entry is added, so Back
                // does not undo this replace.
                fragmentTransaction.commit();

            }
        });
        medium_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                fragment = new EasyReadingFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putString("level", "30");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        });
        hard_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                fragment = new EasyReadingFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putString("level", "55");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        });
        // Listeners on the advanced rows are set in every case; only their visibility depends on
        // the purchase flag checked above.
        advance_easy_quiz_basic_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                fragment = new AdvanceReadingFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putString("level", "15");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        });
        advance_medium_quiz_basic_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                fragment = new AdvanceReadingFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putString("level", "30");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        });
        advance_hard_quiz_basic_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                fragment = new AdvanceReadingFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                bundle.putString("level", "58");
                fragment.setArguments(bundle);
                fragmentTransaction.commit();

            }
        });
        return view;
    }

    @Override
    public String getFragmentTitle() {
        // No title is supplied for this screen, so callers get null.
        return null;
    }
}
