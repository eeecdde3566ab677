/*
 * Lists LearnModel entries as PracticeItem rows. setPracticeMenus replaces the rows, their enabled
 * flags and the mode all at once. getView reuses a PracticeItem when it can and passes each row
 * its model, its flag and the shared mode. The context comes from PracticeAdapter_, which must
 * create the instance.
 */
package adaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import items.PracticeItem;
import items.PracticeItem_;

import models.LearnModel;

/**
 * One PracticeItem row per LearnModel. lstIsEnabled is parallel to learns; mode picks the
 * purchase a locked row offers. The context is set by PracticeAdapter_.
 */
public class PracticeAdapter extends BaseAdapter {

    protected Context context;

    private List<LearnModel> learns = new ArrayList<>();
    /**
     * getView reads this list at each row's index, so it must be at least as long as learns.
     */
    private List<Boolean> lstIsEnabled = new ArrayList<>();
    /**
     * Every row gets the same value.
     */
    private int mode;

    public void setPracticeMenus(List<LearnModel> learns, List<Boolean> lstIsEnabled, int mode) {
        this.learns = learns;
        this.lstIsEnabled = lstIsEnabled;
        this.mode = mode;
        // The data is refreshed once, after all three fields are set, so no row is drawn with a
        // mix of old and new values.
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
        PracticeItem item;
        // A reused row is bound again with all three values, so nothing from its earlier row
        // remains.
        if (convertView instanceof PracticeItem) {
            item = (PracticeItem) convertView;
        } else {
            item = PracticeItem_.build(context);
        }
        item.bind(getItem(position), lstIsEnabled.get(position), mode);
        return item;
    }
}
