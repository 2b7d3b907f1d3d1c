package com.mayank.financerecords.drivebackup

import com.google.android.gms.tasks.Task
import com.google.api.services.sheets.v4.Sheets
import com.google.api.services.sheets.v4.model.AppendValuesResponse
import com.google.api.services.sheets.v4.model.ClearValuesRequest
import com.google.api.services.sheets.v4.model.ClearValuesResponse
import com.google.api.services.sheets.v4.model.ValueRange
import java.util.concurrent.Executors

/**
 * The Sheets calls of the backup on the first sheet of a spreadsheet, each run off the main thread
 * as a Task. Cells are written as entered (RAW), so every value reads back as the text it was.
 */
class SheetServiceHelper(private val sheets: Sheets) {
    /**
     * One thread, so Sheets calls run one at a time in the order they were made.
     */
    private val executor = Executors.newSingleThreadExecutor()

    fun getSheetAllValues(spreadsheetId: String): Task<ValueRange> = executor.runTask {
        sheets.spreadsheets().values().get(spreadsheetId, RANGE).execute()
    }

    /** Adds the rows under the last row that holds values. */
    fun appendValues(spreadsheetId: String, rows: List<List<Any>>): Task<AppendValuesResponse> = executor.runTask {
        sheets.spreadsheets().values().append(spreadsheetId, RANGE, ValueRange().setValues(rows))
            .setValueInputOption("RAW").execute()
    }

    fun clearValues(spreadsheetId: String): Task<ClearValuesResponse> = executor.runTask {
        // Removes the values only; the spreadsheet and its formatting stay.
        sheets.spreadsheets().values().clear(spreadsheetId, RANGE, ClearValuesRequest()).execute()
    }

    private companion object {
        /**
         * A range without a sheet name refers to the first sheet; A:Z covers 26 columns, enough
         * for the 4- and 6-column rows.
         */
        const val RANGE = "A:Z"
    }
}
