package m.i.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/** Bridge: androidx.core.content.ContextCompat under the name the code uses; each call is handed on. */
public final class a {
    private a() {}

    public static int a(Context context, int colorId) { return ContextCompat.getColor(context, colorId); }

    public static Drawable b(Context context, int drawableId) { return ContextCompat.getDrawable(context, drawableId); }

    public static Executor c(Context context) { return ContextCompat.getMainExecutor(context); }
}
