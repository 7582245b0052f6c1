/*
 * A Function0 whose invoke has no effect and returns Unit.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
