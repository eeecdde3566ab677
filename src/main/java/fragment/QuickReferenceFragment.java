/*
 * Shows one letter chart as a grid and plays a sound when a cell is tapped. onCreateView reads the
 * display name, letter list and sound list from the arguments Bundle, sets the name as the title,
 * feeds the letter list to a BasicAdaptor on the grid and attaches a click listener. The listener
 * uses the tapped position as an index into the sound list and plays that asset through a new
 * MediaPlayer, so both lists must share one order.
 */
package fragment;

import adaptor.BasicAdaptor;
import adaptor.ChartNumberAdaptor;
import adaptor.DammaAdapter;
import adaptor.FathaAdapter;
import adaptor.GridViewAdopter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.root.moko.R;

import java.io.IOException;
import java.util.ArrayList;

import views.DrMokouTextView;

public class QuickReferenceFragment extends Fragment {


        DammaAdapter dammaAdapter;
        BasicAdaptor basicAdaptor;
        FathaAdapter fathaAdaptor;
        GridViewAdopter gridViewAdopter;
        ChartNumberAdaptor chartNumberAdaptor;
        Handler handler;
        ArrayList<String> chart_basic_sound_array;
        DrMokouTextView basicarabicalphabet;
        ArrayList<String> chart_fatha_sound_array;
        ArrayList<String> chart_damma_sound_array;
        ArrayList<String> chart_kasra_sound_array;
        ArrayList<String> chart_sound_file;
        GridView BasicAplhabet;

        String name;
        String[] numeric_value;
        String[] symbol;
        String[] number_arabic_symbol;
        ArrayList<String> numeric_array = new ArrayList<>();
        ArrayList<String> number_arabic_symbol_array = new ArrayList<>();
        ArrayList<String> symbol_array = new ArrayList<>();
        ArrayList<String> chart_basic_alphbet;
        ArrayList<String> chart_fatha_alphbet;
        ArrayList<String> chart_damma_alpahbet = new ArrayList<>();
        ArrayList<String> chart_kasra_alphabet;
        String header;
        GridView fathagridview;
        ProgressDialog progressDialog;
        ProgressDialog ringProgressDialog;


        Context mContext;
        View view;
        Fragment fragment;
        UpdateFragmentInterface updateFragmentInterface;
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;
        ArrayList<String> alphabet = new ArrayList<>();
        ArrayList<String> sounds = new ArrayList<>();
        GridView basic_alphabet_grid_view;
        GridView fatha_gridview;
        GridView kasra_gridview;
        GridView damma_gridview;

        public String[] basic_arabic_name;
        ListView list_of_numbers;


        public QuickReferenceFragment() {

        }

        public QuickReferenceFragment(Context context) {
            mContext = context;
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.chart_layout, container, false);

            // getArguments is null if the fragment was created without setArguments, and these
            // calls then throw. The four letter-chart listeners in QuickReferenceContentFragment
            // supply the Bundle.
            header = getArguments().getString("headder");
            alphabet = getArguments().getStringArrayList("array");
            sounds = getArguments().getStringArrayList("sounds");
            name=getArguments().getString("name");


            updateFragmentInterface = (UpdateFragmentInterface) getActivity();


            basicarabicalphabet=view.findViewById(R.id.basicarabicalphabet);

            basicarabicalphabet.setText(name);

            basic_alphabet_grid_view = view.findViewById(R.id.basic_alphabet_grid_view);
            // The adapter receives the list that came from the Bundle. Grid positions reported by
            // the click listener below are used directly as indices into sounds.
            basicAdaptor = new BasicAdaptor(getActivity(), alphabet);
            basic_alphabet_grid_view.setAdapter(basicAdaptor);
            basic_alphabet_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // play the asset sound of the tapped letter
                    MediaPlayer mp = new MediaPlayer();
                    // A new player is created per tap and earlier ones are not stopped, so quick
                    // taps can play overlapping sounds.
                    try {
                       // Only IOException is caught: a position at or past the end of sounds
                       // throws IndexOutOfBoundsException out of the listener.
                       String sound_chart = sounds.get(position);
                        AssetFileDescriptor descriptor;
                        // openFd looks the name up from the root of the assets folder and needs
                        // the file stored uncompressed in the APK. A missing or compressed file
                        // raises an IOException, which is handled below.
                        descriptor = getActivity().getAssets().openFd(sound_chart);
                        // The descriptor points into the APK file itself, so the start offset and
                        // length are what limit playback to this one asset.
                        mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                        // MediaPlayer keeps its own reference once setDataSource returns, so the
                        // descriptor can be closed before prepare.
                        descriptor.close();
                        // prepare is synchronous and runs on the UI thread before start. The
                        // player is released when its sound ends.
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.prepare();
                        mp.start();
                    } catch (IOException exception) {
                        exception.printStackTrace();
                        // On failure the player is released here, because the completion listener
                        // that would otherwise release it never fires.
                        mp.release();
                    }
                }
            });

            return view;
        }


    @Override
    public void onResume() {
            super.onResume();
    }
}
