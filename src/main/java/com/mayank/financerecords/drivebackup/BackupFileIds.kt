package com.mayank.financerecords.drivebackup

/** The ids of the backup folder and of its two sheets, as Drive gave them. */
class BackupFileIds {
    var folderFinanceRecords: String? = null
    var sheetCategory: String? = null
    var sheetTransaction: String? = null

    /**
     * True until all three ids are set; sheetCall makes no call while it holds.
     */
    fun isIdMissing() = folderFinanceRecords == null || sheetCategory == null || sheetTransaction == null
}
