/*
 * Click handler for the trailing Add chip. It passes the adapter's filter type, as read at click
 * time, to the add-category callback.
 */
package app.category.list;

import android.view.View;

public final class AddCategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;

    @Override
    public final void onClick(View view) {

        CategoryAdapter categoryAdapter = this.adapter;
        categoryAdapter.onAddCategory.invoke(categoryAdapter.filterType);
    }

    public AddCategoryClickListener(CategoryAdapter categoryAdapter) {
        this.adapter = categoryAdapter;
    }
}
