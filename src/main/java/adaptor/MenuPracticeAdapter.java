package adaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import items.MenuPracticeItem;
import items.MenuPracticeItem_;

import models.MenuModel;

/**
 * One MenuPracticeItem row per MenuModel; lstIsEnabled is parallel to menus. The context is set
 * by MenuPracticeAdapter_.
 */
public class MenuPracticeAdapter extends BaseAdapter {

    protected Context context;

    private List<MenuModel> menus = new ArrayList<>();
    private List<Boolean> lstIsEnabled = new ArrayList<>();

    public void setMenus(List<MenuModel> menus, List<Boolean> lstIsEnabled) {
        this.menus = menus;
        this.lstIsEnabled = lstIsEnabled;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public MenuModel getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are not recycled: MenuPracticeItem.bind hides the side image of an enabled row and
        // never shows it again.
        MenuPracticeItem item = MenuPracticeItem_.build(context);
        item.bind(getItem(position), lstIsEnabled.get(position));
        return item;
    }
}
