// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package d.f.b.a.e.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class s {
    public final NativeAdOptions a;

    public s(NativeAdOptions a) {
        this.a = a;
    }
}
