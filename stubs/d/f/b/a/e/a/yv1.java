// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package d.f.b.a.e.a;

import android.content.Context;

/** The SDK's registry: i is it, i.b makes native ad loader builders. */
public final class yv1 {
    public static final yv1 i = new yv1();
    public final LoaderBuilders b = new LoaderBuilders();

    public static final class LoaderBuilders {
        public gw1 a(Context context, String adUnitId, g8 adapters) {
            return new gw1();
        }
    }
}
