/*
 * Lists the Arabic alphabet lessons and routes each tapped row. The last row either opens an
 * external store page or asks the host activity to switch fragments. Every other row replaces the
 * home_fragment container with an EssentialFragment that carries the row index. The rows come from
 * two parallel 30-entry arrays of names and symbols, and the purchase flag is read from the result
 * preferences each time the view is created. The hosting activity must implement
 * UpdateFragmentInterface.
 */
package fragment;

import GetSet.SoundFileGeteSet;

import adaptor.LearnAlphbetAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import views.DrMokouTextView;

public class Learn1Fragment extends Fragment {

    View view;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    boolean itemPurchased;
    Context mContext;
    FragmentTransaction fragmentTransaction;
    FragmentManager fragmentManager;
    ListView arabicAlphabetList;
    DrMokouTextView look_a_like_and_mnemonic_textview;
    UpdateFragmentInterface updateFragmentInterface;
    String mnemonic_text_Array[];
    String looks_like_text_array[];
    List<String> mnemonic_text_Array_list = new ArrayList<>();
    List<String> stringList, lookes_like_text_list;
    String kasra[], damma[], sukoon[], fatha[], kk[];
    Fragment essentialFragment;
    SoundFileGeteSet soundFileGeteSet = new SoundFileGeteSet();
    /**
     * This array runs parallel to alphabet_symbol, and entry i of each fills row i. Row 0 is the
     * intro, rows 1 to 28 are letters, and row 29 is the upgrade row.
     */
    String arabic_alphbet[] = {"How Arabic Works", "Alif", "Ba", "Ta", "Tha", "Jeem", "Hha", "Kha", "Dal", "Thal", "Ra",
            "Zay", "Seen", "Sheen", "Saad", "Daad", "Toh", "Thoh", "Ayn", "Ghayn", "Fa", "Qaf", "Kaf", "Lam", "Meem", "Noon", "Ha", "Wow", "Ya", "Why Upgrade?"};
    String alphabet_symbol[] = {"", "أَ", "ب", "ت", "ث", "ج", "ح", "خ", "د", "ذ", "ر", "ز", "س", "ش", " ص", "ض", "ط", "ظ", "ع", "غ", "ف", "ق", "ك", "ل", "م", "ن", "ه", "و", "ي", ""};
    HashMap<String, ArrayList<Integer>> sound_file_array = new HashMap<>();

    public Learn1Fragment() {
    }
    /**
     * onCreateView reads mContext; an instance made without it takes the activity there.
     */
    public Learn1Fragment(Context context) {
        this.mContext = context;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A context passed to the constructor wins. Otherwise the attached context is used, and
        // requireContext throws IllegalStateException if the fragment is not attached.
        if (mContext == null) {
            mContext = requireContext();
        }
        view = inflater.inflate(R.layout.learn_fragment, container, false);
        EasyReadingFragment.count = 1;
        arabicAlphabetList = view.findViewById(R.id.arabic_alphabet_list);
        // The cast throws ClassCastException if the host activity does not implement
        // UpdateFragmentInterface.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();
        sharedPreferences = mContext.getSharedPreferences("result", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        new PurcahseActivity(getActivity());
        // The flag is read once per view creation, so a purchase made while this view is shown
        // only takes effect after the view is rebuilt.
        itemPurchased = sharedPreferences.getBoolean("itempurchased", false);

        LearnAlphbetAdapter arabicAlphabet = new LearnAlphbetAdapter(
                getActivity(), arabic_alphbet, alphabet_symbol);
        arabicAlphabetList.setAdapter(arabicAlphabet);

        arabicAlphabetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With 30 rows the last index is 29, the Why Upgrade? row. Purchased users leave
                // the app for the store page; others are sent to the whyupgradefree screen.
                if (position == arabic_alphbet.length - 1) {
                    if (itemPurchased) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
                    } else
                        updateFragmentInterface.updateFragment("whyupgradefree");
                } else {
                    // The tapped index is passed unchanged, so Alif arrives as position 1 and the
                    // intro row as 0. setArguments comes before commit, so the fragment has its
                    // arguments before the transaction runs.
                    Bundle bundle = new Bundle();
                    essentialFragment = new EssentialFragment(getActivity());
                    fragmentManager = getFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    bundle.putInt("position", position);
                    fragmentTransaction.replace(R.id.home_fragment, essentialFragment);
                    essentialFragment.setArguments(bundle);
                    fragmentTransaction.commit();

                }
            }
        });
        return view;
    }
}
