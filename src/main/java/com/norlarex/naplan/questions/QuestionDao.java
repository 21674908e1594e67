/*
 * Declares the storage operations for test sessions and their questions. The save service uses
 * insertTest's return value as the id it puts on each question.
 */
package com.norlarex.naplan.questions;

import io.reactivex.Flowable;

import java.util.List;

public interface QuestionDao {

    long insertQuestion(QuestionModel questionModel);

    long insertTest(TestSession testSession);

    Flowable<List<TestSession>> getAllTests();

    Flowable<List<QuestionModel>> getQuestionsForTest(long testId);

    int countQuestions(long id);

    int countCorrectAnswers(long id);

    int deleteQuestions(long testId);

    int deleteTest(long id);
}
