package l.a.a;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Bridge: the holder of kotlinx.coroutines' main dispatcher; b is Dispatchers.Main. */
public final class n_2 {
    private n_2() {}

    public static final MainCoroutineDispatcher b = Dispatchers.getMain();
}
