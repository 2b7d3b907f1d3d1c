package com.mayank.financerecords.database

import app.category2.CategoryDao
import app.transaction.TransactionDao
import m.t.o_2

/** The records database: category_table and transaction_table (schema in AppDatabase_Impl). */
abstract class AppDatabase : o_2() {
    abstract fun transactionDao(): TransactionDao

    abstract fun categoryDao(): CategoryDao
}
