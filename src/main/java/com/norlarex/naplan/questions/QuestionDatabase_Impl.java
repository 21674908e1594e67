package com.norlarex.naplan.questions;

import android.arch.b.b.g;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Opens the questions and test tables, checks their layout and hands out one shared QuestionDao.
 */
@SuppressWarnings("unchecked")
public class QuestionDatabase_Impl extends QuestionDatabase {
    private volatile QuestionDao _questionDao;

    @Override
    protected android.arch.b.a.c b(android.arch.b.b.a_2 configuration) {
        // The 2 is the schema version, kept with the two identity strings at the end. A schema
        // change must update the table SQL, the checks in e and these values together.
        final g _openHelper = new g(configuration, new g.a_2(2) {
            @Override
             public void b(android.arch.b.a.b_2 _db) {
                // Column names, types and NOT NULL flags here must match the checks in e, or
                // opening an existing file throws IllegalStateException.
                _db.c("CREATE TABLE IF NOT EXISTS `questions` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testId` INTEGER NOT NULL, `questionPattern` INTEGER, `options` TEXT, `number1` INTEGER NOT NULL, `number2` INTEGER NOT NULL, `number3` INTEGER NOT NULL, `number4` INTEGER NOT NULL, `realAnswer` INTEGER NOT NULL, `givenAnswer` INTEGER NOT NULL)");
                _db.c("CREATE  INDEX `index_questions__id` ON `questions` (`_id`)");
                _db.c("CREATE TABLE IF NOT EXISTS `test` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER, `elapsedTime` INTEGER NOT NULL, `totalQuestion` INTEGER NOT NULL)");
                _db.c("CREATE  INDEX `index_test__id` ON `test` (`_id`)");
                // The row with id 42 holds the identity string, which must equal the first string
                // passed to g below.
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6eb1f6f3cf108488fad0f8b2996e99d1\")");
            }

            @Override
             public void a(android.arch.b.a.b_2 _db) {
                // Drops both data tables, so every stored test and answer is lost when this runs.
                _db.c("DROP TABLE IF EXISTS `questions`");
                _db.c("DROP TABLE IF EXISTS `test`");
            }

            @Override
            protected void d(android.arch.b.a.b_2 _db) {
                // The callback list may be null when none were registered.
                if (QuestionDatabase_Impl.this.c_3 != null) {
                    for (int _i = 0, _size = QuestionDatabase_Impl.this.c_3.size(); _i < _size; _i++) {
                        QuestionDatabase_Impl.this.c_3.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void c(android.arch.b.a.b_2 _db) {
                // The open database is stored before the callbacks run, and they are called in
                // list order.
                QuestionDatabase_Impl.this.a = _db;
                QuestionDatabase_Impl.this.a(_db);
                if (QuestionDatabase_Impl.this.c_3 != null) {
                    for (int _i = 0, _size = QuestionDatabase_Impl.this.c_3.size(); _i < _size; _i++) {
                        QuestionDatabase_Impl.this.c_3.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void e(android.arch.b.a.b_2 _db) {
                // Expected layout of questions: true marks the NOT NULL columns and only _id
                // carries 1 in the last position. Any difference from the file aborts with both
                // layouts in the message.
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsQuestions = new HashMap<String, android.arch.b.b.b.a_2.a_3>(10);
                _columnsQuestions.put("_id", new android.arch.b.b.b.a_2.a_3("_id", "INTEGER", true, 1));
                _columnsQuestions.put("testId", new android.arch.b.b.b.a_2.a_3("testId", "INTEGER", true, 0));
                _columnsQuestions.put("questionPattern", new android.arch.b.b.b.a_2.a_3("questionPattern", "INTEGER", false, 0));
                _columnsQuestions.put("options", new android.arch.b.b.b.a_2.a_3("options", "TEXT", false, 0));
                _columnsQuestions.put("number1", new android.arch.b.b.b.a_2.a_3("number1", "INTEGER", true, 0));
                _columnsQuestions.put("number2", new android.arch.b.b.b.a_2.a_3("number2", "INTEGER", true, 0));
                _columnsQuestions.put("number3", new android.arch.b.b.b.a_2.a_3("number3", "INTEGER", true, 0));
                _columnsQuestions.put("number4", new android.arch.b.b.b.a_2.a_3("number4", "INTEGER", true, 0));
                _columnsQuestions.put("realAnswer", new android.arch.b.b.b.a_2.a_3("realAnswer", "INTEGER", true, 0));
                _columnsQuestions.put("givenAnswer", new android.arch.b.b.b.a_2.a_3("givenAnswer", "INTEGER", true, 0));
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysQuestions = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final HashSet<android.arch.b.b.b.a_2.d> _indicesQuestions = new HashSet<android.arch.b.b.b.a_2.d>(1);
                _indicesQuestions.add(new android.arch.b.b.b.a_2.d("index_questions__id", false, Arrays.asList("_id")));
                final android.arch.b.b.b.a_2 _infoQuestions = new android.arch.b.b.b.a_2("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
                final android.arch.b.b.b.a_2 _existingQuestions = android.arch.b.b.b.a_2.a(_db, "questions");
                if (! _infoQuestions.equals(_existingQuestions)) {
                    throw new IllegalStateException("Migration didn't properly handle questions(com.norlarex.naplan.questions.QuestionModel).\n"
                            + " Expected:\n" + _infoQuestions + "\n"
                            + " Found:\n" + _existingQuestions);
                }
                // Same check for test; date is its only nullable column.
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsTest = new HashMap<String, android.arch.b.b.b.a_2.a_3>(4);
                _columnsTest.put("_id", new android.arch.b.b.b.a_2.a_3("_id", "INTEGER", true, 1));
                _columnsTest.put("date", new android.arch.b.b.b.a_2.a_3("date", "INTEGER", false, 0));
                _columnsTest.put("elapsedTime", new android.arch.b.b.b.a_2.a_3("elapsedTime", "INTEGER", true, 0));
                _columnsTest.put("totalQuestion", new android.arch.b.b.b.a_2.a_3("totalQuestion", "INTEGER", true, 0));
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysTest = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final HashSet<android.arch.b.b.b.a_2.d> _indicesTest = new HashSet<android.arch.b.b.b.a_2.d>(1);
                _indicesTest.add(new android.arch.b.b.b.a_2.d("index_test__id", false, Arrays.asList("_id")));
                final android.arch.b.b.b.a_2 _infoTest = new android.arch.b.b.b.a_2("test", _columnsTest, _foreignKeysTest, _indicesTest);
                final android.arch.b.b.b.a_2 _existingTest = android.arch.b.b.b.a_2.a(_db, "test");
                if (! _infoTest.equals(_existingTest)) {
                    throw new IllegalStateException("Migration didn't properly handle test(com.norlarex.naplan.questions.QuestionTestModel).\n"
                            + " Expected:\n" + _infoTest + "\n"
                            + " Found:\n" + _existingTest);
                }
            }
        }, "6eb1f6f3cf108488fad0f8b2996e99d1", "40d3a6619a4c8c3ee835292545a360ad");
        final android.arch.b.a.c.b_2 _sqliteConfig = android.arch.b.a.c.b_2.a(configuration.b)
                .a(configuration.c)
                .a(_openHelper)
                .a();
        final android.arch.b.a.c _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected android.arch.b.b.c c() {
        // Lists the two tables this database covers.
        return new android.arch.b.b.c(this, "questions", "test");
    }

    @Override
    public QuestionDao getQuestionDao() {
        // Double-checked creation: the volatile field lets the fast path skip the lock, and the
        // second null check inside it stops two threads each creating a DAO.
        if (_questionDao != null) {
            return _questionDao;
        } else {
            synchronized(this) {
                if(_questionDao == null) {
                    _questionDao = new QuestionTestDaoImpl(this);
                }
                return _questionDao;
            }
        }
    }
}
