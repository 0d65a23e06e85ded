/*
 * Stand-in for the ads SDK's AdListener (not served here; ad services are not rebuilt).
 * The stand-in InterstitialAd never loads an ad, so these callbacks are never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
