/*
 * Text span that draws in a fixed color, with no bold and no underline, and runs a callback when
 * its text is tapped.
 */
package app.logging;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickableLinkSpan extends ClickableSpan {
    public final Function0<Unit> onClickAction;
    /**
     * A resolved color int, not a resource id; it is passed straight to TextPaint.setColor.
     */
    public final int color;

    public ClickableLinkSpan(int color, Function0<Unit> onClickAction) {
        super();

        this.onClickAction = onClickAction;
        this.color = color;
    }

    @Override
    public final void onClick(View widget) {
        // A null action makes the span a styled, tappable area that does nothing.
        if (onClickAction != null) {
            onClickAction.invoke();
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // super applies the default link color and underline first; the three lines below override
        // both and clear fake bold.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setFakeBoldText(false);
        ds.setUnderlineText(false);
    }
}
