/*
 * Callbacks a question page uses to fetch or store its question and to report an answer.
 */
package com.norlarex.naplan.fragment;

import com.norlarex.naplan.questions.QuestionModel;

public interface QuestionHost {
    void submitAnswer(int value);
    void storeQuestion(QuestionModel questionModel);
    QuestionModel getQuestion(int position);
}
