// Stand-in for the ads SDK, which is not served here: the listener that InterstitialAd calls.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
