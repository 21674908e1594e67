/*
 * Stores and reads quiz questions and test sessions through one RoomDatabase. The constructor
 * builds two insertion adapters and two shared delete statements once, and each write method runs
 * inside its own transaction on that database. Reads come in two forms: count queries return an
 * int at once, while the question and test lists come as Flowables that re-run their query
 * whenever the watched table changes. Enum patterns, option lists and dates become integer, JSON
 * text and timestamp columns on the way in, and are converted back on the way out.
 */
package com.norlarex.naplan.questions;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class QuestionTestDaoImpl implements QuestionDao {
  /**
   * Shared by every adapter, statement and query below; each write wraps its work in begin,
   * setTransactionSuccessful and end on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfQuestionModel;

  private final EntityInsertionAdapter __insertionAdapterOfTestSession;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTest;

  public QuestionTestDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds QuestionModel fields to the ten placeholders in the column order of createQuery, so
    // the indexes must stay in step with that column list.
    this.__insertionAdapterOfQuestionModel = new EntityInsertionAdapter<QuestionModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionModel value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.testId);
        // questionPattern must be non-null here because toValue reads its field; the stored number
        // is the enum's fixed value, e.g. DIVISION as 4, not its ordinal.
        stmt.bindLong(3, QuestionPattern.toValue(value.questionPattern));
        final String _tmp;
        _tmp = IntegerListConverter.toJson(value.options);
        // A null JSON result is stored as SQL NULL rather than as text.
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.number1);
        stmt.bindLong(6, value.number2);
        stmt.bindLong(7, value.number3);
        stmt.bindLong(8, value.number4);
        stmt.bindLong(9, value.realAnswer);
        stmt.bindLong(10, value.givenAnswer);
      }

      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id; a nonzero id
        // is kept, and if that id already exists INSERT OR ABORT fails the insert.
        return "INSERT OR ABORT INTO `questions`(`_id`,`testId`,`questionPattern`,`options`,`number1`,`number2`,`number3`,`number4`,`realAnswer`,`givenAnswer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfTestSession = new EntityInsertionAdapter<TestSession>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, TestSession value) {
        stmt.bindLong(1, value.id);
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.date);
        if (_tmp == null) {
          // A null timestamp from the converter is stored as SQL NULL.
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.elapsedTime);
        stmt.bindLong(4, value.totalQuestion);
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `test`(`_id`,`date`,`elapsedTime`,`totalQuestion`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    // Shared statements are compiled once and reused, so each use must acquire one and release it
    // afterwards.
    this.__preparedStmtOfDeleteQuestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questions WHERE testId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM test WHERE _id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertQuestion(QuestionModel question) {
    // Without setTransactionSuccessful before endTransaction the insert would be rolled back. The
    // returned row id is the new one the database chose when the given id was 0.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfQuestionModel.insertAndReturnId(question);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertTest(TestSession testSession) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTestSession.insertAndReturnId(testSession);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteQuestions(long id) {
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestions.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // Returns the number of rows removed, which is 0 when no question has this testId.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestions.release(_stmt);
    }
  }

  @Override
  public int deleteTest(long id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTest.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // Returns the number of test rows removed, 0 when the id is absent.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTest.release(_stmt);
    }
  }

  @Override
  public int countQuestions(long id) {
    return count("SELECT COUNT(*) FROM questions WHERE testId = ?", id);
  }

  @Override
  public int countCorrectAnswers(long id) {
    // Counts only rows whose given answer equals the real one; e.g. given/real pairs of 4/4, 2/5
    // and 7/7 give 2.
    return count("SELECT COUNT(*) FROM questions WHERE testId = ? AND givenAnswer = realAnswer", id);
  }

  /**
   * Runs a one-number query with the test id bound to its only parameter.
   */
  private int count(String query, long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(query, 1);
    _statement.bindLong(1, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // An empty cursor yields 0 instead of failing on getInt; the finally block returns the
      // pooled query even on error.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<QuestionModel>> getQuestionsForTest(long testId) {
    // Bound once here and reused each time the Flowable re-runs the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE testId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, testId);
    // Watching the "questions" table makes the Flowable emit a fresh list after any change to that
    // table, not only to this test's rows.
    return RxRoom.createFlowable(__db, new String[]{"questions"}, new Callable<List<QuestionModel>>() {
      @Override
      public List<QuestionModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per run; getColumnIndexOrThrow fails at once if a
          // column is absent.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfTestId = _cursor.getColumnIndexOrThrow("testId");
          final int _cursorIndexOfQuestionPattern = _cursor.getColumnIndexOrThrow("questionPattern");
          final int _cursorIndexOfOptions = _cursor.getColumnIndexOrThrow("options");
          final int _cursorIndexOfNumber1 = _cursor.getColumnIndexOrThrow("number1");
          final int _cursorIndexOfNumber2 = _cursor.getColumnIndexOrThrow("number2");
          final int _cursorIndexOfNumber3 = _cursor.getColumnIndexOrThrow("number3");
          final int _cursorIndexOfNumber4 = _cursor.getColumnIndexOrThrow("number4");
          final int _cursorIndexOfRealAnswer = _cursor.getColumnIndexOrThrow("realAnswer");
          final int _cursorIndexOfGivenAnswer = _cursor.getColumnIndexOrThrow("givenAnswer");
          final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionModel _item;
            final QuestionPattern _tmpQuestionPattern;
            // The pattern is needed by the constructor, so it is read before the other fields; an
            // unknown stored number gives a null pattern.
            _tmpQuestionPattern = QuestionPattern.fromValue(_cursor.getInt(_cursorIndexOfQuestionPattern));
            _item = new QuestionModel(_tmpQuestionPattern);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.testId = _cursor.getLong(_cursorIndexOfTestId);
            final List<Integer> _tmpOptions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOptions);
            // The column text, possibly null, goes to the converter unchanged.
            _tmpOptions = IntegerListConverter.fromJson(_tmp);
            _item.options = _tmpOptions;
            _item.number1 = _cursor.getInt(_cursorIndexOfNumber1);
            _item.number2 = _cursor.getInt(_cursorIndexOfNumber2);
            _item.number3 = _cursor.getInt(_cursorIndexOfNumber3);
            _item.number4 = _cursor.getInt(_cursorIndexOfNumber4);
            _item.realAnswer = _cursor.getInt(_cursorIndexOfRealAnswer);
            _item.givenAnswer = _cursor.getInt(_cursorIndexOfGivenAnswer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement must outlive every re-run, so it is released only when this callable
        // is finalized, not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<TestSession>> getAllTests() {
    // No parameters, so zero bind slots; each emission lists every test row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM test", 0);
    return RxRoom.createFlowable(__db, new String[]{"test"}, new Callable<List<TestSession>>() {
      @Override
      public List<TestSession> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfElapsedTime = _cursor.getColumnIndexOrThrow("elapsedTime");
          final int _cursorIndexOfTotalQuestion = _cursor.getColumnIndexOrThrow("totalQuestion");
          final List<TestSession> _result = new ArrayList<TestSession>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TestSession _item;
            _item = new TestSession();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpDate;
            final Long _tmp;
            // A NULL date is turned into a null Long, so the converter decides the result instead
            // of a number being read from a NULL column.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.fromTimestamp(_tmp);
            _item.date = _tmpDate;
            _item.elapsedTime = _cursor.getLong(_cursorIndexOfElapsedTime);
            _item.totalQuestion = _cursor.getLong(_cursorIndexOfTotalQuestion);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
