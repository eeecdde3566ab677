/*
 * Shows three quiz choices (reading, listening and writing) and puts the chosen screen into the
 * home_fragment container. Writing is locked behind an itempurchased flag read from the "result"
 * preferences. While the flag is false, both the writing row and the upgrade image call
 * purchasedItem on a PurcahseActivity and then read the flag again. The shared itemPurchased field
 * decides what every later tap does, and once it is true the locked styling is removed. Reading
 * and listening open with no check.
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

import views.DrMokouTextView;

public class SelectQuizFragment extends Fragment {


    ImageView writing_arrow;
    DrMokouTextView writing_text;
    ImageView pro_icon;
    RelativeLayout reading_layout_;
    RelativeLayout listening_layout;
    RelativeLayout writing_layout;
    
    FragmentTransaction fragmentTransaction;
    Fragment fragment;
    FragmentManager fragmentManager;
    View view;

    RelativeLayout upgrade_image;
    private boolean
        readyToPurchase = false;
    ImageView upgrade_image_for_pro;
    UpdateFragmentInterface updateFragmentInterface;
    PurcahseActivity purcahseActivity;
    /**
     * Copy of the itempurchased preference, loaded in onCreateView and read again after each
     * purchase attempt; every click handler branches on it.
     */
    boolean itemPurchased;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    Context mContext;
    private static final String LOG_TAG = "iabv3";
    private static final String PRODUCT_ID = "arabic_pid001";
    private static final String SUBSCRIPTION_ID = "com.anjlab.test.iab.subs1";
    private static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    private static final String MERCHANT_ID = null;
    private static final String ACTIVITY_NUMBER = "activity_num";

    /**
     * onCreateView reads preferences through mContext. With the no-arg constructor it takes the
     * activity there.
     */
    public SelectQuizFragment(Context mContext){
        this.mContext = mContext;
    }

    public SelectQuizFragment() {


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
      if (mContext == null) {
          mContext = requireContext();
      }
      view = inflater.inflate( R.layout.select_quiz_layout,container,false );
      reading_layout_ = view.findViewById(R.id.reading_layout_);
        writing_layout = view.findViewById(R.id.writing_layout);
       // Created again on each view creation with the host activity; requireActivity throws if the
       // fragment is not attached.
       this.purcahseActivity = new PurcahseActivity(requireActivity());
        listening_layout = view.findViewById(R.id.listening_layout);
        writing_text = view.findViewById(R.id.writing_text);
        upgrade_image_for_pro = view.findViewById(R.id.upgrade_image_for_pro);
        // The host activity must implement UpdateFragmentInterface or this cast throws
        // ClassCastException.
        updateFragmentInterface = (UpdateFragmentInterface)getActivity();
        pro_icon = view.findViewById(R.id.pro_icon);

        sharedPreferences = this.mContext.getSharedPreferences("result",
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // A missing key reads as false, so the locked look from the layout stays until a purchase
        // has been recorded.
        itemPurchased = sharedPreferences.getBoolean("itempurchased", false);
        upgrade_image = view.findViewById(R.id.upgrade_image);
        writing_arrow = view.findViewById(R.id.writing_arrow);
        // Unlocked styling: normal text colour, pro icon and upgrade badge hidden, and the arrow
        // shown.
        if (itemPurchased){
            writing_text.setTextColor(getResources().getColor(R.color.text_color));
            pro_icon.setVisibility(View.GONE);
            upgrade_image.setVisibility(View.GONE);
            writing_arrow.setVisibility(View.VISIBLE);

        }

        // The upgrade image only attempts a purchase and never navigates; once the item is
        // purchased, a tap does nothing.
        upgrade_image_for_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!itemPurchased) {
                    purcahseActivity.purchasedItem();
                    // The flag is read right after purchasedItem returns, so the unlock shows here
                    // only if the preference is already written by then; otherwise the next
                    // onCreateView picks it up.
                    itemPurchased = sharedPreferences.getBoolean("itempurchased", false);
                    if (itemPurchased) {
                        upgrade_image.setVisibility(View.GONE);
                        writing_text.setTextColor(getResources().getColor(R.color.text_color));
                        pro_icon.setVisibility(View.GONE);
                        writing_arrow.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
      reading_layout_.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {


              // Replaces whatever is in home_fragment without adding a back-stack entry, so Back
              // does not return to this list.
              fragment = new ReafingQuizContentFragment(getActivity());
              fragmentManager = getFragmentManager();
              fragmentTransaction = fragmentManager.beginTransaction();
              fragmentTransaction.replace(R.id.home_fragment, fragment);
              fragmentTransaction.commit();
          }
      });
        listening_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                fragment = new SelectListeningQuizLevelFragment(getActivity());
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment, fragment);
                fragmentTransaction.commit();
            }
        });
        writing_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unpurchased: attempt the purchase first and open writing only if the flag is set
                // afterwards. Purchased: open it straight away.
                if (!itemPurchased) {
                    purcahseActivity.purchasedItem();
                    itemPurchased = sharedPreferences.getBoolean("itempurchased", false);
                    if (itemPurchased) {
                        writing_text.setTextColor(getResources().getColor(R.color.text_color));
                        pro_icon.setVisibility(View.GONE);
                        upgrade_image.setVisibility(View.GONE);
                        fragment = new WritingFragment(getActivity());
                        fragmentManager = getFragmentManager();
                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.home_fragment, fragment);
                        fragmentTransaction.commit();


                    }
                }else {
                    fragment = new WritingFragment(getActivity());
                    fragmentManager = getFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.home_fragment, fragment);
                    fragmentTransaction.commit();
                }

            }
        });

        return view;

    }

}
