/*
 * Holds one TransactionDao in a final field that the constructor sets once.
 */
package app.transaction;

public final class TransactionDaoHolder {
  public final TransactionDao transactionDao;

  public TransactionDaoHolder(final TransactionDao transactionDao) {
    super();
    this.transactionDao = transactionDao;
  }
}
