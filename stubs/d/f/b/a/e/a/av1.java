// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package d.f.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public class av1 {
    public final AdListener a;

    public av1(AdListener a) {
        this.a = a;
    }
}
