/*
 * Relays the outcome of a rewarded ad load to one callback. On a, the callback receives null. On
 * b, the received object is stored as the RewardedAd's loadedAd and the cache duration is raised
 * to the entry's expiredTms. Only then is the RewardedAd itself passed on.
 */
package app.ad.listener;

import app.ad.config.AdIdConfig;
import app.ad.type.RewardedAd;
import f.i.b.c.a.m_2;

import kotlin.jvm.functions.Function1;

public final class AdLoadCallback extends f.i.b.c.a.u.a.a_2 {

    public final AdIdConfig adConfig;
    public final RewardedAd rewardedAd;
    public final Function1 onLoaded;

    public AdLoadCallback(RewardedAd rewardedAd, AdIdConfig config, Function1 onLoaded) {
        this.rewardedAd = rewardedAd;
        this.adConfig = config;
        this.onLoaded = onLoaded;
    }

    @Override
    public void a(m_2 error) {
        this.onLoaded.invoke(null);
    }

    @Override
    public void b(Object obj) {
        f.i.b.c.a.u.a adInstance = (f.i.b.c.a.u.a) obj;
        this.rewardedAd.loadedAd = adInstance;
        this.rewardedAd.extendCacheDuration(this.adConfig.expiredTms);
        this.onLoaded.invoke(this.rewardedAd);
    }
}
