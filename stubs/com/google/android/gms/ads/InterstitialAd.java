package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd. There is no ad server here, so every
 * load answers "no fill" and no ad is ever loaded or shown. The answer is posted to the main
 * looper, as the SDK's callbacks are, so a listener set after loadAd still receives it.
 */
public class InterstitialAd {

    /** The SDK's error code for a request that worked but got no ad back. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mainHandler;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void setAdUnitId(String adUnitId) {
        // No server to send the id to.
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read when the answer arrives, not when the load was asked for.
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // Never loaded, so there is nothing to show.
    }
}
