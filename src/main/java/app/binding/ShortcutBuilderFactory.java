/*
 * Creates a ShortcutInfo.Builder with the contact detail activity as context and the given string
 * as the shortcut id, leaving every other field to the caller.
 */
package app.binding;

import android.content.pm.ShortcutInfo;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

public final class ShortcutBuilderFactory {
    public static ShortcutInfo.Builder createBuilder(ContactDetailActivity contactDetailActivity, String str) {
        return new ShortcutInfo.Builder(contactDetailActivity, str);
    }
}
