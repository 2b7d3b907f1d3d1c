/*
 * Fetches all values of the backed-up Transaction spreadsheet and passes them on for restoring.
 * The body checks the helper's backup ids, prepares the Sheets service and registers listeners on
 * the fetch, then returns without suspending. On success, RestoreTransactionValuesCoroutine is
 * launched in the helper's scope with the ValueRange. On failure, restoreTransaction is started
 * again through the helper with one retry fewer, and the helper's operation is finished once no
 * retries remain.
 */
package app.backup.tasks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.api.services.sheets.v4.model.ValueRange;
import com.mayank.financerecords.drivebackup.BackupHelper;
import com.mayank.financerecords.drivebackup.SheetServiceHelper;

import app.support.common.util.CoroutineHelpers;
import app.text.StringHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.mayank.financerecords.drivebackup.BackupHelper$restoreTransaction$1", f = "BackupHelper.kt", l = {}, m = "invokeSuspend")
public final class RestoreTransactionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // Holds the scope given as receiver. invoke and create assign it after building the instance,
   // so it is unset during construction.
   public CoroutineScope scope;
   public final BackupHelper helper;
   public final Function0 onDone;
   // Holds the attempts still allowed after this run fails. Each retry passes down one less, so a
   // chain started at n runs at most n+1 fetches.
   public final int retries;

   @Override
   public final Object invoke(Object receiver, Object completion) {
      // Makes a new instance for this start, bound to the supplied completion, and runs its body
      // immediately with Unit.
      Continuation continuation = (Continuation) completion;
      RestoreTransactionCoroutine coroutine = new RestoreTransactionCoroutine(helper, onDone, retries, continuation);
      coroutine.scope = (CoroutineScope) receiver;
      return coroutine.invokeSuspend(Unit.INSTANCE);
   }

   public RestoreTransactionCoroutine(BackupHelper helper, Function0 onDone, int retries, Continuation completion) {
      super(2, completion);
      this.helper = helper;
      this.onDone = onDone;
      this.retries = retries;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      RestoreTransactionCoroutine coroutine = new RestoreTransactionCoroutine(helper, onDone, retries, completion);
      coroutine.scope = (CoroutineScope) value;
      return (Continuation<Unit>) (Continuation) coroutine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      CoroutineHelpers.throwOnFailure(result);
      // With any backup id missing, the Transaction sheet id may be unknown, so the body returns
      // after logging and starts no fetch.
      if (BackupHelper._access$getMBackupFileIds$p(helper).isIdMissing()) {
         Log.e(helper.getTAG(), "restoreTransaction: Id is missing");
         return unit;
      }
      // The service must be prepared before sheetServiceHelper is read; a null service or a null
      // task from the fetch ends the body with nothing registered.
      helper.prepareSheetService();
      SheetServiceHelper service = helper.sheetServiceHelper;
      if (service != null) {
         String sheetTransaction = BackupHelper._access$getMBackupFileIds$p(helper).getSheetTransaction();
         Task sheetAllValues = service.getSheetAllValues(sheetTransaction);
         if (sheetAllValues != null) {
            Task task = sheetAllValues.addOnSuccessListener(new OnSuccessListener() {
               @Override
               public void onSuccess(Object values) {
                  ValueRange valueRange = (ValueRange) values;
                  // Passing this coroutine lets the values coroutine reach helper, onDone and
                  // retries.
                  CoroutineHelpers.launch(RestoreTransactionCoroutine.this.helper.coroutineScope, null, null, new RestoreTransactionValuesCoroutine(RestoreTransactionCoroutine.this, valueRange), 3, null);
               }
            });
            if (task != null) {
               task.addOnFailureListener(new OnFailureListener() {
                  @Override
                  public final void onFailure(Exception e) {
                     RestoreTransactionCoroutine coroutine = RestoreTransactionCoroutine.this;
                     int retriesLeft = coroutine.retries;
                     // Example: retries 1 fails, so the helper restarts with 0 and "failed try: 1"
                     // is logged. The restarted run failing takes the else branch, logs all tries
                     // failed and finishes the operation.
                     if (retriesLeft > 0) {
                        retriesLeft--;
                        BackupHelper._access$restoreTransaction(coroutine.helper, retriesLeft, coroutine.onDone);
                        // The logged number is this run's starting retries, not the value handed
                        // to the restart.
                        Log.e(RestoreTransactionCoroutine.this.helper.getTAG(),
                              StringHelper.newBuilder("restoreTransaction: getSheetAllValues: failed try: ")
                              .append(RestoreTransactionCoroutine.this.retries).toString(), e);
                     } else {
                        Log.e(coroutine.helper.getTAG(), "restoreTransaction: getSheetAllValues: failed all tries", e);
                        RestoreTransactionCoroutine.this.helper.finishOperation();
                     }
                  }
               });
            }
         }
      }
      return unit;
   }
}
