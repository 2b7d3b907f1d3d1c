package app.transaction;

import java.util.List;

import app.dashboard2.Amounts;
import app.dashboard2.DashboardCategory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The Object-returning methods are suspend calls that take a continuation. The methods returning
 * Flow are observed queries.
 */
public interface TransactionDao {
    /**
     * This sets the sync flag on the transactions with the given ids.
     */
    Object setTransactionsSynced(List<Integer> transactionIds, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    /**
     * This clears the sync flag on every transaction so that all of them are synced again.
     */
    Object resetSyncToFalse(Continuation<? super Unit> continuation);

    Object deleteByCategoryId(int categoryId, Continuation<? super Unit> continuation);

    Object getUnsyncedTransactions(Continuation<? super List<Transaction>> continuation);

    /**
     * The dates are passed as strings.
     */
    Object getTotalAmount(String dateFormat, String date, Continuation<? super Amounts> continuation);

    Object delete(Transaction transaction, Continuation<? super Unit> continuation);

    Flow<List<String>> getDates(String dateFormat);

    Flow<List<DashboardCategory>> getDashboardCategories(String dateFormat, String date, String type);

    /**
     * Here the int is the category id, while the category-based queries take type as a String.
     */
    Flow<List<Transaction>> observeTransactions(String dateFormat, String date, int categoryId);

    Flow<String> observeTotal(String dateFormat, String date, int categoryId);

    Object insert(Transaction transaction, Continuation<? super Unit> continuation);
}
