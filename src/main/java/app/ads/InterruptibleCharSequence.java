/*
 * CharSequence wrapper whose charAt throws a RuntimeException once the current thread is
 * interrupted, so a long scan over the text can be stopped by interrupting its thread.
 */
package app.ads;

import androidx.annotation.NonNull;

public final class InterruptibleCharSequence implements CharSequence {

    public final CharSequence text;

    public InterruptibleCharSequence(CharSequence text) {
        this.text = text;
    }

    @Override
    public final char charAt(int index) {
        if (Thread.currentThread().isInterrupted()) {
            throw new RuntimeException("Interrupted!");
        }
        return text.charAt(index);
    }

    @Override
    public final int length() {
        return text.length();
    }

    @NonNull
    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        // Sub-sequences are wrapped again, so the interrupt check also applies to them.
        return new InterruptibleCharSequence(text.subSequence(startIndex, endIndex));
    }

    @NonNull
    @Override
    public final String toString() {
        return text.toString();
    }
}
