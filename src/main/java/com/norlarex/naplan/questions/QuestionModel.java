/*
 * Holds one row of the questions table as public fields, and is parcelable through Parceler.
 * testId links the row to a test row and is set when results are saved.
 */
package com.norlarex.naplan.questions;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class QuestionModel {

    public static final String TABLE_NAME = "questions";
    public static final String COLUMN_ID = "_id";
    public static final String TEST_COLUMN_ID = "testId";

    public long id;

    public long testId;

    public QuestionPattern questionPattern;

    public List<Integer> options;

    public int number1;

    public int number2;

    public int number3;

    public int number4;

    public int realAnswer;

    public int givenAnswer;

    public QuestionModel(QuestionPattern questionPattern) {

        this.questionPattern = questionPattern;
    }

    /**
     * read in the parcel wrapper calls this constructor before filling the fields.
     */
    public QuestionModel() {

    }
}
