package com.google.android.gms.ads;

/**
 * Stand-in for the ads library: the stand-in ad views never call these, since no ad is served.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
