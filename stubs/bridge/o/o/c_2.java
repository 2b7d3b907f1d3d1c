package o.o;

import kotlin.random.Random;

/** Bridge: kotlin.random.Random; b_3 is Random.Default, whose b(n) is nextInt(n). */
public final class c_2 {
    private c_2() {}

    public static final a b_3 = new a();

    public static final class a {
        private a() {}

        public int b(int until) { return Random.Default.nextInt(until); }
    }
}
