package app.category.list;

import android.os.Bundle;

import app.category.add.AddCategoryDialog;

import o.n.a.l_2;
import o.n.b.i;
import o.n.b.j;

/**
 * Closes the category list and opens the add dialog with the chosen type in its arguments.
 */
public final class ShowAddCategoryDialogHandler extends j implements l_2 {
    public final CategoryListDialog fragment;

    @Override
    public Object n(Object obj) {
        String type = (String) obj;
        i.e(type, "type");
        CategoryListDialog dialogFragment = this.fragment;
        int defaultTab = CategoryListDialog.DEFAULT_TAB;
        // The list dialog is dismissed before the add dialog is shown, so the two never stay open
        // together.
        dialogFragment.D0();
        i.e(type, "categoryType");
        AddCategoryDialog dialog = new AddCategoryDialog();
        Bundle bundle = new Bundle();
        bundle.putString("category_type", type);
        dialog.s0(bundle);
        // Shown through the activity's fragment manager because this fragment is being dismissed.
        m.m.b.e activity = dialogFragment.m0();
        i.d(activity, "requireActivity()");
        dialog.C0(activity.getSupportFragmentManager(), dialog.J);
        return o.j.a;
    }

    public ShowAddCategoryDialogHandler(CategoryListDialog categoryListDialog) {
        super(1);
        this.fragment = categoryListDialog;
    }
}
