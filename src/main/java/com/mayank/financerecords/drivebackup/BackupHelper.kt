package com.mayank.financerecords.drivebackup

import android.content.Context
import android.util.Log
import app.backup.tasks.AddRecordsToCategoryCoroutine
import app.backup.tasks.AddRecordsToTransactionCoroutine
import app.backup.tasks.BackupCreateLambda
import app.backup.tasks.BackupCreateLambdaNested
import app.backup.tasks.ClearAndAddCategoryCoroutine
import app.backup.tasks.ClearAndAddTransactionCoroutine
import app.backup.tasks.FolderCreatedListener
import app.backup.tasks.FolderFailureListener
import app.backup.tasks.RestoreCategoryCoroutine
import app.backup.tasks.RestoreTransactionCoroutine
import app.backup.tasks.UploadTriggerLambda
import app.backup.tasks.setNewGoogleAccount
import app.category2.Category
import app.pref.UserPreferencesRepository
import app.repository.AppRepositories
import app.support.common.util.CoroutineHelpers
import app.transaction.Transaction
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.sheets.v4.Sheets
import com.google.api.services.sheets.v4.SheetsScopes
import com.google.api.services.sheets.v4.model.AppendValuesResponse
import com.google.api.services.sheets.v4.model.ClearValuesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps the categories and records in two spreadsheets in a Drive folder of the signed-in account,
 * and brings them back. The operations run one at a time, in the order they were asked for; each
 * ends with notifySyncDone() or finishOperation(), and the next one starts then.
 */
class BackupHelper(
    private val context: Context,
    val repository: AppRepositories,
    val userPrefRepository: UserPreferencesRepository
) {
    val TAG = "BackupHelper"

    /**
     * SupervisorJob keeps the operation loop running when another child of this scope fails.
     */
    @JvmField
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    var driveServiceHelper: DriveServiceHelper? = null

    @JvmField
    var sheetServiceHelper: SheetServiceHelper? = null

    private var credential: GoogleAccountCredential? = null
    private var mBackupFileIds = BackupFileIds()
    /**
     * Unlimited, so trySend in enqueue never fails for lack of room.
     */
    private val operations = Channel<suspend () -> Unit>(Channel.UNLIMITED)
    /**
     * Holds at most one end signal; signals sent before it is taken collapse into one.
     */
    private val operationEnded = Channel<Unit>(Channel.CONFLATED)
    private val _pendingOperations = MutableStateFlow(0)

    /** The operations asked for that have not ended; above 0 while the backup is being synced. */
    val pendingOperations: StateFlow<Int> = _pendingOperations

    init {
        coroutineScope.launch {
            // Operations start asynchronous calls that finish later in callbacks, so the next
            // operation is taken only after this one's end signal.
            for (operation in operations) {
                try {
                    operation()
                } catch (e: Exception) {
                    Log.e(TAG, "operation failed", e)
                    // A throwing operation is ended here; otherwise the loop would wait for its
                    // end signal forever.
                    finishOperation()
                }
                // An operation that never calls finishOperation() or notifySyncDone() stops every
                // later one.
                operationEnded.receive()
                // Lowered only after the end signal, so the count stays above 0 while the
                // operation's callbacks still run.
                _pendingOperations.update { it - 1 }
            }
        }
    }

    /**
     * A newly signed-in account: a backup its Drive already holds is offered for restore; otherwise
     * the folder and both sheets are made (or the empty ones used) and every record is uploaded.
     */
    fun setNewGoogleAccount(account: GoogleSignInAccount) {
        // These scopes must match the ones requested at sign-in in DriveBackupActivity.
        credential = GoogleAccountCredential.usingOAuth2(context, listOf(DriveScopes.DRIVE_FILE, SheetsScopes.SPREADSHEETS))
            .setSelectedAccount(account.account)
        val drive = Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
            .setApplicationName(APPLICATION_NAME)
        // When the property is set, Drive and Sheets calls go to that root URL instead of
        // Google's.
        System.getProperty(ROOT_URL_PROPERTY)?.let { drive.setRootUrl(it) }
        driveServiceHelper = DriveServiceHelper(drive.build())
        // Cleared so the next prepareSheetService() builds a helper with the new credential. The
        // ids are cleared so that no call reaches the previous account's sheets.
        sheetServiceHelper = null
        mBackupFileIds = BackupFileIds()
        enqueue(UploadRecordsTask(this))
    }

    fun prepareSheetService() {
        // An existing helper is kept. Without a credential (nobody signed in) none is built.
        if (sheetServiceHelper != null) return
        val sheets = Sheets.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credential ?: return)
            .setApplicationName(APPLICATION_NAME)
        System.getProperty(ROOT_URL_PROPERTY)?.let { sheets.setRootUrl(it) }
        sheetServiceHelper = SheetServiceHelper(sheets.build())
    }

    /** Uploads the categories not yet synced. */
    fun addRecordsToCategory() = enqueue(AddRecordsToCategoryTask(this))

    /** Uploads the records not yet synced. */
    fun addRecordsToTransaction() = enqueue(AddRecordsToTransactionTask(this))

    /** Empties the category sheet and marks every category unsynced; with [addRecords] uploads them again. */
    fun clearAndAddRecordsToCategory(addRecords: Boolean = true, onComplete: () -> Any?) =
        enqueue(ClearAndAddCategoryTask(this, addRecords, onComplete))

    /** Empties the record sheet and marks every record unsynced; with [addRecords] uploads them again. */
    fun clearAndAddRecordsToTransaction(addRecords: Boolean = true, onComplete: () -> Any?) =
        enqueue(ClearAndAddTransactionTask(this, addRecords, onComplete))

    /** Empties the database and reads both sheets into it; afterwards no restore is offered. */
    fun clearDbAndRestoreBackup() = enqueue(RestoreBackupTask(this))

    /** Deletes the backup: both sheets are emptied and no restore is offered. */
    fun clearAllSheets() = BackupCreateTask(this).invoke()

    fun notifySyncDone() = finishOperation()

    fun finishOperation() {
        operationEnded.trySend(Unit)
    }

    private fun enqueue(operation: suspend () -> Unit) {
        // Raised before the send, so pendingOperations is above 0 from the moment an operation is
        // asked for.
        _pendingOperations.update { it + 1 }
        operations.trySend(operation)
    }

    private fun uploadAllRecords() {
        // Two separate operations; the categories are queued ahead of the records.
        addRecordsToCategory()
        addRecordsToTransaction()
    }

    private fun restoreCategory(retries: Int, onDone: Function0<*>) {
        // Launched straight on the helper's scope, outside the operation queue.
        CoroutineHelpers.launch(coroutineScope, null, null, RestoreCategoryCoroutine(this, onDone, retries, null), 3, null)
    }

    private fun restoreTransaction(retries: Int, onDone: Function0<*>) {
        CoroutineHelpers.launch(coroutineScope, null, null, RestoreTransactionCoroutine(this, onDone, retries, null), 3, null)
    }

    /** Starts a call on the backup's sheets; with no backup to work on the operation ends at once. */
    private fun <T> sheetCall(name: String, onSuccess: OnSuccessListener<T>, call: SheetServiceHelper.(BackupFileIds) -> Task<T>) {
        prepareSheetService()
        val sheets = sheetServiceHelper
        // The operation still has to end when no call is made, or the queue would stall.
        if (sheets == null || mBackupFileIds.isIdMissing()) return finishOperation()
        // On success the listener ends the operation; on failure it is ended here.
        sheets.call(mBackupFileIds).addOnSuccessListener(onSuccess).addOnFailureListener {
            Log.e(TAG, "$name: failed", it)
            finishOperation()
        }
    }

    /** Finds the account's backup, or makes one and uploads every record into it. */
    class UploadRecordsTask(@JvmField val outerHelper: BackupHelper) : suspend () -> Unit {
        override suspend fun invoke() {
            val helper = outerHelper
            // Not signed in: nothing to find.
            val drive = helper.driveServiceHelper ?: return helper.finishOperation()
            // Tasks.await blocks, and it may not be called on the main thread; this runs on
            // Dispatchers.IO.
            val ids = Tasks.await(drive.findFiles(FOLDER_FINANCE_RECORDS, SHEET_CATEGORY, SHEET_TRANSACTION))
            // The folder or a sheet is missing. Creation continues in the folder listeners, and
            // this method returns without ending the operation.
            if (ids == null) {
                drive.createFolder(FOLDER_FINANCE_RECORDS)
                    .addOnSuccessListener(FolderCreatedListener<String>(helper, UploadTriggerLambda(this)))
                    .addOnFailureListener(FolderFailureListener(helper, UploadTriggerLambda(this)))
                return
            }
            // findFiles returns the folder first, then the sheets in the order their titles were
            // passed.
            helper.mBackupFileIds.folderFinanceRecords = ids[0]
            helper.mBackupFileIds.sheetCategory = ids[1]
            helper.mBackupFileIds.sheetTransaction = ids[2]
            helper.prepareSheetService()
            // A backup that holds categories is offered for restore; an empty one is filled.
            val restoreAvailable = !Tasks.await(helper.sheetServiceHelper!!.getSheetAllValues(ids[1])).getValues().isNullOrEmpty()
            helper.setNewGoogleAccount(restoreAvailable)
            // Both uploads are queued and run after this operation ends.
            if (!restoreAvailable) helper.uploadAllRecords()
            helper.finishOperation()
        }
    }

    class AddRecordsToCategoryTask(val outerHelper: BackupHelper) : suspend () -> Unit {
        override suspend fun invoke() {
            val records = outerHelper.repository.categoryRepository.categoryDao.getUnsyncedCategories()
            // With nothing unsynced, the operation ends without a Sheets call.
            if (records.isEmpty()) return outerHelper.notifySyncDone()
            // Columns: id, name, type, color. For example, category 7 named "food" with type
            // "expense" becomes ["7", "food", "expense", its color].
            val rows = records.map { listOf(it.categoryId.toString(), it.name, it.type, it.color) }
            outerHelper.sheetCall("addRecordsToCategory", Callback(this, records)) { appendValues(it.sheetCategory!!, rows) }
        }

        class Callback(val outerTask: AddRecordsToCategoryTask, val records: List<Category>) : OnSuccessListener<AppendValuesResponse> {
            override fun onSuccess(result: AppendValuesResponse) {
                // Task success listeners run on the main thread; the follow-up is moved to the IO
                // scope.
                outerTask.outerHelper.coroutineScope.launch { AddRecordsToCategoryCoroutine(this@Callback).invokeSuspend() }
            }
        }
    }

    class AddRecordsToTransactionTask(val outerHelper: BackupHelper) : suspend () -> Unit {
        override suspend fun invoke() {
            val records = outerHelper.repository.transactionRepository.transactionDao.getUnsyncedTransactions()
            if (records.isEmpty()) return outerHelper.notifySyncDone()
            // The restore reads the category id from the sixth column; the fifth names the category.
            val rows = records.map {
                // For example, record 12 of amount 12.5 in category 7 "food" becomes ["12", its
                // date, "12.5", its note, "food", "7"].
                listOf(it.transactionId.toString(), it.date, it.amount.toString(), it.note, it.category.name, it.category.categoryId.toString())
            }
            outerHelper.sheetCall("addRecordsToTransaction", Callback(this, records)) { appendValues(it.sheetTransaction!!, rows) }
        }

        class Callback(val outerTask: AddRecordsToTransactionTask, val records: List<Transaction>) : OnSuccessListener<AppendValuesResponse> {
            override fun onSuccess(result: AppendValuesResponse) {
                outerTask.outerHelper.coroutineScope.launch { AddRecordsToTransactionCoroutine(this@Callback).invokeSuspend() }
            }
        }
    }

    class ClearAndAddCategoryTask(val outerHelper: BackupHelper, val addRecords: Boolean, val onFinished: () -> Any?) : suspend () -> Unit {
        /**
         * Clears every value in columns A to Z of the category sheet.
         */
        override suspend fun invoke() = outerHelper.sheetCall("clearAndAddRecordsToCategory", Callback(this)) { clearValues(it.sheetCategory!!) }

        class Callback(val outerTask: ClearAndAddCategoryTask) : OnSuccessListener<ClearValuesResponse> {
            override fun onSuccess(result: ClearValuesResponse) {
                outerTask.outerHelper.coroutineScope.launch { ClearAndAddCategoryCoroutine(this@Callback).invokeSuspend() }
            }
        }
    }

    class ClearAndAddTransactionTask(val outerHelper: BackupHelper, val addRecords: Boolean, val onFinished: () -> Any?) : suspend () -> Unit {
        override suspend fun invoke() = outerHelper.sheetCall("clearAndAddRecordsToTransaction", Callback(this)) { clearValues(it.sheetTransaction!!) }

        class Callback(val outerTask: ClearAndAddTransactionTask) : OnSuccessListener<ClearValuesResponse> {
            override fun onSuccess(result: ClearValuesResponse) {
                outerTask.outerHelper.coroutineScope.launch { ClearAndAddTransactionCoroutine(this@Callback).invokeSuspend() }
            }
        }
    }

    /** Empties the database and restores the categories; the records follow, then no restore is offered. */
    class RestoreBackupTask(@JvmField val outerHelper: BackupHelper) : suspend () -> Unit {
        override suspend fun invoke() {
            // With no backup located, the database is left untouched.
            if (outerHelper.mBackupFileIds.isIdMissing()) return outerHelper.finishOperation()
            // The records are deleted before the categories they refer to.
            outerHelper.repository.transactionRepository.transactionDao.deleteAll()
            outerHelper.repository.categoryRepository.categoryDao.deleteAllCategories()
            outerHelper.restoreCategory(RESTORE_RETRIES, Callback(this))
        }

        /** Runs once the categories are in: the records are restored as the next operation. */
        class Callback(@JvmField val outerTask: RestoreBackupTask) : () -> Unit {
            override fun invoke() {
                val helper = outerTask.outerHelper
                // Queued rather than called, so the records restore starts only after the current
                // operation has ended.
                helper.enqueue { helper.restoreTransaction(RESTORE_RETRIES, BackupCreateLambdaNested(this)) }
            }
        }
    }

    /** Empties both sheets without uploading again, then no restore is offered. */
    class BackupCreateTask(@JvmField val outerHelper: BackupHelper) : () -> Unit {
        override fun invoke() {
            // Two queued operations. Because the queue runs in order, the category clear has ended
            // before the record clear's onComplete runs.
            outerHelper.clearAndAddRecordsToCategory(addRecords = false) {}
            outerHelper.clearAndAddRecordsToTransaction(addRecords = false, onComplete = BackupCreateLambda(this))
        }
    }

    companion object {
        /** Set to a root URL (for example a local replacement of Google's service) to use it for Drive and Sheets. */
        const val ROOT_URL_PROPERTY = "financerecords.google.rootUrl"
        /**
         * These names must match the Drive titles exactly; renaming one means an existing backup
         * is no longer found and a new one is made.
         */
        private const val FOLDER_FINANCE_RECORDS = "Finance Records"
        private const val SHEET_CATEGORY = "Category (Don't Edit or Delete)"
        private const val SHEET_TRANSACTION = "Transaction (Don't Edit or Delete)"
        private const val APPLICATION_NAME = "Finance Records"
        private const val RESTORE_RETRIES = 3

        /**
         * These bridges let the task classes in app.backup.tasks reach the helper's private
         * members.
         */
        @JvmStatic
        fun `_access$getMBackupFileIds$p`(helper: BackupHelper) = helper.mBackupFileIds

        @JvmStatic
        fun `_access$restoreCategory`(helper: BackupHelper, retries: Int, onDone: Function0<*>) = helper.restoreCategory(retries, onDone)

        @JvmStatic
        fun `_access$restoreTransaction`(helper: BackupHelper, retries: Int, onDone: Function0<*>) = helper.restoreTransaction(retries, onDone)

        @JvmStatic
        fun `_access$uploadAllRecords`(helper: BackupHelper) = helper.uploadAllRecords()
    }
}
