package app.support.common.util;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The coroutine calls the Java files make as Kotlin would: launch with its defaults (bit 1 of the
 * mask for the context, bit 2 for the start) and the result check at the top of a coroutine body.
 */
public final class CoroutineHelpers {
    private CoroutineHelpers() {}

    /**
     * Unchecked because the raw Function2 is handed on as the coroutine body.
     */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2 block, int defaultsMask, Object marker) {
        // When bit 1 is set, the context argument is never read, so callers may pass null.
        if ((defaultsMask & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        // Bit 2 does the same for start. The marker argument is never read.
        if ((defaultsMask & 2) != 0) start = CoroutineStart.DEFAULT;
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Rethrows the exception held by a failed result. A success value passes through.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
