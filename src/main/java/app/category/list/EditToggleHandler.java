/*
 * Boolean callback that shows the edit toggle when the current tab has categories, and otherwise
 * sets it to GONE. It reads the dialog's binding at call time, so it must not run before that
 * binding is set, or it throws UninitializedPropertyAccessException.
 */
package app.category.list;

import android.view.View;
import android.widget.ToggleButton;

import app.ui.bindings.TabbedListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditToggleHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CategoryListDialog fragment;

    @Override
    public Unit invoke(Object value) {
        // Unboxing throws NullPointerException if null is passed.
        boolean showEditButton = (Boolean) value;
        TabbedListBinding tabbedListBinding = this.fragment.binding;
        if (tabbedListBinding != null) {
            ToggleButton toggleButton = tabbedListBinding.toggleEdit;
            Intrinsics.checkNotNullExpressionValue(toggleButton, "binding.toggleEdit");
            // GONE rather than INVISIBLE, so a hidden toggle takes no space.
            toggleButton.setVisibility(showEditButton ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public EditToggleHandler(CategoryListDialog categoryListDialog) {
        super(1);
        this.fragment = categoryListDialog;
    }
}
