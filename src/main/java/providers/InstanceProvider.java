package providers;

import kotlin.jvm.functions.Function0;

import unnamed.FeatureState;

/**
 * Lazy initialiser chosen by kind. Kind 3 (ad.display.BaseDurationStrategy's shared helper) gives
 * the one native slot, FeatureState.ad, so every duration strategy shows from the same slot; no
 * other kind is used in the tree.
 */
public final class InstanceProvider implements Function0<Object> {
    public final int kind;

    public InstanceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 3) {
            return FeatureState.ad;
        }
        throw new IllegalStateException("no instance for kind " + this.kind);
    }
}
