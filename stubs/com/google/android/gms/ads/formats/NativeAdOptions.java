// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public final VideoOptions videoOptions;

    private NativeAdOptions(Builder builder) {
        videoOptions = builder.e;
    }

    public static final class Builder {
        public VideoOptions e;

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
