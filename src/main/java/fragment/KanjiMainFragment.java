/*
 * Shows the kanji section by placing a MenuFragment in kanji mode into the menu container once the
 * view exists; the title is the fixed text "Kanji".
 */
package fragment;

import analytics.MyApplication;

import androidx.fragment.app.FragmentTransaction;

import com.root.moko.R;

public class KanjiMainFragment extends TitledFragment{
    protected MyApplication app;
    protected void afterViews(){
        @SuppressWarnings("ConstantConditions")
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.menu_fragment_container, MenuFragment_.builder().mode(MenuFragment.KANJI_MODE).build());
        // commit schedules the replacement asynchronously. As a plain commit, it throws if the
        // activity has already saved its state.
        transaction.commit();
    }
    @Override
    public String getFragmentTitle() {
        if (getContext() == null) {
            return null;
        }
        return "Kanji";
    }
}
