/*
 * Callback for the category-name lookup in the add-category dialog. A null result means the name
 * is free: a new Category is built from the dialog's input and inserted on the IO dispatcher. A
 * non-null result only shows a toast. It reads the dialog's binding, arguments and colour adapter,
 * and all of them must be set up before it runs.
 */
package app.category.add;

import android.widget.Toast;

import app.category.CategoryListViewModel;
import app.category.InsertCategoryJob;
import app.category2.Category;
import app.ui.bindings.FragmentAddCategoryDialogBinding;

import java.util.Locale;

import kotlinx.coroutines.Dispatchers;

import androidx.appcompat.widget.AppCompatEditText;

import app.support.common.util.CoroutineHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;

public final class AddCategoryHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final AddCategoryDialog fragment;

    @Override
    public Unit invoke(Object result) {
        Category existing = (Category) result;
        AddCategoryDialog dialogFragment = this.fragment;
        if (existing == null) {
            FragmentAddCategoryDialogBinding binding = dialogFragment.binding;
            // An uninitialised binding or adapter throws UninitializedPropertyAccessException, and
            // nothing is inserted.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatEditText editText = binding.editCategory;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.editCategory");
            String text = String.valueOf(editText.getText());
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
            // Locale.ROOT lowercases the same way on every device locale. For example, "Groceries"
            // is stored as "groceries", and surrounding spaces are not trimmed.
            String categoryName = text.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(categoryName, "(this as java.lang.String).toLowerCase(locale)");
            // The type comes from the "category_type" argument. If that argument is missing, the
            // not-null check fails and nothing is saved.
            String categoryType = dialogFragment.requireArguments().getString("category_type");
            Intrinsics.checkNotNull(categoryType);
            Intrinsics.checkNotNullExpressionValue(categoryType, "requireArguments().getString(CATEGORY_TYPE)!!");
            ColorAdapter colorAdapter = dialogFragment.adapter;
            if (colorAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            // The colour is the swatch currently highlighted. selectedIndex starts at 0, so
            // without a tap the first colour of the shuffled list is used.
            String color = colorAdapter.colors[colorAdapter.selectedIndex];
            // The new category is stored on the dialog as well as being passed to the insert job
            // below.
            dialogFragment.category = new Category(categoryName, categoryType, color, 0, false, 24);
            CategoryListViewModel viewModel = dialogFragment.getViewModel();
            Category category = dialogFragment.category;
            Intrinsics.checkNotNull(category);
            CategoryIdHandler onSuccess = new CategoryIdHandler(dialogFragment);
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(category, "category");
            Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
            // Insertion runs on the background dispatcher; onSuccess is handed in to be
            // called once it is done.
            CoroutineHelpers.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new InsertCategoryJob(viewModel, category, onSuccess), 2, null);
        } else {
            // An existing name means nothing is inserted here.
            Toast.makeText(dialogFragment.getContext(), "This category already exist", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }

    public AddCategoryHandler(AddCategoryDialog addCategoryDialog) {
        super(1);
        this.fragment = addCategoryDialog;
    }
}
