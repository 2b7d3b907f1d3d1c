/*
 * Holds a CategoryDao together with its Flow of all categories.
 */
package app.category2;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryRepository {
    public final Flow<List<Category>> categoriesFlow;
    public final CategoryDao categoryDao;

    public CategoryRepository(CategoryDao categoryDao) {
        Intrinsics.checkNotNullParameter(categoryDao, "categoryDao");
        this.categoryDao = categoryDao;
        // The Flow is made once here; each collector runs the query and gets updates when
        // category_table changes.
        this.categoriesFlow = categoryDao.observeAllCategories();
    }
}
