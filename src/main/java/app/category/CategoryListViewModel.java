/*
 * ViewModel that exposes the category repository's flow of categories as LiveData for UI
 * observers.
 */
package app.category;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.category2.Category;
import app.repository.AppRepositories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryListViewModel extends ViewModel {
    /**
     * Kept public so the category lookup coroutine can reach the category repository through this
     * ViewModel.
     */
    public final AppRepositories repository;
    /**
     * The underlying flow is collected only while this LiveData has active observers.
     */
    public final LiveData<List<Category>> categories;

    public CategoryListViewModel(AppRepositories repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // Converted with the default context and timeout.
        this.categories = FlowLiveDataConversions.asLiveData(repository.getCategoryRepository().categoriesFlow);
    }

}
