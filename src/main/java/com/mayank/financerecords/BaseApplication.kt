/*
 * Application subclass that lazily builds the database, its repositories, the preference store and
 * one backup helper, and shares them through the application object.
 */
package com.mayank.financerecords

import android.app.Application
import androidx.room.Room
import app.pref.UserPreferencesRepository
import app.repository.AppRepositories
import com.mayank.financerecords.database.AppDatabase
import com.mayank.financerecords.drivebackup.BackupHelper

/**
 * Holds the app's one database, its repositories, the stored preferences and the backup helper.
 */
class BaseApplication : Application() {

    /**
     * Built on first access, then kept for the life of the process under this file name.
     */
    val database: AppDatabase by lazy {
        Room.databaseBuilder(this, AppDatabase::class.java, "finance_records_database").build()
    }

    val repository by lazy { AppRepositories(database) }

    val userPreferencesRepository by lazy { UserPreferencesRepository(this) }

    /**
     * One helper for the process, so every screen's backup operations go through the same queue.
     */
    private val helper by lazy { BackupHelper(this, repository, userPreferencesRepository) }

    fun backupHelper(): BackupHelper = helper
}
