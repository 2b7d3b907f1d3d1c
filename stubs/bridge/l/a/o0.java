package l.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Bridge: kotlinx.coroutines.Dispatchers; a is Default and b_3 is IO. */
public final class o0 {
    private o0() {}

    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b_3 = Dispatchers.getIO();
}
