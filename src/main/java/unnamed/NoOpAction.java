/*
 * A zero-argument callback that does nothing and returns Unit for both kind 0 and kind 1. The two
 * shared instances, emptyAction and emptyActionAlt, can be passed wherever a Function0 is needed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public final int kind;

    public final static NoOpAction emptyAction;
    public final static NoOpAction emptyActionAlt;

    static {
        emptyAction = new NoOpAction(0);
        emptyActionAlt = new NoOpAction(1);
    }

    public NoOpAction(int kind) {
        // The 0 passed to super is the arity, matching Function0.
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            default: {
                // Reachable only through the public constructor with a kind other than 0 or 1. The
                // result is a NullPointerException.
                throw null;
            }
        }
    }
}
