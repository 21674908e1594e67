package com.norlarex.naplan.questions;

import android.content.Context;

public abstract class QuestionDatabase extends android.arch.persistence.room.RoomDatabase {

    public abstract QuestionDao getQuestionDao();

    private static QuestionDatabase instance;

    /**
     * Synchronized so concurrent first calls build one instance; the application context avoids
     * holding any activity.
     */
    public  static synchronized QuestionDatabase getInstance(Context context){

        if(instance == null){
            instance = android.arch.persistence.room.Room.databaseBuilder(context.getApplicationContext(), QuestionDatabase.class, "questions.db").fallbackToDestructiveMigration().build();
        }

        return instance;
    }
}
