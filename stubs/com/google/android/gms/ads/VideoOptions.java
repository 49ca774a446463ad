// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package com.google.android.gms.ads;

public final class VideoOptions {
    public final boolean startMuted;

    public VideoOptions(Builder builder, Object unused) {
        startMuted = builder.a;
    }

    public static final class Builder {
        /** Start muted. */
        public boolean a = true;
    }
}
