// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package d.f.b.a.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class k2 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public k2(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a) {
        this.a = a;
    }
}
