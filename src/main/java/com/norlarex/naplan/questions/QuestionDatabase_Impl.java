/*
 * Implements the abstract database. It builds the SQLite open helper whose callback creates, drops
 * and checks the questions and test tables. It also tells the invalidation tracker which tables to
 * watch and creates the one DAO on first request. Room calls createOpenHelper while the database
 * object is built. The delegate methods run when the file is opened; onOpen stores the live
 * connection before any registered callback sees it.
 */
package com.norlarex.naplan.questions;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class QuestionDatabase_Impl extends QuestionDatabase {
    /**
     * volatile, so a DAO created under the lock in getQuestionDao is seen fully built by threads
     * that read it without locking.
     */
    private volatile QuestionDao _questionDao;

    /**
     * Room compares the version and identity stored in the file with the values passed here. A
     * version change leads, through the destructive fallback set in QuestionDatabase, to
     * dropAllTables and then createAllTables. A matching version with a different stored identity
     * makes the open throw.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version, kept with the two identity strings at the end. A schema
        // change must update the table SQL, the checks in validateMigration and these values together.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            // Runs for a new file or after a destructive drop. IF NOT EXISTS makes a repeat
            // harmless for the tables, but the plain CREATE INDEX statements would fail if their
            // index already existed.
            @Override
             public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags here must match the checks in validateMigration, or
                // opening an existing file throws IllegalStateException.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testId` INTEGER NOT NULL, `questionPattern` INTEGER, `options` TEXT, `number1` INTEGER NOT NULL, `number2` INTEGER NOT NULL, `number3` INTEGER NOT NULL, `number4` INTEGER NOT NULL, `realAnswer` INTEGER NOT NULL, `givenAnswer` INTEGER NOT NULL)");
                // validateMigration expects an index with exactly this name, non-unique, over _id
                // alone; a different name or column list fails that check.
                _db.execSQL("CREATE  INDEX `index_questions__id` ON `questions` (`_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `test` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER, `elapsedTime` INTEGER NOT NULL, `totalQuestion` INTEGER NOT NULL)");
                _db.execSQL("CREATE  INDEX `index_test__id` ON `test` (`_id`)");
                // The row with id 42 holds the identity string, which must equal the first string
                // passed to RoomOpenHelper below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6eb1f6f3cf108488fad0f8b2996e99d1\")");
            }

            @Override
             public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two data tables are dropped. room_master_table stays, and
                // createAllTables overwrites its row through INSERT OR REPLACE.
                _db.execSQL("DROP TABLE IF EXISTS `questions`");
                _db.execSQL("DROP TABLE IF EXISTS `test`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks holds the callbacks added on the builder and is null when there are
                // none, hence the guard. getInstance adds none, so from there both loops do
                // nothing.
                if (QuestionDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = QuestionDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        QuestionDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection and the invalidation tracker are set up before the callbacks run,
                // so those callbacks already see a working database.
                QuestionDatabase_Impl.this.mDatabase = _db;
                QuestionDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (QuestionDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = QuestionDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        QuestionDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // TableInfo.Column takes the name, the SQL type, the NOT NULL flag and the primary
                // key position. _id has position 1 and every other column has 0. For example,
                // options is declared as "TEXT", nullable and not a key.
                final HashMap<String, TableInfo.Column> _columnsQuestions = new HashMap<String, TableInfo.Column>(10);
                _columnsQuestions.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsQuestions.put("testId", new TableInfo.Column("testId", "INTEGER", true, 0));
                _columnsQuestions.put("questionPattern", new TableInfo.Column("questionPattern", "INTEGER", false, 0));
                _columnsQuestions.put("options", new TableInfo.Column("options", "TEXT", false, 0));
                _columnsQuestions.put("number1", new TableInfo.Column("number1", "INTEGER", true, 0));
                _columnsQuestions.put("number2", new TableInfo.Column("number2", "INTEGER", true, 0));
                _columnsQuestions.put("number3", new TableInfo.Column("number3", "INTEGER", true, 0));
                _columnsQuestions.put("number4", new TableInfo.Column("number4", "INTEGER", true, 0));
                _columnsQuestions.put("realAnswer", new TableInfo.Column("realAnswer", "INTEGER", true, 0));
                _columnsQuestions.put("givenAnswer", new TableInfo.Column("givenAnswer", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuestions = new HashSet<TableInfo.Index>(1);
                _indicesQuestions.add(new TableInfo.Index("index_questions__id", false, Arrays.asList("_id")));
                final TableInfo _infoQuestions = new TableInfo("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
                // TableInfo.read inspects the table actually in the file. Any difference in
                // columns, foreign keys or indices makes equals return false.
                final TableInfo _existingQuestions = TableInfo.read(_db, "questions");
                // The message includes both the expected and the found layout, so the mismatched
                // column or index can be read straight from the exception.
                if (! _infoQuestions.equals(_existingQuestions)) {
                    throw new IllegalStateException("Migration didn't properly handle questions(com.norlarex.naplan.questions.QuestionModel).\n"
                            + " Expected:\n" + _infoQuestions + "\n"
                            + " Found:\n" + _existingQuestions);
                }
                // The test table is checked the same way, after questions, so a bad questions
                // table is reported first.
                final HashMap<String, TableInfo.Column> _columnsTest = new HashMap<String, TableInfo.Column>(4);
                _columnsTest.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsTest.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
                _columnsTest.put("elapsedTime", new TableInfo.Column("elapsedTime", "INTEGER", true, 0));
                _columnsTest.put("totalQuestion", new TableInfo.Column("totalQuestion", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTest = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTest = new HashSet<TableInfo.Index>(1);
                _indicesTest.add(new TableInfo.Index("index_test__id", false, Arrays.asList("_id")));
                final TableInfo _infoTest = new TableInfo("test", _columnsTest, _foreignKeysTest, _indicesTest);
                final TableInfo _existingTest = TableInfo.read(_db, "test");
                if (! _infoTest.equals(_existingTest)) {
                    throw new IllegalStateException("Migration didn't properly handle test(com.norlarex.naplan.questions.QuestionTestModel).\n"
                            + " Expected:\n" + _infoTest + "\n"
                            + " Found:\n" + _existingTest);
                }
            }
        }, "6eb1f6f3cf108488fad0f8b2996e99d1", "40d3a6619a4c8c3ee835292545a360ad");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists the tables whose writes are tracked; Room's reactive queries depend on this to
        // re-emit after a change to either table.
        return new InvalidationTracker(this, "questions", "test");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the deletes below run synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Both deletes share one transaction, so if either fails, endTransaction rolls back
        // without the success mark. Because of AUTOINCREMENT, later _id values continue after the
        // highest one ever used instead of starting again at 1.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `questions`");
            _db.execSQL("DELETE FROM `test`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public QuestionDao getQuestionDao() {
        // The unlocked read handles the usual case. The second check under the lock stops two
        // threads that both saw null from creating two DAOs.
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
