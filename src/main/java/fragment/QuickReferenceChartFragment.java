package fragment;

import adaptor.AudioChartAdaptor;
import adaptor.AudioChartAdaptor1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.root.moko.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import models.AudioChartModel;

/**
 * Letter chart for one script (argument "chart_mode": 0 hiragana, 1 katakana). With "chart_type"
 * "Quick Reference" a tapped letter opens its page; with "Audio Chart" it plays the letter's
 * sound, and the dakuten and yoon sections are shown as well.
 *
 * The adaptors find a cell's letter by its row label (column 0) followed by its column header
 * (row 0), so each key of a letter array is placed at the row of its prefix and the column of
 * its ending: "ba" goes to row "b", column "a".
 */
public class QuickReferenceChartFragment extends TitledFragment {

    private static final int[] CELL_IDS = {R.id.chart_numeric_text_1, R.id.chart_numeric_text_2,
            R.id.chart_numeric_text_3, R.id.chart_numeric_text_4, R.id.chart_numeric_text_5};

    private int mode;
    private String chartType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mode = args.getInt("chart_mode");
            chartType = args.getString("chart_type");
        }
        afterInject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_reference_chart, container, false);
        ListView basicList = view.findViewById(R.id.lv_chart_basic);
        ListView dakutenList = view.findViewById(R.id.lv_chart_dakuten);
        ListView yoonList = view.findViewById(R.id.lv_chart_yoon);

        // Hiragana keys are letter names, one per row, shown as the letter; katakana keys are
        // syllables, one row per consonant and one column per vowel.
        String[] letters;
        String[] basicHeaders;
        String[] shown;
        if (mode == 1) {
            letters = getResources().getStringArray(R.array.learn_alphabets_kana_full);
            basicHeaders = new String[]{"a", "i", "u"};
            shown = letters;
        } else {
            letters = getResources().getStringArray(R.array.learn_alphabets_full);
            basicHeaders = new String[]{""};
            String[] glyphs = getResources().getStringArray(R.array.chart_basic_alphbet);
            shown = glyphs.length == letters.length ? glyphs : letters;
        }
        basicList.setAdapter(chartAdaptor(buildGrid(letters, shown, basicHeaders, 6), basicHeaders.length, "Basic"));

        boolean audioChart = getString(R.string.audio_chart).equals(chartType);
        String[] dakuten = getResources().getStringArray(R.array.learn_alphabets_dakuten_full);
        if (audioChart && dakuten.length > 0) {
            dakutenList.setAdapter(chartAdaptor(buildGrid(dakuten, dakuten, new String[]{""}, 6), 1, "Dakuten"));
        } else {
            dakutenList.setVisibility(View.GONE);
        }

        String[] yoon = getResources().getStringArray(R.array.learn_alphabets_yoon_full);
        if (audioChart && yoon.length > 0) {
            final List<ArrayList<AudioChartModel>> grid = buildGrid(yoon, yoon, new String[]{"aa", "ii", "uu"}, 4);
            yoonList.setAdapter(new AudioChartAdaptor1(requireContext(), grid.get(0), grid.get(1), grid.get(2), grid.get(3)) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return trimRow(super.getView(position, convertView, parent), 3);
                }
            });
        } else {
            yoonList.setVisibility(View.GONE);
        }
        return view;
    }

    private AudioChartAdaptor chartAdaptor(List<ArrayList<AudioChartModel>> grid, final int usedColumns, String section) {
        AudioChartAdaptor adaptor = new AudioChartAdaptor(requireActivity(), grid.get(0), grid.get(1), grid.get(2),
                grid.get(3), grid.get(4), grid.get(5)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return trimRow(super.getView(position, convertView, parent), usedColumns);
            }
        };
        adaptor.setData(mode, chartType, section);
        return adaptor;
    }

    /**
     * Hides the columns past usedColumns and makes blank cells untappable, so every tap has a
     * letter to find.
     */
    private static View trimRow(View row, int usedColumns) {
        for (int c = 0; c < CELL_IDS.length; c++) {
            TextView cell = row.findViewById(CELL_IDS[c]);
            if (cell == null) {
                continue;
            }
            if (c >= usedColumns) {
                cell.setVisibility(View.GONE);
            } else if (cell.getText().length() == 0) {
                cell.setOnClickListener(null);
                cell.setClickable(false);
            }
        }
        return row;
    }

    /**
     * Column lists for an adaptor: row 0 holds the headers, each further row a prefix in column
     * 0 and, in column j + 1, shown[i] for the key prefix + headers[j]. Keys with no matching
     * ending are left out.
     */
    private static List<ArrayList<AudioChartModel>> buildGrid(String[] keys, String[] shown, String[] headers, int columnCount) {
        Map<String, String[]> rows = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) {
            int column = -1;
            for (int j = 0; j < headers.length; j++) {
                if (keys[i].endsWith(headers[j]) && (column == -1 || headers[j].length() > headers[column].length())) {
                    column = j;
                }
            }
            if (column == -1) {
                continue;
            }
            String prefix = keys[i].substring(0, keys[i].length() - headers[column].length());
            if (!rows.containsKey(prefix)) {
                rows.put(prefix, new String[headers.length]);
            }
            rows.get(prefix)[column] = shown[i];
        }

        List<ArrayList<AudioChartModel>> columns = new ArrayList<>();
        for (int c = 0; c < columnCount; c++) {
            ArrayList<AudioChartModel> list = new ArrayList<>();
            list.add(new AudioChartModel("3", c >= 1 && c <= headers.length ? headers[c - 1] : ""));
            for (Map.Entry<String, String[]> row : rows.entrySet()) {
                if (c == 0) {
                    list.add(new AudioChartModel("1", row.getKey()));
                } else {
                    String text = c <= headers.length ? row.getValue()[c - 1] : null;
                    list.add(new AudioChartModel("0", text == null ? "" : text));
                }
            }
            columns.add(list);
        }
        return columns;
    }

    @Override
    public String getFragmentTitle() {
        Bundle args = getArguments();
        return args != null ? args.getString("chart_type") : chartType;
    }
}
