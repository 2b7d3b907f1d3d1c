package m.t;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Bridge: androidx.room.CoroutinesRoom under the name the DAOs use; each call is handed on. */
public final class g {
    private g() {}

    public static <R> Flow<R> a(RoomDatabase db, boolean inTransaction, String[] tables, Callable<R> callable) {
        return CoroutinesRoom.createFlow(db, inTransaction, tables, callable);
    }

    public static <R> Object b(RoomDatabase db, boolean inTransaction, CancellationSignal signal, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, signal, callable, continuation);
    }

    public static <R> Object c(RoomDatabase db, boolean inTransaction, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, callable, continuation);
    }
}
