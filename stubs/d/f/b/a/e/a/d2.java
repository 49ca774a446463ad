// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package d.f.b.a.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** A loaded native ad: a test fills the assets it wants, the others stay null. */
public class d2 extends UnifiedNativeAd {
    public String headline, body, callToAction, price, store, advertiser;
    public Double stars;
    public final Media a = new Media();
    /** The icon, or null. */
    public Image c;
    public VideoController videoController = new VideoController(0);

    public static class Media {
        public Drawable content;

        public Drawable m0() throws RemoteException {
            return content;
        }
    }

    public static class Image {
        public final Drawable b;

        public Image(Drawable b) {
            this.b = b;
        }
    }

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return advertiser;
    }

    @Override
    public String c() {
        return body;
    }

    @Override
    public String d() {
        return callToAction;
    }

    @Override
    public String e() {
        return headline;
    }

    @Override
    public String f() {
        return price;
    }

    @Override
    public Double g() {
        return stars;
    }

    @Override
    public String h() {
        return store;
    }

    @Override
    public VideoController i() {
        return videoController;
    }
}
