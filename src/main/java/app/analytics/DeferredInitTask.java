/*
 * Runnable that, when run, registers RemarkRepository.languageSource as a permanent observer of
 * LocaleManager.languageChanging.
 */
package app.analytics;

public final class DeferredInitTask extends Object implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        LocaleManager.languageChanging.observeForever(RemarkRepository.languageSource);
    }
}
