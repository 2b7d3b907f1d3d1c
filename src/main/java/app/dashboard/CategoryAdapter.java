/*
 * Shows dashboard categories as list rows, each with a bullet tinted in the category's color, the
 * capitalized name, a transaction count and a total with a currency prefix. onCreateViewHolder
 * inflates each row and also stores the parent's context. onBindViewHolder needs that context, so
 * it only works after at least one holder has been created, which is the order RecyclerView uses.
 * The static diff callback lets ListAdapter compare submitted lists. Each bound row gets a
 * CategoryClickListener that passes its category to the onClick function given to the constructor.
 */
package app.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard2.DashboardCategory;
import app.ui.bindings.DashboardListItemBinding;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.mayank.financerecords.R;

import java.util.Locale;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.content.res.AppCompatResources;

public final class CategoryAdapter extends ListAdapter {
    /**
     * Set on every onCreateViewHolder call and read by onBindViewHolder to load the bullet
     * drawable; it stays null until the first holder is created.
     */
    public Context context;
    public final String currencySymbol;
    /**
     * Called with the tapped row's category through CategoryClickListener.
     */
    public final Function1<DashboardCategory, Unit> onClick;

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final DashboardListItemBinding binding;

        public CategoryViewHolder(DashboardListItemBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    /**
     * currencySymbol is not checked for null; a null symbol would make each amount read "null "
     * followed by the number.
     */
    public CategoryAdapter(String currencySymbol, Function1<? super DashboardCategory, Unit> onClick) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.currencySymbol = currencySymbol;
        this.onClick = (Function1<DashboardCategory, Unit>) onClick;
    }

    /**
     * Items match only when they are the same object, so a list rebuilt from new objects matches
     * none of the old rows. Contents match when the count, the amount and the category are all
     * equal.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldObj, Object newObj) {
            DashboardCategory oldItem = (DashboardCategory) oldObj;
            DashboardCategory newItem = (DashboardCategory) newObj;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.totalTransactionCount == newItem.totalTransactionCount && oldItem.totalAmount == newItem.totalAmount && Intrinsics.areEqual(oldItem.category, newItem.category);
        }

        @Override
        public boolean areItemsTheSame(Object oldObj, Object newObj) {
            DashboardCategory oldItem = (DashboardCategory) oldObj;
            DashboardCategory newItem = (DashboardCategory) newObj;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem == newItem;
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        // Inflated without attaching, since RecyclerView attaches the row itself; the layout's
        // root must be a CircularRevealCardView or the cast that builds the binding fails.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_list_item, parent, false);
        // missingId holds the id being looked up, so a missing view throws with the name of that
        // id.
        int missingId = R.id.img_color;
        // The four views are looked up in order and the first missing one stops the search, so the
        // error names only that id.
        ImageView imgColor = root.findViewById(R.id.img_color);
        if (imgColor != null) {
            missingId = R.id.txt_amount;
            TextView txtAmount = root.findViewById(R.id.txt_amount);
            if (txtAmount != null) {
                missingId = R.id.txt_category;
                TextView txtCategory = root.findViewById(R.id.txt_category);
                if (txtCategory != null) {
                    missingId = R.id.txt_transaction_count;
                    TextView txtTransactionCount = root.findViewById(R.id.txt_transaction_count);
                    if (txtTransactionCount != null) {
                        DashboardListItemBinding binding = new DashboardListItemBinding((CircularRevealCardView) root, imgColor, txtAmount, txtCategory, txtTransactionCount);
                        Intrinsics.checkNotNullExpressionValue(binding, "DashboardListItemBinding\u2026.context), parent, false)");
                        return new CategoryViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        DashboardCategory item = (DashboardCategory) getItem(position);
        ImageView imgColor = categoryViewHolder.binding.imgColor;
        // Null here means no holder has been created yet, and the code falls through to the
        // uninitialized-property error below.
        Context context = this.context;
        if (context != null) {
            String color = item.category.color;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(color, "color");
            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_bullet);
            Intrinsics.checkNotNull(drawable);
            // mutate keeps the tint from changing drawable state shared with other rows;
            // parseColor throws IllegalArgumentException for a color string it cannot read.
            DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), Color.parseColor(color));
            imgColor.setImageDrawable(drawable);
            TextView txtCategory = categoryViewHolder.binding.txtCategory;
            Intrinsics.checkNotNullExpressionValue(txtCategory, "holder.binding.txtCategory");
            String name = item.category.name;
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
            // Only the first character is uppercased, using locale-independent rules, so "food"
            // shows as "Food".
            txtCategory.setText(StringsKt.capitalize(name, locale));
            TextView txtTransactionCount = categoryViewHolder.binding.txtTransactionCount;
            Intrinsics.checkNotNullExpressionValue(txtTransactionCount, "holder.binding.txtTransactionCount");
            // The count is joined to a fixed word, so a count of 1 still reads "1 Transactions".
            txtTransactionCount.setText(item.totalTransactionCount + " Transactions");
            TextView txtAmount = categoryViewHolder.binding.txtAmount;
            Intrinsics.checkNotNullExpressionValue(txtAmount, "holder.binding.txtAmount");
            // The symbol and the amount are joined with one space, so a symbol "$" gives "$ "
            // followed by the amount.
            txtAmount.setText(this.currencySymbol + " " + item.totalAmount);
            // A new listener is set on each bind, so a recycled row always reports the category it
            // currently shows.
            categoryViewHolder.binding.rootView.setOnClickListener(new CategoryClickListener(this, item));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
