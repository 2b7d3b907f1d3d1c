/*
 * Sends a click to one of two callbacks held by a CategoryAdapter, chosen by the kind given at
 * construction. Kind 0 calls onRemoveCategory and kind 1 calls onCategoryClick, each with the
 * stored category. The owner must be a CategoryAdapter and the category a Category, or the casts
 * fail when the click arrives.
 */
package unnamed;

import android.view.View;

import app.category.list.CategoryAdapter;
import app.category2.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object category;

    public CategoryClickListener(int kind, Object owner, Object category) {
        this.kind = kind;
        this.owner = owner;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Function1<Category, Unit> onRemoveCategory = ((CategoryAdapter) this.owner).onRemoveCategory;
                Category category = (Category) this.category;
                // Throws if the stored category is null, so neither callback ever receives null.
                Intrinsics.checkNotNullExpressionValue(category, "category");
                onRemoveCategory.invoke(category);
                break;
            }
            case 1: {
                Function1<Category, Unit> onCategoryClick = ((CategoryAdapter) this.owner).onCategoryClick;
                Category category = (Category) this.category;
                Intrinsics.checkNotNullExpressionValue(category, "category");
                onCategoryClick.invoke(category);
                break;
            }
            default:
                // Any kind other than 0 or 1 throws a NullPointerException, because throwing null
                // does that.
                throw null;
        }
    }
}
