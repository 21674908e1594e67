/*
 * Holds one shared Room database in the file "questions.db". It is built on the first call from
 * the application context, so no activity is retained.
 */
package com.norlarex.naplan.questions;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

public abstract class QuestionDatabase extends RoomDatabase {

    public abstract QuestionDao getQuestionDao();

    private static QuestionDatabase instance;

    public  static synchronized QuestionDatabase getInstance(Context context){

        if(instance == null){
            // If the schema version changes and no migration is given, Room drops and recreates
            // the tables, which loses all saved tests.
            instance = Room.databaseBuilder(context.getApplicationContext(), QuestionDatabase.class, "questions.db").fallbackToDestructiveMigration().build();
        }

        return instance;
    }
}
