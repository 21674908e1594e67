/*
 * Plain record of one test run: its id, date, elapsed time and question total.
 */
package com.norlarex.naplan.questions;

import java.util.Date;

public class TestSession {

  public long id;

  public Date date;

  public long elapsedTime;

  public long totalQuestion;

}
