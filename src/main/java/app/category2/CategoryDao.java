package app.category2;

import java.util.List;

import o.j;
import o.l.d;

/**
 * Most methods take a continuation for asynchronous completion. getCategoryByName returns
 * directly, and observeAllCategories yields a stream of updated lists.
 */
public interface CategoryDao {

    Object insertCategory(Category category, d<? super Long> continuation);

    Object updateCategory(Category category, d<? super j> continuation);

    Object getCategoryById(int categoryId, d<? super Category> continuation);

    Category getCategoryByName(String name);

    Object getAllCategories(d<? super List<Category>> continuation);

    l.a.h2.b<List<Category>> observeAllCategories();

    Object deleteAll(d<? super j> continuation);

    Object deleteByIds(List<Integer> categoryIds, d<? super j> continuation);

    Object reset(d<? super j> continuation);

}
