/*
 * Lifecycle ViewModel factory that builds CategoryListViewModel instances around one shared
 * AppRepositories object, rejecting a null repository at construction.
 */
package app.category;

import app.repository.AppRepositories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryListViewModelFactory implements ViewModelProvider.Factory {
    public final AppRepositories repository;

    public CategoryListViewModelFactory(AppRepositories repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Matches CategoryListViewModel or a supertype of it, and every other class throws
        // IllegalArgumentException rather than returning null.
        if (modelClass.isAssignableFrom(CategoryListViewModel.class)) {
            return (T) new CategoryListViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
