/*
 * Keeps a Context and passes it to QuestionDatabase.getInstance whenever DatabaseFactory asks for
 * the database.
 */
package com.norlarex.naplan.di;

import android.content.Context;

import com.norlarex.naplan.questions.QuestionDatabase;

public class DatabaseModule {

    private Context context;

    public DatabaseModule(Context context) {
        this.context = context;
    }

    QuestionDatabase provideDatabase() {
        return QuestionDatabase.getInstance(context);
    }
}
