package com.mayank.financerecords.drivebackup

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The Drive calls of the backup, each run off the main thread as a Task whose result is a file id.
 */
class DriveServiceHelper(private val drive: Drive) {
    /**
     * One thread, so Drive calls run one at a time in the order they were made.
     */
    private val executor = Executors.newSingleThreadExecutor()

    fun createFolder(name: String): Task<String> = executor.runTask {
        // With no parent set, the folder is created at the top of My Drive.
        drive.files().create(File().setName(name).setMimeType(FOLDER)).execute().id
    }

    fun createSpreadsheet(title: String, parentFolderId: String): Task<String> = executor.runTask {
        drive.files().create(File().setName(title).setMimeType(SPREADSHEET).setParents(listOf(parentFolderId)))
            .execute().id
    }

    /**
     * The ids of the folder and of the spreadsheets with these titles in it, in that order, or null
     * when any of them is not there.
     */
    fun findFiles(folderName: String, vararg spreadsheetTitles: String): Task<List<String>?> = executor.runTask {
        val folderId = findFile(folderName, FOLDER, null) ?: return@runTask null
        val ids = mutableListOf(folderId)
        for (title in spreadsheetTitles) {
            // If any title is missing, the whole result is null and no partial list is returned.
            ids += findFile(title, SPREADSHEET, folderId) ?: return@runTask null
        }
        ids
    }

    private fun findFile(name: String, mimeType: String, parentFolderId: String?): String? {
        // Single quotes are escaped for the Drive query syntax; for example, "Category (Don't Edit
        // or Delete)" is searched as 'Category (Don\'t Edit or Delete)'.
        var query = "name = '${name.replace("'", "\\'")}' and mimeType = '$mimeType' and trashed = false"
        if (parentFolderId != null) query += " and '$parentFolderId' in parents"
        // Only the first match is used when several files share the name.
        return drive.files().list().setQ(query).setSpaces("drive").execute().files.firstOrNull()?.id
    }

    private companion object {
        const val FOLDER = "application/vnd.google-apps.folder"
        const val SPREADSHEET = "application/vnd.google-apps.spreadsheet"
    }
}

/** Runs [work] on this executor; the Task ends with its result or its exception. */
internal fun <T> Executor.runTask(work: () -> T): Task<T> {
    val source = TaskCompletionSource<T>()
    execute {
        try {
            source.setResult(work())
        } catch (e: Exception) {
            source.setException(e)
        }
    }
    return source.task
}
