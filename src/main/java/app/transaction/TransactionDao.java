package app.transaction;

import java.util.List;

import app.dashboard2.Amounts;
import app.dashboard2.DashboardCategory;

import o.j;

/**
 * The Object-returning methods are suspend calls that take a continuation. The methods returning b
 * are observed queries.
 */
public interface TransactionDao {
    /**
     * This sets the sync flag on the transactions with the given ids.
     */
    Object markTransactionsSynced(List<Integer> transactionIds, o.l.d<? super j> continuation);

    Object deleteAllTransactions(o.l.d<? super j> continuation);

    /**
     * This clears the sync flag on every transaction so that all of them are synced again.
     */
    Object resetTransactionsSync(o.l.d<? super j> continuation);

    Object deleteTransaction(int transactionId, o.l.d<? super j> continuation);

    Object getAllTransactions(o.l.d<? super List<Transaction>> continuation);

    /**
     * The dates are passed as strings.
     */
    Object getTotalAmount(String startDate, String endDate, o.l.d<? super Amounts> continuation);

    Object insertTransaction(Transaction transaction, o.l.d<? super j> continuation);

    l.a.h2.b<List<String>> observeAllCategoryNames(String type);

    l.a.h2.b<List<DashboardCategory>> observeTotalPerCategory(String type, String startDate, String endDate);

    /**
     * Here type is an int, while the category-based queries take type as a String.
     */
    l.a.h2.b<List<Transaction>> observeTransactions(String startDate, String endDate, int type);

    l.a.h2.b<String> observeTotal(String startDate, String endDate, int type);

    Object updateTransaction(Transaction transaction, o.l.d<? super j> continuation);
}
