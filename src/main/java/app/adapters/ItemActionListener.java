/*
 * Callback contract for per-row delete and edit requests, each given the ContactEntry and its
 * position.
 */
package app.adapters;

import call.model.ContactEntry;

import org.jetbrains.annotations.NotNull;

public interface ItemActionListener {
    void onDeleteClick(@NotNull ContactEntry contactEntry, int position);

    void onEditClick(@NotNull ContactEntry contactEntry, int position);
}
