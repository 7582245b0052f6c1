/*
 * Cooldown for the "front_open" placement; delays come from the config entity in seconds and are
 * returned in milliseconds, defaulting to 4000 max and 8000 min when absent, so 3 seconds gives
 * 3000.
 */
package app.alnolix;

import app.tracking.AdConfigEntity;

public final class FrontOpenCooldown extends Cooldown {
    public FrontOpenCooldown() {
        super("front_open");
    }

    @Override
    public final int getMaxDelay() {
        Integer maxDelaySeconds;
        AdConfigEntity config = getConfig();
        return (config == null || (maxDelaySeconds = config.isComplete()) == null) ? 4000 : maxDelaySeconds.intValue() * 1000;
    }

    @Override
    public final int getMinDelay() {
        Integer minDelaySeconds;
        AdConfigEntity config = getConfig();
        return (config == null || (minDelaySeconds = config.isReady()) == null) ? 8000 : minDelaySeconds.intValue() * 1000;
    }
}
