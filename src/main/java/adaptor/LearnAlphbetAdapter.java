/*
 * Lists letters as rows, each showing a name and a symbol taken from two arrays at the same index.
 * getView inflates a row only when none is offered for reuse, and it sets both texts every time,
 * so a reused row never keeps the previous letter. The row count comes from the names array alone.
 */
package adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.root.moko.R;

import views.DrMokouTextView;

/**
 * One item_alphabet_row per entry: the letter's name and its symbol. Both arrays are indexed by
 * row, so they must have the same length.
 */
public class LearnAlphbetAdapter extends BaseAdapter{
    private Context mContext;
    String[] alphabet_name;
    String[] alphabet_symbol;

    public LearnAlphbetAdapter(Context mContext, String[] alphabet_name, String[] alphabet_symbol) {
        this.mContext = mContext;
        this.alphabet_name = alphabet_name;
        this.alphabet_symbol = alphabet_symbol;
    }

    @Override
    public int getCount() {
        // A symbols array shorter than this one makes getView throw ArrayIndexOutOfBoundsException
        // for the rows past its end.
        return alphabet_name.length;
    }

    @Override
    public Object getItem(int position) {
        return alphabet_name[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // attachToRoot is false, so the parent supplies layout parameters but the list itself
            // adds the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_alphabet_row, parent, false);
        }
        ((DrMokouTextView) convertView.findViewById(R.id.tv_row_name)).setText(alphabet_name[position]);
        ((DrMokouTextView) convertView.findViewById(R.id.tv_row_symbol)).setText(alphabet_symbol[position]);
        return convertView;
    }
}
