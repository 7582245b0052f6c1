// Stand-in for Meta Audience Network's Ad (Meta Audience Network, not served): any ad, and the load config its buildLoadAdConfig() builds.
package com.facebook.ads;

public interface Ad {
    void destroy();

    /** A load request: the listener that hears the outcome (the bid payload is only for the real network). */
    final class LoadAdConfig<L extends AdListener> {
        final L listener;

        LoadAdConfig(L listener) {
            this.listener = listener;
        }
    }

    final class LoadConfigBuilder<L extends AdListener> {
        private L listener;

        public LoadConfigBuilder<L> withBid(String bidPayload) {
            return this;
        }

        public LoadConfigBuilder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfigBuilder<L> withFailOnCacheFailureEnabled(boolean enabled) {
            return this;
        }

        public LoadAdConfig<L> build() {
            return new LoadAdConfig<>(listener);
        }
    }
}
