package o.k;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Bridge: kotlin.collections.CollectionsKt under the name the code uses. */
public final class b {
    private b() {}

    public static <T> List<T> i(Collection<? extends T> collection) { return CollectionsKt.toMutableList(collection); }
}
