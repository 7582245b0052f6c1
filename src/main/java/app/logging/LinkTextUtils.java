/*
 * Builds text with tappable parts and puts it in a TextView. setClickableSpan styles a whole
 * SpannableString as one link. setLinkText joins the parts and turns on link handling. The spans
 * must be set before setLinkText, because append copies what each part holds at that moment.
 */
package app.logging;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LinkTextUtils {
    public static void setClickableSpan(
            @NotNull SpannableString spanString,
            int color,
            Function0 onClick
    ) {
        // The span covers the whole string; exclusive bounds keep text inserted at either edge out
        // of the link.
        spanString.setSpan(
                new ClickableLinkSpan(color, onClick),
                0,
                spanString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    public static void setLinkText(
            @NotNull AppCompatTextView textView,
            @NotNull SpannableString... parts
    ) {
        // Clears earlier text so repeated calls do not pile up copies of the parts.
        textView.setText("");
        for (SpannableString part : parts) {
            textView.append(part);
        }
        // A transparent highlight keeps a tap from tinting the link background.
        textView.setHighlightColor(0);
        // Without LinkMovementMethod, ClickableSpan.onClick is never called.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Turning off long clicks keeps a long press from opening selection or a context menu over
        // the links.
        textView.setLongClickable(false);
    }
}
