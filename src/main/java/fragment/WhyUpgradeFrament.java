/*
 * Inflates the upgrade explanation screen and connects its purchase and back buttons to the host
 * activity through UpdateFragmentInterface. Purchase state is the "itempurchased" flag in the
 * "result" shared preferences. The purchase button is hidden while that flag is set. After a
 * purchase attempt, the screen asks to go back only if the flag is set by then. The back button
 * always sends "whyupgradeback".
 */
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.root.moko.R;

/**
 * Older screen telling what the upgrade adds, with a purchase button and a way back to the quiz
 * choice ("whyupgradeback").
 */
public class WhyUpgradeFrament extends Fragment {

    public WhyUpgradeFrament() {
    }

    public WhyUpgradeFrament(Context context) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_why_upgrade, container, false);
        // The cast needs the host activity to implement UpdateFragmentInterface; otherwise it
        // throws ClassCastException when the view is created.
        final UpdateFragmentInterface updateFragmentInterface = (UpdateFragmentInterface) getActivity();
        final PurcahseActivity purcahseActivity = new PurcahseActivity(requireActivity());
        View purchase = view.findViewById(R.id.why_upgrade_purchase);

        if (isPurchased()) {
            purchase.setVisibility(View.GONE);
        }
        purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purcahseActivity.purchasedItem();
                if (isPurchased()) {
                    updateFragmentInterface.updateFragment("whyupgradeback");
                }
            }
        });
        view.findViewById(R.id.why_upgrade_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFragmentInterface.updateFragment("whyupgradeback");
            }
        });
        return view;
    }

    private boolean isPurchased() {
        return requireContext().getSharedPreferences("result", Context.MODE_PRIVATE).getBoolean("itempurchased", false);
    }
}
