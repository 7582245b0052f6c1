/*
 * Adapts one wrapped object to four unrelated interfaces, and each method casts wrapped to the
 * type it needs: a PAGBannerAd for the bid callbacks, an InstanceHolder for get, an
 * AppUpdateModule for supply and a DefaultMatcher for create. An instance is therefore usable only
 * through the interface that matches what it was built with, and any other call fails with a
 * ClassCastException.
 */
package app.ads;

import android.content.Context;
import android.content.IntentFilter;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.google.gson.internal.DefaultMatcher;

import app.appupdate.AppUpdateModule;
import app.appupdate.InstallListenerRegistry;
import app.cache.CacheType;
import app.consent.ContextHolder;
import app.inject.InstanceHolder;
import app.inject.InstanceProvider;
import matching.Matcher2;
import matching.MatcherFactory;
import matching.NeverMatcher;
import app.ads.model.AdInfo;
import app.network.NetworkNameMapper;
import app.playcore.Logger;
import app.playcore.ObjectSupplier;
import app.services.ContextService;

public final class BiddingAdapterWrapper implements AdCallback2, InstanceProvider, MatcherFactory, ObjectSupplier {

    public Object wrapped;

    public BiddingAdapterWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onAdRequest(AdInfo adInfo) {
        ((PAGBannerAd) wrapped).win(0.0D);
    }

    @Override
    public void onBidResult(AdInfo adInfo, AdInfo winner, LossReason lossReason) {
        // Loss reasons map to codes: BID_WIN_NOT_SHOW gives "2", INTERNAL or TIMEOUT gives "1",
        // and every other reason, including null, gives "102".
        String code;
        if (lossReason == LossReason.BID_WIN_NOT_SHOW) {
            code = "2";
        } else if (lossReason == LossReason.INTERNAL || lossReason == LossReason.TIMEOUT) {
            code = "1";
        } else {
            code = "102";
        }
        if (winner != null) {
            Double price = winner.price;
            int networkFirmId = winner.type;
            String networkName = NetworkNameMapper.nameOf(networkFirmId);
            // Firm id 4 is reported as "admob" and 11 as "fan", while any other id keeps the
            // NetworkNameMapper name; for example, a winner of type 11 that wins for another
            // reason gives loss(price, "102", "fan").
            if (networkFirmId != 4) {
                if (networkFirmId == 11) {
                    networkName = "fan";
                }
            } else {
                networkName = "admob";
            }
            ((PAGBannerAd) wrapped).loss(price, code, networkName);
        } else {
            ((PAGBannerAd) wrapped).loss(0.0D, code, "");
        }
    }

    @Override
    public Object get() {
        // wrapped has to be an InstanceHolder whose value is a Context.
        Context context = (Context) ((InstanceHolder) wrapped).value;
        return new ContextService(context);
    }

    @Override
    public Object supply() {
        // Builds a registry that listens for the Play Core install-status broadcast, using the
        // context held by the wrapped module.
        Context context = (Context) ((ContextHolder) ((AppUpdateModule) wrapped).contextHolder).context;
        return new InstallListenerRegistry(
                new Logger("AppUpdateListenerRegistry"),
                new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"),
                context
        );
    }

    /**
     * The no-argument constructor leaves wrapped null, and create later fills it with a
     * DefaultMatcher.
     */
    public BiddingAdapterWrapper() {
    }

    @Override
    public Matcher2 create(CacheType cacheType) {
        Matcher2 matcher = NeverMatcher.INSTANCE;
        // MEMORY_CACHE always gets NeverMatcher, while every other cache type shares one
        // DefaultMatcher that is created on first use and then cached in wrapped.
        if (cacheType != CacheType.MEMORY_CACHE) {
            if (((DefaultMatcher) wrapped) == null) {
                wrapped = new DefaultMatcher();
            }
            matcher = (DefaultMatcher) wrapped;
        }
        return matcher;
    }
}
