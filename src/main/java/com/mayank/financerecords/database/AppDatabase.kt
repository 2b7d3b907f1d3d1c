package com.mayank.financerecords.database

import app.category2.CategoryDao
import app.transaction.TransactionDao
import androidx.room.RoomDatabase

/** The records database: category_table and transaction_table (schema in AppDatabase_Impl). */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the bodies of these abstract DAO getters.
     */
    abstract fun transactionDao(): TransactionDao

    abstract fun categoryDao(): CategoryDao
}
