/*
 * Opens the records database, creates its two tables and Room's master table on first use, and
 * hands out one DAO of each kind per database. createOpenHelper gives Room a delegate that makes
 * or drops the tables, records the identity hash and starts change tracking once the file is open.
 * The DAO getters build their object once, under this database's lock.
 */
package com.mayank.financerecords.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.category2.CategoryDao;
import app.category2.CategoryDaoImpl;
import app.transaction.TransactionDao;
import app.transaction.TransactionDaoImpl;

/**
 * The implementation Room looks up by reflection (Room's annotation processor would write it; the
 * entities carry no annotations, so it is written here). The schema is the one the DAOs' SQL uses;
 * a transaction row embeds its category's columns.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private static final String HASH = "finance-records-v1";
    /**
     * SQLite assigns categoryId when none is given, and AUTOINCREMENT keeps ids of deleted rows
     * from being reused.
     */
    private static final String CATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS `category_table` (`name` TEXT NOT NULL, `type` TEXT NOT NULL, `color` TEXT NOT NULL, `categoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categorySynced` INTEGER NOT NULL)";
    /**
     * The category columns are nullable here, so a record row can be stored without a category; no
     * foreign key ties categoryId to category_table.
     */
    private static final String TRANSACTION_TABLE = "CREATE TABLE IF NOT EXISTS `transaction_table` (`date` TEXT NOT NULL, `amount` REAL NOT NULL, `note` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionSynced` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `color` TEXT, `categoryId` INTEGER, `categorySynced` INTEGER)";

    /**
     * Volatile, so a DAO set under the lock by one thread is seen fully built by the others.
     */
    private volatile CategoryDao categoryDao;
    private volatile TransactionDao transactionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; Room calls createAllTables when the file is new.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CATEGORY_TABLE);
                db.execSQL(TRANSACTION_TABLE);
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                // RoomOpenHelper compares this stored hash with HASH on later opens, and a file
                // holding a different hash fails to open.
                db.execSQL(RoomMasterTable.createInsertQuery(HASH));
            }
            @Override public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `category_table`");
                db.execSQL("DROP TABLE IF EXISTS `transaction_table`");
            }
            @Override public void onCreate(SupportSQLiteDatabase db) { }
            // Keeping the open database and starting the tracker here lets Room's observers see
            // writes to both tables from the first open.
            @Override public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(new RoomOpenHelper(config, delegate, HASH, HASH)).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers of queries on these two tables are told when a write touches them.
        return new InvalidationTracker(this, "category_table", "transaction_table");
    }

    @Override
    public void clearAllTables() {
        // Removes every row but keeps both tables and their schema.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `category_table`");
        db.execSQL("DELETE FROM `transaction_table`");
    }

    @Override
    public TransactionDao transactionDao() {
        if (transactionDao == null) {
            synchronized (this) {
                // Checked again inside the lock, so two threads that both saw null still build
                // only one DAO.
                if (transactionDao == null) transactionDao = new TransactionDaoImpl(this);
            }
        }
        return transactionDao;
    }

    @Override
    public CategoryDao categoryDao() {
        if (categoryDao == null) {
            synchronized (this) {
                if (categoryDao == null) categoryDao = new CategoryDaoImpl(this);
            }
        }
        return categoryDao;
    }
}
