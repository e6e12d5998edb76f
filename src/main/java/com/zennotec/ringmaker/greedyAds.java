/*
 * Static ad identifiers; every interstitial screen here constructs its ad with aID.
 */
package com.zennotec.ringmaker;

public class greedyAds {
    public static String AID = "59380620";
    public static String aID = "float-7301";
}
