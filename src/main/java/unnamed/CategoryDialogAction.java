/*
 * Handles a category picked from a CategoryListDialog, with kind choosing what happens next. Kind
 * 0 closes the list and opens an AmountDialogFragment that carries the category under the
 * Parcelable key "category". Kind 1 asks for confirmation before a CategoryResetAction runs for
 * that category. Returning Unit lets the object serve as a Kotlin one-argument callback.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.amount.AmountDialogFragment;
import app.category.list.CallbackDismissListener;
import app.category.list.CancelDismissListener;
import app.category.list.CategoryListDialog;
import app.category.list.CategoryResetAction;
import app.category2.Category;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryDialogAction extends Lambda<Unit> implements Function1<Object, Unit> {

    public final int kind;
    public final Object owner;

    public CategoryDialogAction(int kind, Object owner) {
        // The 1 passed to super is the arity, matching the single argument of Function1.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object pickedCategory) {
        Category category = (Category) pickedCategory;
        Intrinsics.checkNotNullParameter(category, "category");
        CategoryListDialog dialog = (CategoryListDialog) this.owner;
        switch (this.kind) {
            case 0: {
                // The list is dismissed before the amount dialog opens, so only one of the two
                // dialogs is on screen.
                dialog.dismiss();
                Intrinsics.checkNotNullParameter(category, "category");
                AmountDialogFragment amountDialog = new AmountDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("category", category);
                amountDialog.setArguments(bundle);
                // requireActivity throws if the dialog is no longer attached, and the activity's
                // support fragment manager then hosts the new dialog.
                FragmentActivity hostActivity = dialog.requireActivity();
                Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
                amountDialog.show(hostActivity.getSupportFragmentManager(), amountDialog.getTag());
                break;
            }
            case 1: {
                // The reset action is built up front but runs only if the user confirms.
                CategoryResetAction action = new CategoryResetAction(dialog, category);
                FragmentActivity activity = dialog.getActivity();
                // With no attached activity, no confirmation is shown and the reset never runs.
                if (activity != null) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle("Are you sure to delete?");
                    builder.setMessage("All transaction will be deleted related to this category.");
                    // Only the Confirm button hands the reset action to CallbackDismissListener.
                    // Cancel uses a shared listener instance that gets no action.
                    builder.setPositiveButton("Confirm", new CallbackDismissListener(action));
                    builder.setNegativeButton("Cancel", CancelDismissListener.INSTANCE);
                    builder.create().show();
                    break;
                }
                break;
            }
            default:
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
