package m.i.b;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** Bridge: the merged holder the code calls ViewModelKt.getViewModelScope and DrawableCompat through. */
public final class e {
    private e() {}

    public static CoroutineScope O(ViewModel viewModel) { return ViewModelKt.getViewModelScope(viewModel); }

    public static void p0(Drawable drawable, int tint) { DrawableCompat.setTint(drawable, tint); }

    public static Drawable y0(Drawable drawable) { return DrawableCompat.wrap(drawable); }
}
