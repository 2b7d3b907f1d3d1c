package o.n.b;

import kotlin.jvm.internal.Intrinsics;

/** Bridge: the name the code calls kotlin.jvm.internal.Intrinsics by; each call is handed on. */
public final class i {
    private i() {}

    public static void e(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void c(Object value) { Intrinsics.checkNotNull(value); }

    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void j(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
