/*
 * Question kinds, each tied to a fixed number used for storage, with lookups in both directions.
 */
package com.norlarex.naplan.questions;

public enum QuestionPattern {
  ADDITION(1),
  SUBTRACTION(2),
  MULTIPLICATION(3),
  DIVISION(4),
  FIND_SMALLEST(5),
  FIND_BIGGEST(6),
  MISSING_SIGN(7),
  FIND_SHAPE(8),
  WHICH_SHAPE(9),
  WRITE_NUMBER(10),
  NUMBER_PATTERN(11);

  private final int value;

  QuestionPattern(int value){
    this.value = value;
  }

  public static QuestionPattern fromValue(int value){
    for(QuestionPattern type :QuestionPattern.values()){
      if(type.value == value){
        return type;
      }
    }
    // A number with no matching kind, such as 0 or 12, gives null.
    return null;
  }

  public static int toValue(QuestionPattern type){
    return type.value;
  }
}
