package models;

/**
 * One menu row: an icon drawable (0 for none) and a name.
 */
public class MenuModel {

    private int iconRes;
    private String name;

    public MenuModel(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}
