package com.norlarex.naplan.questions;

import b.a.c_2;

import java.util.List;

public interface QuestionDao {

    long insertQuestion(QuestionModel questionModel);

    /**
     * Returns the new test row's id; callers set it as each question's testId.
     */
    long insertTest(TestSession testSession);

    c_2<List<TestSession>> getAllTests();

    c_2<List<QuestionModel>> getQuestionsForTest(long testId);

    int countQuestions(long id);

    int countCorrectAnswers(long id);
}
