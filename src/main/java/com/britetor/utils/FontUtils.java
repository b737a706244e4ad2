/*
 * Maps font names to typeface files in the app's assets and applies them to text views. It also
 * capitalizes the first letter of each space-separated word. Both getFont overloads use the same
 * name-to-path table, and setFont goes through the String overload.
 */
package com.britetor.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.britetor.BritetorApp;

public class FontUtils {

    /**
     * Each call loads the file from assets again, with no caching here. AVENIR_MEDIUM has no case
     * of its own and lands on the medium default. A null fontType throws a NullPointerException at
     * the switch.
     */
    public static Typeface getFont(FontTypes fontType) {
        String fontLocationPath;
        switch (fontType) {
            case AVENIR_BLACK:
                fontLocationPath = "fonts/AvenirBlack.ttf";
                break;
            case AVENIR_HEAVY:
                fontLocationPath = "fonts/AvenirHeavy.ttf";
                break;
            case AVENIR_LIGHT:
                fontLocationPath = "fonts/avenirlight.ttf";
                break;
            case AVENIR_ROMAN:
                fontLocationPath = "fonts/AvenirLTStdRoman.otf";
                break;
            case AVENIR_BOOK:
                fontLocationPath = "fonts/AvenirLTStdBook.otf";
                break;
            case KRUTI_DEV:
                fontLocationPath = "fonts/Kruti_Dev_010.ttf";
                break;

            default:
                fontLocationPath = "fonts/AvenirMedium.ttf";
        }
        return Typeface.createFromAsset(BritetorApp.getAppContext().getAssets(), fontLocationPath);
    }

    /**
     * @param fontType Pass in any of the available font types from the enums FontTypes
     */
    public static Typeface getFont(String fontType) {
        // Names must match the enum constant names exactly, case included, so "avenir_black" falls
        // to the medium default. Null throws at the switch.
        String fontLocationPath;
        switch (fontType) {
            case "AVENIR_BLACK":
                fontLocationPath = "fonts/AvenirBlack.ttf";
                break;
            case "AVENIR_HEAVY":
                fontLocationPath = "fonts/AvenirHeavy.ttf";
                break;
            case "AVENIR_LIGHT":
                fontLocationPath = "fonts/avenirlight.ttf";
                break;
            case "AVENIR_ROMAN":
                fontLocationPath = "fonts/AvenirLTStdRoman.otf";
                break;
            case "AVENIR_BOOK":
                fontLocationPath = "fonts/AvenirLTStdBook.otf";
                break;
            case "KRUTI_DEV":
                fontLocationPath = "fonts/Kruti_Dev_010.ttf";
                break;

            default:
                fontLocationPath = "fonts/AvenirMedium.ttf";
        }
        return Typeface.createFromAsset(BritetorApp.getAppContext().getAssets(), fontLocationPath);
    }

    public static String getTitlecase(String str) {

        // "hello  wORLD" splits into hello, an empty piece and wORLD; the empty piece is skipped,
        // giving "Hello WORLD". Only first letters change, runs of spaces collapse to one, only
        // spaces separate words, and a null str throws.
        String[] splits = str.split(" ");
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < splits.length; i++) {
            if (splits[i].length() > 0) {
                temp.append(String.valueOf(splits[i].charAt(0)).toUpperCase()).append(splits[i].substring(1));
                // A single space follows each non-empty piece except the last one.
                if (i < splits.length - 1) {
                    temp.append(" ");
                }
            }
        }
        return temp.toString();
    }


    public static void setFont(TextView v, String fontType) {
        v.setTypeface(getFont(fontType));
    }

    /**
     * These constant names are also the only strings the String overload of getFont recognizes.
     */
    public enum FontTypes {KRUTI_DEV, AVENIR_MEDIUM, AVENIR_LIGHT, AVENIR_HEAVY, AVENIR_BLACK, AVENIR_ROMAN, AVENIR_BOOK}

}
