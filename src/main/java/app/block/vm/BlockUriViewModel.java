/*
 * Keeps an untyped, initially empty ArrayList that lives as long as the view model.
 */
package app.block.vm;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import viewmodel.BaseViewModel;

public final class BlockUriViewModel extends BaseViewModel {

    @NotNull
    public final ArrayList uriList = new ArrayList();
}
