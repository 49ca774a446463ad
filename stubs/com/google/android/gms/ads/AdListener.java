// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
