package app.ads;

/**
 * A load type whose notifiers are created per unit id by the subclass (1 banner pool, 2 rewarded
 * pool); the notifier map and requestAd come from BaseAdLoader.
 */
public abstract class AdLoadType extends BaseAdLoader {
    public AdLoadType(int adType) {
        super(adType);
    }
}
