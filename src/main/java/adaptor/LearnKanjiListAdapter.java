/*
 * Shows a list of KanjiModel entries, with the English meaning and the kanji on each
 * item_alphabet_row. The RecyclerView asks onCreateViewHolder for rows, and MyViewHolder looks up
 * the two text views once per row. onBindViewHolder fills them and sets a click listener. A tap
 * opens LearnKanjiFragment_ on the whole list at the tapped position, but only if the context is a
 * HomeActivity.
 */
package adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.root.moko.R;

import java.util.ArrayList;

import fragment.LearnKanjiFragment_;

import models.KanjiModel;

import selnera.root.com.arabic.HomeActivity;

import views.DrMokouTextView;

/**
 * Binds each KanjiModel to an item_alphabet_row: its English meaning and the kanji. Tapping a row
 * opens the kanji pages at that entry through HomeActivity.showFragment.
 */
public class LearnKanjiListAdapter extends RecyclerView.Adapter<LearnKanjiListAdapter.MyViewHolder> {

    /**
     * The same list, not a copy, goes to the kanji pages, so a page's index lines up with its row
     * here.
     */
    private ArrayList<KanjiModel> list;
    private Context context;

    public LearnKanjiListAdapter(Context context, ArrayList<KanjiModel> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context inflates the row; the stored context is used only to reach
        // HomeActivity on a tap.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alphabet_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        KanjiModel model = list.get(position);
        holder.tvName.setText(model.getEnglishMeaning());
        holder.tvSymbol.setText(model.getAlphabet());
        // Each bind sets a new listener in place of the old one, so a recycled row never opens the
        // entry it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so the tapped row's entry opens.
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).showFragment(LearnKanjiFragment_.builder().models(list).position(holder.getAdapterPosition()).build());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the two text views once per inflated row, so binding does no findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        DrMokouTextView tvName, tvSymbol;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_row_name);
            tvSymbol = itemView.findViewById(R.id.tv_row_symbol);
        }
    }
}
