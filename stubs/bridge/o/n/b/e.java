package o.n.b;

/**
 * Bridge: the name the Parcelable creators give kotlin.jvm.internal.DefaultConstructorMarker, which
 * is not public; like it, only ever passed as null.
 */
public final class e {
    private e() {}
}
