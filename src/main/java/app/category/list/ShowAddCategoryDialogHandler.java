/*
 * Handles a request to add a category of a given type from the category list. It dismisses the
 * list dialog, then creates an AddCategoryDialog with the type stored under "category_type", which
 * that dialog reads back when building the new category.
 */
package app.category.list;

import android.os.Bundle;

import app.category.add.AddCategoryDialog;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowAddCategoryDialogHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CategoryListDialog fragment;

    @Override
    public Unit invoke(Object value) {
        String type = (String) value;
        Intrinsics.checkNotNullParameter(type, "type");
        CategoryListDialog dialogFragment = this.fragment;
        dialogFragment.dismiss();
        Intrinsics.checkNotNullParameter(type, "categoryType");
        AddCategoryDialog dialog = new AddCategoryDialog();
        Bundle bundle = new Bundle();
        bundle.putString("category_type", type);
        dialog.setArguments(bundle);
        // The dialog is shown through the host activity's fragment manager rather than through the
        // dismissed list dialog. requireActivity throws IllegalStateException if the fragment is
        // no longer attached.
        FragmentActivity activity = dialogFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
        return Unit.INSTANCE;
    }

    public ShowAddCategoryDialogHandler(CategoryListDialog categoryListDialog) {
        super(1);
        this.fragment = categoryListDialog;
    }
}
