/*
 * Ringtone view model that adds nothing to RingtoneBaseViewModel.
 */
package phone.ringtone;

public final class RingtoneDetailViewModel extends RingtoneBaseViewModel {
}
