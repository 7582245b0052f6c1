/*
 * Declares no members, so it behaves exactly like BaseViewModel.
 */
package app.callback;

import viewmodel.BaseViewModel;

public final class SettingsBaseHolder extends BaseViewModel {
}
