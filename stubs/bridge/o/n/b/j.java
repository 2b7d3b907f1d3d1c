package o.n.b;

import kotlin.jvm.internal.Lambda;

/** Bridge: kotlin.jvm.internal.Lambda under the name the code's lambda classes extend. */
public abstract class j<R> extends Lambda<R> {
    public j(int arity) { super(arity); }
}
