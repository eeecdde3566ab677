/*
 * Shows a list of QuizReadingModel rows, each with a word, its pronunciation and its English
 * meaning; tapping a row shows or hides a detail section. onCreateViewHolder inflates
 * item_quiz_reading, and MyViewHolder looks up the row's views once. onBindViewHolder fills those
 * views through setValues and attaches the tap handler. The expanded flag is kept on each model,
 * not on the holder, so a row that scrolls away and is bound again comes back in the state the
 * user left it.
 */
package adaptor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.root.moko.R;

import java.util.List;

import models.QuizReadingModel;

import views.DrMokouTextView;

public class QuizReadingListAdapter extends RecyclerView.Adapter<QuizReadingListAdapter.MyViewHolder> implements View.OnClickListener {

    private List<QuizReadingModel> list;
    private Context context;

    public QuizReadingListAdapter(Context context, List<QuizReadingModel> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_reading, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position
        // and never brings another row's views into this one.
        return position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        setValues(holder, position);
    }

    /**
     * Shared by all binds and overwritten each time setValues runs, so it only describes the row
     * being bound at that moment; the tap handler reads the list again instead of using it.
     */
    private QuizReadingModel model;

    private void setValues(final MyViewHolder holder, int position) {

        model = list.get(holder.getAdapterPosition());
        holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

        holder.tvWord.setText(model.getAlphabet());
        holder.tvPronunciation.setText(model.getPronunciation());
        holder.tvEnglishMeaning.setText(model.getEnglishMeaning());

        // Restores the saved state on each bind. Expanded rows get the #f1f7ff background and a
        // visible detail section; collapsed rows get a white background, and their section is set
        // to GONE so it takes no space.
        if (model.isExpanded()) {
            holder.rootLayout.setBackgroundColor(Color.parseColor("#f1f7ff"));
            holder.expandableLayout.setVisibility(View.VISIBLE);
        } else {
            holder.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.expandableLayout.setVisibility(View.GONE);
        }

        // Toggle the expanded state of the tapped row
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the model by the holder's current layout position when the tap happens,
                // because the holder may have been rebound to another row after this listener was
                // set. The new state is written back to the model so the next bind shows it.
                if (list.get(holder.getLayoutPosition()).isExpanded()) {
                    holder.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.expandableLayout.setVisibility(View.GONE);
                    list.get(holder.getLayoutPosition()).setExpanded(false);
                } else {
                    holder.rootLayout.setBackgroundColor(Color.parseColor("#f1f7ff"));
                    holder.expandableLayout.setVisibility(View.VISIBLE);
                    list.get(holder.getLayoutPosition()).setExpanded(true);
                }
            }
        });
    }

    private void onRootLayoutClicked(MyViewHolder holder) {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return list.size();
    }

    /**
     * Holds the five child views of one row. The casts need DrMokouTextView for the three text ids
     * and a ViewGroup for root_layout and expandable_layout; any other view type fails with
     * ClassCastException.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        DrMokouTextView tvWord, tvPronunciation, tvEnglishMeaning;
        ViewGroup rootLayout, expandableLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvWord = (DrMokouTextView) itemView.findViewById(R.id.tv_word);
            tvPronunciation = (DrMokouTextView) itemView.findViewById(R.id.tv_pronunciation);
            tvEnglishMeaning = (DrMokouTextView) itemView.findViewById(R.id.tv_english_meaning);
            rootLayout = (ViewGroup) itemView.findViewById(R.id.root_layout);
            expandableLayout = (ViewGroup) itemView.findViewById(R.id.expandable_layout);
            }
        }

    }
