package m.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Bridge: androidx.appcompat.content.res.AppCompatResources under the name the code uses. */
public final class a {
    private a() {}

    public static Drawable b(Context context, int drawableId) { return AppCompatResources.getDrawable(context, drawableId); }
}
