package model;

/**
 * One row of a short action list: its id (the row's position in the list), an icon and a title
 * string resource. LabelAdapter shows the icon and the title.
 */
public class IconLabel {
    public final int id;
    public final int iconRes;
    public final int titleRes;

    public IconLabel(int id, int iconRes, int titleRes) {
        this.id = id;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
