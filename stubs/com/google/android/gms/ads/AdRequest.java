// Stand-in for the Google Mobile Ads SDK (an ad service no registry here serves): no ads are fetched.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
