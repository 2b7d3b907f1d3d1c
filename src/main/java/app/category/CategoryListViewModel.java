package app.category;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.category2.Category;
import app.repository.AppRepositories;

import m.p.g0;
import m.p.j;

import o.n.b.i;

/**
 * View model for the category list; the categories flow is exposed as LiveData so observers follow
 * repository changes.
 */
public final class CategoryListViewModel extends g0 {
    public final AppRepositories repository;
    public final LiveData<List<Category>> categories;

    public CategoryListViewModel(AppRepositories repository) {
        super();
        i.e(repository, "repository");
        this.repository = repository;
        // Converted with the default context and timeout; the trailing 3 is the mask that selects
        // those defaults.
        this.categories = j.a(repository.getCategoryRepository().categoriesFlow, null, 0L, 3);
    }

}
