// Stand-in for the Pangle SDK's PAGConfig (Pangle SDK, not served): init settings, built with PAGConfig.Builder.
package com.bytedance.sdk.openadsdk.api.init;

/**
 * Keeps only the app id; the other builder settings are discarded, unlike Pangle's.
 */
public class PAGConfig {
    private final String appId;

    private PAGConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appIcon(int iconResId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId);
        }
    }
}
