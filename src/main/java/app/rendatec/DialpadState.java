/*
 * View model state that holds the dialpad's nullable selected position.
 */
package app.rendatec;

import viewmodel.BaseViewModel;

public final class DialpadState extends BaseViewModel {

    public Integer selectedPosition;
}
