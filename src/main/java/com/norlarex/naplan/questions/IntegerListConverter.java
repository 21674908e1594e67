/*
 * Converts a list of integers to a JSON array string and back. null maps to null in both
 * directions, so an absent list stays absent.
 */
package com.norlarex.naplan.questions;

import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class IntegerListConverter {
    /**
     * Example: [3, 7] becomes "[3,7]", and an empty list becomes "[]".
     */
    public static String toJson(List<Integer> tags){
        if(tags == null){
            return null;
        }
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginArray();
            for (Integer tag : tags) {
                writer.value(tag.intValue());
            }
            writer.endArray();
            writer.close();
        } catch (IOException ex) {
            // Should never get this exception
            Log.e("QuestionModel", "Exception creating JSON", ex);
        }
        return stringWriter.toString();
    }

    /**
     * "[3,7]" parses to [3, 7]. On malformed text the IOException is logged and the numbers read
     * before the error are returned, not null.
     */
    public static List<Integer> fromJson(String tagsJson){
        if(tagsJson == null){
            return null;
        }

        StringReader stringReader = new StringReader(tagsJson);
        JsonReader reader = new JsonReader(stringReader);
        List<Integer> tags = new ArrayList<Integer>();
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                tags.add(reader.nextInt());
            }
            reader.endArray();
        } catch (IOException ex) {
            Log.e("QuestionModel", "Exception parsing JSON", ex);
        }

        return tags;
    }
}
