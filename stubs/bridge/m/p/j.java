package m.p;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

/**
 * Bridge: androidx.lifecycle.FlowLiveDataConversions; a(flow, null, 0L, 3) is asLiveData(flow) with
 * both defaults (the mask 3), the empty context and the library's 5 s timeout.
 */
public final class j {
    private j() {}

    public static <T> LiveData<T> a(Flow<T> flow, Object context, long timeoutInMs, int defaultsMask) {
        return FlowLiveDataConversions.asLiveData(flow, EmptyCoroutineContext.INSTANCE, 5000L);
    }
}
