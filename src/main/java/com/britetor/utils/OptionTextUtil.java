/*
 * Turns an option's position into its label in the chosen numbering style: lower or upper letters,
 * lower or upper Roman numerals, plain digits, or a "Q" prefix.
 */
package com.britetor.utils;

public class OptionTextUtil {
    /**
     * For letters, the ASCII offset maps 1 to 'a' or 'A', 3 to 'c' or 'C', so only 1 to 26 give
     * letters. An unknown style falls back to digits, and a null style throws
     * NullPointerException, since switching on a null String does.
     */
    public static String getOptionText(int optNum, String optionNumbering, int optionNum) {
        String answer;

        switch (optionNumbering) {
            case "a":
                answer = String.valueOf((char)(optNum + 96));
                break;
            case "i":
                answer = toRoman(optNum);
                break;
            case "A":
                answer = String.valueOf((char)(optNum + 64));
                break;
            case "I":
                answer = toRoman(optNum).toUpperCase();
                break;
            case "1":
                answer = String.valueOf(optNum);
                break;
            case "Q1":
                answer = String.valueOf("Q" + optNum);
                break;
            default:
                answer = String.valueOf(optNum);
        }

        return answer;
    }

    /**
     * Greedy conversion from the largest value down, with subtractive pairs listed as values of
     * their own. For 14: 10 gives "x", the remainder 4 gives "iv", so the result is "xiv". Zero
     * gives an empty string.
     */
    private static String toRoman(int number) {
        String[] romanNumerals = {"i", "iv", "v", "ix", "x", "xl", "l", "xc", "c", "cd", "d", "cm", "m"};
        int[] values = {1, 4, 5, 9, 10, 40, 50, 90, 100, 400, 500, 900, 1000};

        StringBuilder result = new StringBuilder();

        for (int i = values.length - 1; i >= 0; i--) {
            int quotient = number / values[i];
            number %= values[i];

            while (quotient > 0) {
                result.append(romanNumerals[i]);
                quotient--;
            }
        }

        return result.toString();
    }
}
