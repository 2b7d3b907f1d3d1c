/*
 * Builds repositories over one AppDatabase, with each getter wrapping the matching DAO.
 */
package app.repository;

import app.category2.CategoryRepository;
import app.transaction.TransactionDaoHolder;

import com.mayank.financerecords.database.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class AppRepositories {
    public final AppDatabase database;

    /**
     * A new holder is built on every call; nothing is cached.
     */
    public final TransactionDaoHolder getTransactionRepository() {
        return new TransactionDaoHolder(this.database.transactionDao());
    }

    public AppRepositories(AppDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
    }

    public final CategoryRepository getCategoryRepository() {
        // Each call creates a new CategoryRepository, which opens its own categories Flow.
        return new CategoryRepository(this.database.categoryDao());
    }
}
