/*
 * Saves a finished set of questions on the IntentService worker thread. It unwraps the list from
 * the "RESULTS" extra and inserts one test row with the date, elapsed time and question count. It
 * then inserts each question tagged with that row's id.
 */
package com.norlarex.naplan.questions;

import android.app.IntentService;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.Parcels;

public class SaveQuestionModelService extends IntentService {

    public SaveQuestionModelService() {
        super("SaveQuestionModelService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if(intent != null) {
            ArrayList<QuestionModel> list = Parcels.unwrap(intent.getParcelableExtra("RESULTS"));
            // A missing extra gives an elapsed time of 0.
            long elapsedTime = intent.getLongExtra("ELAPSED_TIME", 0);
            // Without a "RESULTS" list nothing is written, not even the test row.
            if(list != null) {
                QuestionDao questionDao = QuestionDatabase.getInstance(this).getQuestionDao();
                TestSession testSession = new TestSession();
                testSession.date = new Date();
                testSession.elapsedTime = elapsedTime;
                testSession.totalQuestion = list.size();
                // The test row must be inserted first, because its returned id is what links the
                // questions to it.
                long testId = questionDao.insertTest(testSession);

                for(QuestionModel questionModel : list) {
                    questionModel.testId = testId;
                    questionDao.insertQuestion(questionModel);
                }
            }
        }
    }
}
