// Stand-in for the GreedyGame ad SDK (an ad service, not rebuilt here): why an ad failed to load.
// The stand-in's blank ad never fails, so it names no reason.
package com.greedygame.core.adview.modals;

public enum AdRequestErrors {
}
