package com.norlarex.naplan.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Stateless helpers for random picks, time text and answer choices.
 */
public class NumberUtils {

    /**
     * Pick a number randomly between the range minValue and maxValue
     * @param minValue min
     * @param maxValue max
     * @return randomly picked value
     */
    public static int randomBetween(int minValue, int maxValue) {
        // Both ends inclusive: randomBetween(3, 5) is 3 + (int)(r * 3) with r in [0, 1), so 3, 4
        // or 5.
        return minValue + (int) (Math.random() * ((maxValue - minValue) + 1));
    }

    /**
     * Time in minutes:seconds format from milliseconds
     * @param milliseconds milliseconds
     * @return time with : between the numbers
     */
    public static String formatClock(long milliseconds) {
        // Partial seconds are dropped: 125999 ms gives 125 s.
        final int totalSeconds = (int) (milliseconds / 1000);
        // Minutes are not capped at 59: 3600000 ms gives "60:00".
        final int minutes = totalSeconds / 60;
        final int seconds = totalSeconds % 60;
        // 125000 ms gives "02:05".
        return String.format(Locale.getDefault(), "%02d", minutes) + ":"
                + String.format(Locale.getDefault(), "%02d", seconds);
    }

    /**
     * Time in "minutes sec" format from milliseconds
     * @param milliseconds milliseconds
     * @return time as minutes and seconds
     */
    public static String formatMinutesSeconds(long milliseconds) {
        final int totalSeconds = (int) (milliseconds / 1000);
        final int minutes = totalSeconds / 60;
        final int seconds = totalSeconds % 60;
        // 125000 ms gives "02 min 05 sec".
        return String.format(Locale.getDefault(), "%02d min ", minutes)
                + String.format(Locale.getDefault(), "%02d sec", seconds);
    }

    /**
     * Convert date to String
     * @param date Date
     * @param dateFormat dateFormat
     * @return String
     */
    public static String formatDate(Date date, String dateFormat) {
        // A null date gives null, not an empty string.
        if (date == null) {
            return null;
        }
        // A new formatter per call, because SimpleDateFormat keeps state and must not be shared
        // across threads.
        SimpleDateFormat formatter = createDateFormat(dateFormat);
        return formatter.format(date);
    }

    /**
     * Creates date format
     */
    private static SimpleDateFormat createDateFormat(String dateFormat) {
        return new SimpleDateFormat(dateFormat, Locale.getDefault());
    }


    /**
     * Creates an array with the answer in any of the array position.
     */
    public static int[] generateOptions(int answer) {

        // Choices are drawn from 1..7; an answer outside that range is never drawn and always ends
        // up at index 0.
        int[] answer_options = new int[4]; // An array to store 4 answer options

        ArrayList<Integer> list = new ArrayList<>(); // An array list to randomly sort the options

        // Add all options to the array list
        for(int j=1;j<8;j++)
            list.add(new Integer(j));


        // Shuffle the array list
        Collections.shuffle(list);

        Log.d("Mumber", "list:" + list);

        // Set to 1 once any of the first four shuffled values equals the answer.
        int flag = 0;    // check if matches correct answer

        // Collect only 4 options from the shuffled array list and check if the correct answer is there or not
        for(int i=0;i<4; i++){
            if(list.get(i).intValue() == answer){
                Log.d("Mumber", "matches the number:" + list);
                flag = 1;
            }

            // The four values come from distinct list entries, so choices never repeat.
            answer_options[i] = list.get(i);
        }


        // If correct answer is not there, put it into the first position of the answer_options array
        if(flag == 0){
            // Replaces a drawn value with the answer; since the answer was not among the four, no
            // duplicate arises. Answer 10 with shuffled list [3,6,1,7,...] gives [10,6,1,7].
            answer_options[0] = answer;
            Log.d("Mumber", "update number:" + answer);
        }

        return answer_options;
    }

    /**
     * Creates an array with the answer in any of the array position.
     */
    public static int[] generateOptionsNear(int answer) {

        int[] answer_options = new int[4]; // An array to store 4 answer options

        ArrayList<Integer> list = new ArrayList<>(); // An array list to randomly sort the options
        // The pool spans 5 either side of the answer: answer 8 gives 3..13, 11 values.
        int index = 5;
        int start = answer - index;

        // For answer 5 or less the pool is 1..6, which still holds answers 1 to 5.
        if(start <= 0){
            // Add all possible options to the array list
            for (int j = 1; j <= 6; j++)
                list.add(Integer.valueOf(j));
        }else {
            // Add all possible options to the array list
            for (int j = start; j <= answer + index; j++)
                list.add(Integer.valueOf(j));
        }


        // Shuffle the array list
        Collections.shuffle(list);

        Log.d("Mumber", "list:" + list);

        int flag = 0;    // check if matches correct answer

        // Collect only 4 options from the shuffled array list and check if the correct answer is there or not
        for(int i=0;i<4; i++){
            if(list.get(i).intValue() == answer){
                Log.d("Mumber", "matches the number:" + list);
                flag = 1;
            }

            answer_options[i] = list.get(i);
        }


        // If correct answer is not there, put it into the first position of the answer_options array
        if(flag == 0){
            answer_options[0] = answer;
            Log.d("Mumber", "update number:" + answer);
        }

        return answer_options;
    }

    /**
     * Creates an array with the answer in any of the array position.
     */
    public static int[] generateOptionsRange(int answer) {

        int[] answer_options = new int[4]; // An array to store 4 answer options

        ArrayList<Integer> list = new ArrayList<>(); // An array list to randomly sort the options


        // The pool is always 10 values: 1..10 for small answers, otherwise the answer and the 9
        // below it.
        if(answer <= 10) {
            // Add all possible options to the array list
            for (int j = 1; j <= 10; j++)
                list.add(new Integer(j));
        } else {
            // Answer 25 gives 16..25, so the answer is always the largest choice offered.
            int start = answer -9;
            // Add all possible options to the array list
            for (int j = start; j <= answer; j++)
                list.add(new Integer(j));
        }

        // Shuffle the array list
        Collections.shuffle(list);

        Log.d("Mumber", "list:" + list);

        int flag = 0;    // check if matches correct answer

        // Collect only 4 options from the shuffled array list and check if the correct answer is there or not
        for(int i=0;i<4; i++){
            if(list.get(i).intValue() == answer){
                Log.d("Mumber", "matches the number:" + list);
                flag = 1;
            }

            answer_options[i] = list.get(i);
        }


        // If correct answer is not there, put it into the first position of the answer_options array
        if(flag == 0){
            // Same rule as generateOptions: a missing answer replaces index 0.
            answer_options[0] = answer;
            Log.d("Mumber", "update number:" + answer);
        }

        return answer_options;
    }


}
