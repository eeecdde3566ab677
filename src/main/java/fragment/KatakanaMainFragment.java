package fragment;

import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import com.root.moko.R;

/**
 * Katakana tab: the mode 1 menu in menu_fragment_container, and btnTryItNow opening the older
 * quick reference.
 */
public class KatakanaMainFragment extends TitledFragment {

    protected Button btnTryItNow;

    protected void afterViews() {
        // The menu lives in this fragment's own manager, so it leaves and comes back with it.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.menu_fragment_container, MenuFragment_.builder().mode(MenuFragment.KATAKANA_MODE).build());
        transaction.commit();
    }

    protected void onItemClick() {
        ((UpdateFragmentInterface) getActivity()).updateFragment("learnthree");
    }

    @Override
    public String getFragmentTitle() {
        if (getContext() == null) {
            return null;
        }
        return getString(R.string.katakana);
    }
}
