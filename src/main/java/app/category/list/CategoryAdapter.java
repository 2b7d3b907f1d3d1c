/*
 * List adapter that shows the categories of one type as chips, followed by a trailing Add chip.
 * submitFilteredList keeps only items whose type equals filterType and reports through
 * onShowEditButton whether any remain. It then appends a placeholder with an empty name and hands
 * the list to ListAdapter for diffing. onBindViewHolder draws the placeholder as the Add chip and
 * every other item as a colour-tinted, capitalised chip whose listener depends on editMode. The
 * context used for drawables is captured in onCreateViewHolder, so binding relies on a holder
 * having been created first.
 */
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
     * Items match only when they are the same object. Matched items count as unchanged when their
     * name, type and colour are equal, and no other field is compared.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            Category oldItem = (Category) oldObject;
            Category newItem = (Category) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.name, newItem.name) && Intrinsics.areEqual(oldItem.type, newItem.type) && Intrinsics.areEqual(oldItem.color, newItem.color);
        }

        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            Category oldItem = (Category) oldObject;
            Category newItem = (Category) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem == newItem;
        }
    };
    /**
     * Set from the parent in onCreateViewHolder and null until then.
     */
    public Context context;
    /**
     * When true, bound chips show a close icon instead of taking ordinary clicks. A change takes
     * effect on the next bind.
     */
    public boolean editMode;
    public final Function1<Category, Unit> onCategoryClick;
    public final Function1<String, Unit> onAddCategory;
    public final Function1<Category, Unit> onRemoveCategory;
    public final Function1<Boolean, Unit> onShowEditButton;
    /**
     * Type currently shown. It starts as "expenses", is replaced only by a non-null type in
     * submitFilteredList, and is handed to onAddCategory.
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

        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Category category = (Category) getItem(position);

        Chip chip = holder.binding.chipCategory;
        Intrinsics.checkNotNullExpressionValue(chip, "holder.binding.chipCategory");
        // Holders are recycled, so the close icon is hidden first and only edit mode turns it back
        // on.
        chip.setCloseIconVisible(false);
        String name = category.name;

        // an empty name marks the trailing "Add" entry
        if (name.length() == 0) {
            Chip addIconChip = holder.binding.chipCategory;
            Intrinsics.checkNotNullExpressionValue(addIconChip, "holder.binding.chipCategory");
            Context context = this.context;
            // context is set in onCreateViewHolder; binding before any holder is created throws.
            if (context != null) {
                addIconChip.setChipIcon(ContextCompat.getDrawable(context, R.drawable.ic_add));
                Chip addTextChip = holder.binding.chipCategory;
                Intrinsics.checkNotNullExpressionValue(addTextChip, "holder.binding.chipCategory");
                addTextChip.setText("Add");
                // The Add chip gets this listener even in edit mode, because the empty-name check
                // comes before the edit-mode branch.
                holder.binding.chipCategory.setOnClickListener(new AddCategoryClickListener(this));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        Chip iconChip = holder.binding.chipCategory;
        Intrinsics.checkNotNullExpressionValue(iconChip, "holder.binding.chipCategory");
        Context context = this.context;
        if (context != null) {
            String color = category.color;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(color, "color");
            // The chip icon is a fresh bullet drawable tinted with the category's colour string.
            // mutate keeps the tint local to this chip, and an unparsable colour throws
            // IllegalArgumentException.
            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_bullet);
            Intrinsics.checkNotNull(drawable);
            DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), Color.parseColor(color));
            iconChip.setChipIcon(drawable);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Chip textChip = holder.binding.chipCategory;
        Intrinsics.checkNotNullExpressionValue(textChip, "holder.binding.chipCategory");
        String categoryName = category.name;
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");

        // Capitalised for display only, so a stored "food" shows as "Food" while category.name
        // itself is unchanged.
        textChip.setText(StringsKt.capitalize(categoryName, locale));
        if (this.editMode) {
            // Clears a click listener left by an earlier normal-mode bind of this recycled chip,
            // so in edit mode only the close icon reacts.
            holder.binding.chipCategory.setOnClickListener(null);
            Chip closeIconChip = holder.binding.chipCategory;
            Intrinsics.checkNotNullExpressionValue(closeIconChip, "holder.binding.chipCategory");
            closeIconChip.setCloseIconVisible(true);
            // In edit mode the close icon gets a listener built with first argument 0. The
            // normal-mode branch below puts one built with 1 on the whole chip.
            holder.binding.chipCategory.setOnCloseIconClickListener(new CategoryClickListener(0, this, category));
            return;
        }
        holder.binding.chipCategory.setOnClickListener(new CategoryClickListener(1, this, category));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // The parent context is kept for later icon tinting in onBindViewHolder.
        this.context = context;
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_item, parent, false);
        if (rootView != null) {
            // The same chip view fills both binding slots, so rootView and chipCategory refer to
            // one view.
            CategoryListItemBinding binding = new CategoryListItemBinding((Chip) rootView, (Chip) rootView);
            Intrinsics.checkNotNullExpressionValue(binding, "CategoryListItemBinding.\u2026.context), parent, false)");
            return new CategoryViewHolder(binding);
        }
        // If inflation returns null, this is reported as a NullPointerException naming rootView.
        throw new NullPointerException("rootView");
    }

    public final void submitFilteredList(List<Category> list, String type) {

        Intrinsics.checkNotNullParameter(list, "list");
        // A null type keeps the previous filter, so fresh data can be resubmitted without
        // repeating the tab's type.
        if (type != null) {
            this.filterType = type;
        }
        List filtered = new ArrayList();
        for (Object item : list) {
            // Exact, case-sensitive match on the type string.
            if (Intrinsics.areEqual(((Category) item).type, this.filterType)) {
                filtered.add(item);
            }
        }
        // Copies the filtered list so the appended placeholder does not touch the filtered list.
        List categories = CollectionsKt.toMutableList(filtered);

        // This is evaluated before the placeholder is added, so the edit toggle shows only when
        // real categories of this type exist. For example, 2 income categories among 5 give true
        // and a submitted list of 3.
        this.onShowEditButton.invoke(!categories.isEmpty());

        // an empty entry at the end is shown as the "Add" chip
        categories.add(new Category("", "", "", 0, false, 24));
        // The placeholder is a new instance on every call, so the identity check in DIFF_CALLBACK
        // treats it as a different item from the previous one.
        submitList(categories);
    }

    public CategoryAdapter(Function1<? super Category, Unit> onClick,
                           Function1<? super String, Unit> addCategory,
                           Function1<? super Category, Unit> removeCategory,
                           Function1<? super Boolean, Unit> showEditButton) {
        // DIFF_CALLBACK drives ListAdapter's diffing of each submitted list.
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(addCategory, "addCategory");
        Intrinsics.checkNotNullParameter(removeCategory, "removeCategory");
        Intrinsics.checkNotNullParameter(showEditButton, "showEditButton");
        // The wildcard callbacks are stored under narrowed generic types. These unchecked casts
        // cost nothing at runtime because of erasure.
        this.onCategoryClick = (Function1<Category, Unit>) onClick;
        this.onAddCategory = (Function1<String, Unit>) addCategory;
        this.onRemoveCategory = (Function1<Category, Unit>) removeCategory;
        this.onShowEditButton = (Function1<Boolean, Unit>) showEditButton;
        Category.CREATOR.getClass();
        this.filterType = "expenses";
    }
}
