package actions;

import model.IconLabel;

/**
 * The dial pad's action rows (id, icon, title), listed by LabelAdapter as IconLabel rows.
 */
public final class ActionItem extends IconLabel {
    public ActionItem(int id, int iconRes, int titleRes) {
        super(id, iconRes, titleRes);
    }
}
