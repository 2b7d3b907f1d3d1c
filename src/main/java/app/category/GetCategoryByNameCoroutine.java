/*
 * Coroutine body that looks up a category by name through the category repository's DAO and
 * delivers the result to a callback. The lookup runs on whatever dispatcher started this
 * coroutine. A nested coroutine is then launched in the ViewModel's scope on the main dispatcher
 * to call onResult, so the callback runs on the main thread. The category found, possibly null, is
 * captured in that nested coroutine instead of being kept in a field. create and invoke each build
 * a fresh copy carrying the same ViewModel, name and callback, bound to the new completion.
 */
package app.category;

import app.category2.Category;
import app.category2.CategoryRepository;

import app.support.common.util.CoroutineHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

/* compiled from: CategoryViewModel.kt */
@DebugMetadata(c = "com.mayank.financerecords.categories.CategoryViewModel$getCategoryByName$1", f = "CategoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetCategoryByNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receiver scope recorded by create and invoke on each fresh copy.
    public CoroutineScope scope;
    public final CategoryListViewModel viewModel;
    public final String name;
    // Receives the looked-up Category, possibly null, from the main-dispatcher coroutine.
    public final Function1 onResult;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any lookup is made.
        CoroutineHelpers.throwOnFailure(result);
        CategoryRepository categoryRepository = this.viewModel.repository.getCategoryRepository();
        String categoryName = this.name;
        Intrinsics.checkNotNullParameter(categoryName, "name");
        // Synchronous DAO call, so it occupies the launching thread until the query returns.
        final Category category = categoryRepository.categoryDao.getCategoryByName(categoryName);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.viewModel);
        // the result is handed to the callback on the main dispatcher
        CoroutineHelpers.launch(viewModelScope, Dispatchers.getMain(), null, new PostCategoryResultCoroutine(category, null), 2, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Runs the body directly on a fresh copy instead of resuming through invokeSuspend. The
        // steps below repeat that method's lookup and hand-off.
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        GetCategoryByNameCoroutine coroutine = new GetCategoryByNameCoroutine(this.viewModel, this.name, this.onResult, completion);
        // The copy's scope holds the receiver passed in.
        coroutine.scope = (CoroutineScope) receiver;
        Unit unit = Unit.INSTANCE;
        CoroutineHelpers.throwOnFailure(unit);
        CategoryRepository categoryRepository = coroutine.viewModel.repository.getCategoryRepository();
        String categoryName = coroutine.name;
        Intrinsics.checkNotNullParameter(categoryName, "name");
        final Category category = categoryRepository.categoryDao.getCategoryByName(categoryName);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(coroutine.viewModel);
        // The nested coroutine is bound to the fresh copy, so the onResult it calls is the one
        // that copy carries, which is the same callback.
        CoroutineHelpers.launch(viewModelScope, Dispatchers.getMain(), null, coroutine.new PostCategoryResultCoroutine(category, null), 2, null);
        return unit;
    }

    public GetCategoryByNameCoroutine(CategoryListViewModel categoryListViewModel, String name, Function1 onResult, Continuation completion) {
        super(2, completion);
        this.viewModel = categoryListViewModel;
        this.name = name;
        this.onResult = onResult;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each start needs its own instance tied to the given completion, while the ViewModel,
        // name and callback carry over unchanged.
        GetCategoryByNameCoroutine coroutine = new GetCategoryByNameCoroutine(this.viewModel, this.name, this.onResult, completion);
        coroutine.scope = (CoroutineScope) receiver;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    // Nested coroutine that only hands the captured category to the outer onResult. Both start
    // paths of the outer coroutine launch it on the main dispatcher.
    @DebugMetadata(c = "com.mayank.financerecords.categories.CategoryViewModel$getCategoryByName$1$1", f = "CategoryViewModel.kt", l = {}, m = "invokeSuspend")
    final class PostCategoryResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope scope;
        // Lookup result captured at launch, possibly null.
        private final Category category;

        @Override
        public final Object invoke(Object receiver, Object continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            completion.getContext();
            Unit unit = Unit.INSTANCE;
            CoroutineHelpers.throwOnFailure(unit);
            // Calls the callback at once without suspending, matching what invokeSuspend does.
            GetCategoryByNameCoroutine.this.onResult.invoke(this.category);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineHelpers.throwOnFailure(result);
            GetCategoryByNameCoroutine.this.onResult.invoke(this.category);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            // A fresh copy keeps the same captured category for the new completion.
            PostCategoryResultCoroutine coroutine = new PostCategoryResultCoroutine(this.category, completion);
            coroutine.scope = (CoroutineScope) receiver;
            return (Continuation<Unit>) (Continuation) coroutine;
        }

        PostCategoryResultCoroutine(Category category, Continuation completion) {
            super(2, completion);
            this.category = category;
        }
    }
}
