/*
 * Pairs each of the two block states with a display color in "#RRGGBB" hex form, a title string
 * resource and an icon drawable resource.
 */
package app.network.model;

import com.obvavo.contact.elbelio.R;

import org.jetbrains.annotations.NotNull;

public enum ContactBlockStatus {
    NORMAL("#209040", R.string.authorization_shield_active, R.drawable.ic_shield_active_color, R.drawable.ic_badge_color),
    BLOCKED("#9C3E3E", R.string.shield_status_paused,R.drawable.ic_shield_pause_color_ic, R.drawable.ic_badge_pause);

    /**
     * NORMAL carries "#209040" and BLOCKED carries "#9C3E3E". The constructor keeps only these
     * three values.
     */
    @NotNull
    public final String colorHex;
    public final int titleRes;
    public final int iconRes;

    ContactBlockStatus(String colorHex,int titleRes, int iconRes, int badgeRes) {
        this.colorHex = colorHex;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }


}
