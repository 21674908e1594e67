package com.norlarex.naplan.utils;

/**
 * Writes numbers in English words, British style: 305 gives "three hundred and five".
 */
public class NumberWords {

    private static final String[] UNITS = {
            "zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine",
            "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen",
            "seventeen", "eighteen", "nineteen"
    };

    private static final String[] TENS = {
            "", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"
    };

    /**
     * The number in lower-case words, for 0 to 999999; 2340 gives "two thousand three hundred
     * and forty", 1005 "one thousand and five".
     */
    public static String toWords(int number) {
        if (number < 1000) {
            return belowThousand(number);
        }
        String words = belowThousand(number / 1000) + " thousand";
        int rest = number % 1000;
        if (rest == 0) {
            return words;
        }
        // "and" joins a bare tens-and-units remainder, as in "one thousand and five".
        return words + (rest < 100 ? " and " : " ") + belowThousand(rest);
    }

    private static String belowThousand(int number) {
        if (number < 100) {
            return belowHundred(number);
        }
        String words = UNITS[number / 100] + " hundred";
        int rest = number % 100;
        return rest == 0 ? words : words + " and " + belowHundred(rest);
    }

    private static String belowHundred(int number) {
        if (number < 20) {
            return UNITS[number];
        }
        int units = number % 10;
        return units == 0 ? TENS[number / 10] : TENS[number / 10] + "-" + UNITS[units];
    }
}
