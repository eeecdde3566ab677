/*
 * Shows a list of number chart rows. onCreateView inflates chart_number_layout, loads four string
 * arrays from resources (numeric values, Arabic number symbols, symbols and sound file names),
 * copies each into an ArrayList and hands them to ChartNumberAdaptor, which the list displays. It
 * also casts the host activity to UpdateFragmentInterface, so the host must implement that
 * interface or a ClassCastException is thrown.
 */
package fragment;

import adaptor.ChartNumberAdaptor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ChartNumberFragment extends Fragment {
    ListView list_of_numbers,numberList;
    FragmentTransaction fragmentTransaction;
    FragmentManager fragmentManager;
    View view;
    Fragment fragment;
    ChartNumberAdaptor chartNumberAdaptor;
    String numeric_value[], number_arabic_symbol[], symbol[];
    Context mContext;
    ArrayList<String> numeric_array, number_arabic_symbol_array, symbol_array;
    UpdateFragmentInterface updateFragmentInterface;
    ArrayList<String> chart_sound_file;

    public ChartNumberFragment() {
    }

    /**
     * Only stores the context; Android recreates fragments through the no-argument constructor, in
     * which case mContext stays null, and onCreateView uses getActivity() instead.
     */
    public ChartNumberFragment(Context context) {
       mContext= context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.chart_number_layout, container, false);
        numberList = view.findViewById(R.id.list_of_numbers);
        // The four arrays are passed side by side to the adaptor, each with the length its
        // resource defines.
        numeric_value = getResources().getStringArray(R.array.chart_numeric_alphabet);
        numeric_array = new ArrayList<String>(Arrays.asList(numeric_value));

        number_arabic_symbol = getResources().getStringArray(R.array.number_arabic_symbol);
        number_arabic_symbol_array = new ArrayList<String>(Arrays.asList(number_arabic_symbol));
        symbol = getResources().getStringArray(R.array.symbol);
        symbol_array = new ArrayList<String>(Arrays.asList(symbol));
        // The cast runs on every view creation, so a host activity without UpdateFragmentInterface
        // fails here at once.
        updateFragmentInterface = (UpdateFragmentInterface) getActivity();
        chart_sound_file = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.chart_sound_file)));
        chartNumberAdaptor = new ChartNumberAdaptor(getActivity(), numeric_array, number_arabic_symbol_array,
                symbol_array,chart_sound_file);
        numberList.setAdapter(chartNumberAdaptor);
        return view;
    }


}
