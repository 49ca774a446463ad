// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package d.f.b.a.e.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The SDK's entry point: a() gives it, a(context, appId, listener) initialises it. */
public final class cy1 {
    private static final cy1 instance = new cy1();

    public static cy1 a() {
        return instance;
    }

    public void a(Context context, String appId, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}
