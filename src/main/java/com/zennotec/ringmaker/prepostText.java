/*
 * Holds two fixed word lists used as presets: FirstTexts supplies the opening words listed on the
 * beforeText screen, and LastTexts holds closing phrases.
 */
package com.zennotec.ringmaker;

public class prepostText {
    /**
     * Entries appear in the beforeText list in this order, and a tap copies the entry text
     * unchanged into the field.
     */
    public static String[] FirstTexts = new String[]{
            "HI",
            "HELLO",
            "MR.",
            "MRS.",
            "MISS",
            "BROTHER",
            "DEAR",
            "BRO",
            "DUDE"
    };
    public static String[] LastTexts = new String[]{
            "YOU HAVE A CALL",
            "YOUR PHONE IS RINGING",
            "PLEASE PICK UP THE PHONE",
            "PICK UP THIS CALL",
            "CAN YOU ANSWER THIS CALL",
            "YOUR PHONE IS RINGING",
            "SOMEONE IS CALLING YOU",
            "ITS YOUR BROTHER",
            "ITS YOUR SISTER",
            "ITS YOUR MOM",
            "ITS YOUR DADDY"
    };
}
