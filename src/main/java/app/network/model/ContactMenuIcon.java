/*
 * Maps NORMAL and BLOCKED to the same shield drawables that ContactBlockStatus uses for those
 * states.
 */
package app.network.model;

import com.obvavo.contact.elbelio.R;

public enum ContactMenuIcon  {
    NORMAL(R.drawable.ic_shield_active_color),
    BLOCKED(R.drawable.ic_shield_pause_color_ic);

    public final int iconRes;
    ContactMenuIcon(int iconRes) {
        this.iconRes = iconRes;
    }
}
