package app.category;

import app.category2.Category;
import app.category2.CategoryRepository;

import l.a.a.n_2;
import l.a.b0;
import l.a.d0;
import l.a.o0;

import o.l.j.a.h;
import o.n.a.l_2;
import o.n.a.p;
import o.n.b.i;

/* compiled from: CategoryViewModel.kt */
@o.l.j.a.e(c = "com.mayank.financerecords.categories.CategoryViewModel$getCategoryByName$1", f = "CategoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetCategoryByNameCoroutine extends h implements p {
    public d0 scope;
    public final CategoryListViewModel viewModel;
    public final String name;
    public final l_2 liveData;

    @Override
    public final Object i(Object obj) {
        // Rethrows the failure if the incoming result carries one, before any work starts.
        c.d.a.d.a.X0(obj);
        CategoryRepository categoryRepository = this.viewModel.repository.getCategoryRepository();
        String categoryName = this.name;
        i.e(categoryName, "name");
        // The lookup result may be null when no category has this name; null is still posted so
        // the callback can tell "absent" from "found".
        final Category category = categoryRepository.categoryDao.getCategoryByName(categoryName);
        // The result is posted from a second coroutine in the view model's scope, so it is dropped
        // if the view model is cleared first.
        d0 viewModelScope = m.i.b.e.O(this.viewModel);
        b0 defaultDispatcher = o0.a;
        // the result is handed to the callback on the main dispatcher
        c.d.a.d.a.w0(viewModelScope, n_2.b, null, new PostCategoryResultCoroutine(category, null), 2, null);
        return o.j.a;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        o.l.d completion = (o.l.d) obj2;
        i.e(completion, "completion");
        GetCategoryByNameCoroutine getCategoryByNameCoroutine = new GetCategoryByNameCoroutine(this.viewModel, this.name, this.liveData, completion);
        getCategoryByNameCoroutine.scope = (d0) obj;
        o.j unit = o.j.a;
        c.d.a.d.a.X0(unit);
        CategoryRepository categoryRepository = getCategoryByNameCoroutine.viewModel.repository.getCategoryRepository();
        String categoryName = getCategoryByNameCoroutine.name;
        i.e(categoryName, "name");
        final Category category = categoryRepository.categoryDao.getCategoryByName(categoryName);
        d0 viewModelScope = m.i.b.e.O(getCategoryByNameCoroutine.viewModel);
        b0 defaultDispatcher = o0.a;
        c.d.a.d.a.w0(viewModelScope, n_2.b, null, getCategoryByNameCoroutine.new PostCategoryResultCoroutine(category, null), 2, null);
        return unit;
    }

    // The two-argument base marks this as a lambda taking scope and continuation.
    public GetCategoryByNameCoroutine(CategoryListViewModel categoryListViewModel, String name, l_2 liveData, o.l.d completion) {
        super(2, completion);
        this.viewModel = categoryListViewModel;
        this.name = name;
        this.liveData = liveData;
    }

    @Override
    public final o.l.d<o.j> b(Object obj, o.l.d<?> completion) {
        i.e(completion, "completion");
        GetCategoryByNameCoroutine getCategoryByNameCoroutine = new GetCategoryByNameCoroutine(this.viewModel, this.name, this.liveData, completion);
        getCategoryByNameCoroutine.scope = (d0) obj;
        return (o.l.d<o.j>) (o.l.d) getCategoryByNameCoroutine;
    }

    @o.l.j.a.e(c = "com.mayank.financerecords.categories.CategoryViewModel$getCategoryByName$1$1", f = "CategoryViewModel.kt", l = {}, m = "invokeSuspend")
    final class PostCategoryResultCoroutine extends h implements p {
        public d0 scope;
        private final Category category;

        @Override
        public final Object l(Object obj, Object obj2) {
            o.l.d completion = (o.l.d) obj2;
            i.e(completion, "completion");
            GetCategoryByNameCoroutine outer = GetCategoryByNameCoroutine.this;
            Category result = this.category;
            completion.d();
            d0 coroutineScope = (d0) obj;
            o.j unit = o.j.a;
            c.d.a.d.a.X0(unit);
            // The callback receives the category exactly as found, including null.
            outer.liveData.n(result);
            return unit;
        }

        @Override
        public final Object i(Object obj) {
            c.d.a.d.a.X0(obj);
            GetCategoryByNameCoroutine.this.liveData.n(this.category);
            return o.j.a;
        }

        @Override
        public final o.l.d<o.j> b(Object obj, o.l.d<?> completion) {
            i.e(completion, "completion");
            PostCategoryResultCoroutine postCategoryResultCoroutine = new PostCategoryResultCoroutine(this.category, completion);
            postCategoryResultCoroutine.scope = (d0) obj;
            return (o.l.d<o.j>) (o.l.d) postCategoryResultCoroutine;
        }

        PostCategoryResultCoroutine(Category category, o.l.d completion) {
            super(2, completion);
            this.category = category;
        }
    }
}
