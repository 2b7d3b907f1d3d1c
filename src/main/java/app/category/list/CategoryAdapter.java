package app.category.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.mayank.financerecords.R;

import app.category2.Category;
import app.ui.bindings.CategoryListItemBinding;

import unnamed.CategoryClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;

public final class CategoryAdapter extends ListAdapter {
    /**
     * Diff rules for the category list: items are the same object only by identity, and contents
     * match on name, type and colour.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            Category category = (Category) obj;
            Category category2 = (Category) obj2;
            Intrinsics.checkNotNullParameter(category, "oldItem");
            Intrinsics.checkNotNullParameter(category2, "newItem");
            return Intrinsics.areEqual(category.name, category2.name) && Intrinsics.areEqual(category.type, category2.type) && Intrinsics.areEqual(category.color, category2.color);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            Category category = (Category) obj;
            Category category2 = (Category) obj2;
            Intrinsics.checkNotNullParameter(category, "oldItem");
            Intrinsics.checkNotNullParameter(category2, "newItem");
            // Identity check, so a fresh list of equal copies is treated as all new items.
            return category == category2;
        }
    };
    public Context context;
    /**
     * When set, rows show a close icon that removes the category instead of selecting it.
     */
    public boolean editMode;
    public final Function1<Category, Unit> onCategoryClick;
    public final Function1<String, Unit> onAddCategory;
    public final Function1<Category, Unit> onRemoveCategory;
    public final Function1<Boolean, Unit> onShowEditButton;
    /**
     * Type whose categories are shown; kept between submissions when null is passed.
     */
    public String filterType;

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CategoryListItemBinding binding;

        public CategoryViewHolder(CategoryListItemBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        // Reads the currently submitted list held by the base list adapter.
        final Category category = (Category) getItem(position);

        Chip chip = categoryViewHolder.binding.chipCategory;
        Intrinsics.checkNotNullExpressionValue(chip, "holder.binding.chipCategory");
        // The close icon is cleared first because holders are reused from edit-mode rows.
        chip.setCloseIconVisible(false);
        String name = category.name;

        // an empty name marks the trailing "Add" entry
        if (name.length() == 0) {
            Chip chip2 = categoryViewHolder.binding.chipCategory;
            Intrinsics.checkNotNullExpressionValue(chip2, "holder.binding.chipCategory");
            Context context2 = this.context;
            // context is set in h; binding before any holder is created throws.
            if (context2 != null) {
                chip2.setChipIcon(ContextCompat.getDrawable(context2, R.drawable.ic_add));
                Chip chip3 = categoryViewHolder.binding.chipCategory;
                Intrinsics.checkNotNullExpressionValue(chip3, "holder.binding.chipCategory");
                chip3.setText("Add");
                categoryViewHolder.binding.chipCategory.setOnClickListener(new AddCategoryClickListener(this));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        Chip chip4 = categoryViewHolder.binding.chipCategory;
        Intrinsics.checkNotNullExpressionValue(chip4, "holder.binding.chipCategory");
        Context context3 = this.context;
        if (context3 != null) {
            String color = category.color;
            Intrinsics.checkNotNullParameter(context3, "context");
            Intrinsics.checkNotNullParameter(color, "color");
            Drawable drawable = AppCompatResources.getDrawable(context3, R.drawable.ic_bullet);
            Intrinsics.checkNotNull(drawable);
            DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), Color.parseColor(color));
            chip4.setChipIcon(drawable);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Chip chip5 = categoryViewHolder.binding.chipCategory;
        Intrinsics.checkNotNullExpressionValue(chip5, "holder.binding.chipCategory");
        String categoryName = category.name;
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");

        // Display name is capitalised with Locale.ROOT; stored names are lower case.
        String capitalize = StringsKt.capitalize(categoryName, locale);
        chip5.setText(capitalize);
        if (this.editMode) {
            // In edit mode the chip body is unclickable so only the close icon acts, via mode 0
            // (remove).
            categoryViewHolder.binding.chipCategory.setOnClickListener(null);
            Chip chip6 = categoryViewHolder.binding.chipCategory;
            Intrinsics.checkNotNullExpressionValue(chip6, "holder.binding.chipCategory");
            chip6.setCloseIconVisible(true);
            categoryViewHolder.binding.chipCategory.setOnCloseIconClickListener(new CategoryClickListener(0, this, category));
            return;
        }
        // Mode 1 reports the tapped category to the click callback.
        categoryViewHolder.binding.chipCategory.setOnClickListener(new CategoryClickListener(1, this, category));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context2 = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
        // The parent context is kept for later icon tinting in g.
        this.context = context2;
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_list_item, viewGroup, false);
        if (inflate != null) {
            // The same chip view fills both binding slots, so rootView and chipCategory refer to
            // one view.
            CategoryListItemBinding binding = new CategoryListItemBinding((Chip) inflate, (Chip) inflate);
            Intrinsics.checkNotNullExpressionValue(binding, "CategoryListItemBinding.\u2026.context), parent, false)");
            return new CategoryViewHolder(binding);
        }
        throw new NullPointerException("rootView");
    }

    /**
     * Keeps only categories of the filter type, reports whether any exist, then appends the "Add"
     * placeholder.
     */
    public final void submitFilteredList(List<Category> list, String type) {

        Intrinsics.checkNotNullParameter(list, "list");
        if (type != null) {
            this.filterType = type;
        }
        List list2 = new ArrayList();
        for (Object obj : list) {
            if (Intrinsics.areEqual(((Category) obj).type, this.filterType)) {
                list2.add(obj);
            }
        }
        // Copies the filtered list so the appended placeholder does not touch list2.
        List categories = CollectionsKt.toMutableList((ArrayList) list2);

        // The edit button shows only when there are real categories; the placeholder is added
        // afterwards so it never counts.
        this.onShowEditButton.invoke(!((ArrayList) categories).isEmpty());

        // an empty entry at the end is shown as the "Add" chip
        ArrayList arrayList = (ArrayList) categories;
        arrayList.add(new Category("", "", "", 0, false, 24));
        submitList(categories);
    }

    public CategoryAdapter(Function1<? super Category, Unit> onClick,
                           Function1<? super String, Unit> addCategory,
                           Function1<? super Category, Unit> removeCategory,
                           Function1<? super Boolean, Unit> showEditButton) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(addCategory, "addCategory");
        Intrinsics.checkNotNullParameter(removeCategory, "removeCategory");
        Intrinsics.checkNotNullParameter(showEditButton, "showEditButton");
        this.onCategoryClick = (Function1<Category, Unit>) onClick;
        this.onAddCategory = (Function1<String, Unit>) addCategory;
        this.onRemoveCategory = (Function1<Category, Unit>) removeCategory;
        this.onShowEditButton = (Function1<Boolean, Unit>) showEditButton;
        Category.CREATOR.getClass();
        // The list starts filtered to "expenses" until another type is submitted.
        this.filterType = "expenses";
    }
}
