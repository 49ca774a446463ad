// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.a.e.a.d2;
import d.f.b.a.e.a.gw1;

import java.util.ArrayDeque;

/**
 * Answers each request on the main thread as the service does for this app's placeholder ad unit:
 * no fill (error 3), unless a test queued an ad, which then goes to the loaded-listener.
 */
public class AdLoader {
    private static final ArrayDeque<d2> queued = new ArrayDeque<>();
    private final gw1 builder;

    public AdLoader(Context context, gw1 builder) {
        this.builder = builder;
    }

    public static void queue(d2 ad) {
        queued.add(ad);
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            d2 ad = queued.poll();
            if (ad == null) {
                builder.adListener.a.onAdFailedToLoad(3);
                return;
            }
            ad.i().muted = builder.options.a.videoOptions.startMuted;
            builder.loadedListener.a.onUnifiedNativeAdLoaded(ad);
        });
    }
}
