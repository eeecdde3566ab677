/*
 * Lists LearnModel entries as LearnItem rows. setLearnMenus swaps in the list and refreshes the
 * view, and getView reuses an old row when it can or builds a new one with the context. That
 * context stays null until LearnAdapter_ assigns it, so instances must come from
 * LearnAdapter_.getInstance_.
 */
package adaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import items.LearnItem;
import items.LearnItem_;

import models.LearnModel;

/**
 * One LearnItem row per LearnModel. The context is set by LearnAdapter_.
 */
public class LearnAdapter extends BaseAdapter {

    protected Context context;

    private List<LearnModel> learns = new ArrayList<>();

    public void setLearnMenus(List<LearnModel> learns) {
        // The caller's list is stored, not copied, so later changes to it show up only after
        // another notifyDataSetChanged.
        this.learns = learns;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return learns.size();
    }

    @Override
    public LearnModel getItem(int position) {
        return learns.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LearnItem item;
        // A recycled view is reused only if it is already a LearnItem; bind then overwrites its
        // contents.
        if (convertView instanceof LearnItem) {
            item = (LearnItem) convertView;
        } else {
            item = LearnItem_.build(context);
        }
        item.bind(getItem(position));
        return item;
    }
}
