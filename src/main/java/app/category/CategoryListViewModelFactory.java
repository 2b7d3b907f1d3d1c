package app.category;

import app.repository.AppRepositories;

import m.p.g0;
import m.p.i0;

import o.n.b.i;

/**
 * Factory that can build only CategoryListViewModel; any other requested class throws.
 */
public final class CategoryListViewModelFactory implements i0.b {
    public final AppRepositories repository;

    public CategoryListViewModelFactory(AppRepositories repository) {
        i.e(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends g0> T a(Class<T> modelClass) {
        i.e(modelClass, "modelClass");
        // Any class to which CategoryListViewModel can be assigned is served, supertypes included.
        if (modelClass.isAssignableFrom(CategoryListViewModel.class)) {
            return (T) new CategoryListViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
