package app.alnolix;

import app.tracking.AdConfigEntity;

public final class ParameterizedCooldown extends Cooldown {
    public ParameterizedCooldown(String str) {
        super(str);
    }

    @Override
    public final int getMaxDelay() {
        Integer maxDelaySeconds;
        AdConfigEntity config = getConfig();
        // The config gives whole seconds, converted to milliseconds; with no config or no value,
        // the default is 4000 ms.
        return (config == null || (maxDelaySeconds = config.isComplete()) == null) ? 4000 : maxDelaySeconds.intValue() * 1000;
    }

    @Override
    public final int getMinDelay() {
        Integer minDelaySeconds;
        AdConfigEntity config = getConfig();
        // The default of 8000 ms is larger than the max default of 4000 ms; a configured value of
        // 5 gives 5000.
        return (config == null || (minDelaySeconds = config.isReady()) == null) ? 8000 : minDelaySeconds.intValue() * 1000;
    }
}
