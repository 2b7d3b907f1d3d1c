package m.c.a.c;

import androidx.arch.core.util.Function;

/** Bridge: androidx.arch.core.util.Function; a(..) is apply(..). */
public interface a<I, O> extends Function<I, O> {
    O a(I input);

    @Override
    default O apply(I input) { return a(input); }
}
