/*
 * Static fields shared by every screen; they keep values until overwritten.
 */
package com.zennotec.ringmaker;

/**
 * State shared by the screens of the flow: what each step entered, and the ringtone made from it.
 */
public class Files {
    public static String lan, pretext, name, posttext, lang;
    public static ringa ring;
}
