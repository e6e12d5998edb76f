// Stand-in for the GreedyGame ad SDK (an ad service, not rebuilt here): an ad network that always
// serves a blank interstitial, which the user closes as soon as it is shown.
package com.greedygame.core.interstitial.general;

import android.content.Context;

public class GGInterstitialAd {
    private GGInterstitialEventsListener listener;
    private boolean loaded;

    public GGInterstitialAd(Context context, String unitId) {
    }

    public void setListener(GGInterstitialEventsListener listener) {
        this.listener = listener;
    }

    /**
     * Loaded at once here; the real SDK fetches its ad over the network.
     */
    public void loadAd() {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }

    public void destroy() {
        loaded = false;
    }
}
