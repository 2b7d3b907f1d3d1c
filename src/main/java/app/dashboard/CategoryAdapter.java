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
    public Context context;
    public final String currencySymbol;
    public final Function1<DashboardCategory, Unit> onClick;

    /**
     * Keeps the bound item views so binding does not look them up again.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final DashboardListItemBinding binding;

        public CategoryViewHolder(DashboardListItemBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    public CategoryAdapter(String str, Function1<? super DashboardCategory, Unit> onClick) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.currencySymbol = str;
        this.onClick = (Function1<DashboardCategory, Unit>) onClick;
    }

    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldObj, Object newObj) {
            DashboardCategory oldItem = (DashboardCategory) oldObj;
            DashboardCategory newItem = (DashboardCategory) newObj;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Items count as having the same contents only when count, total amount and category
            // all match, so a change in any one rebinds the row.
            return oldItem.totalTransactionCount == newItem.totalTransactionCount && oldItem.totalAmount == newItem.totalAmount && Intrinsics.areEqual(oldItem.category, newItem.category);
        }

        @Override
        public boolean areItemsTheSame(Object oldObj, Object newObj) {
            DashboardCategory oldItem = (DashboardCategory) oldObj;
            DashboardCategory newItem = (DashboardCategory) newObj;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Items count as the same only when they are the same object, so an equal copy from a
            // fresh query is treated as a removal plus an insertion.
            return oldItem == newItem;
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context2 = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
        // The parent's context is kept for binding, so no row can be bound before a view holder
        // has been created.
        this.context = context2;
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dashboard_list_item, viewGroup, false);
        // i2 always holds the id being looked up, so a missing view throws with the name of that
        // id.
        int i2 = R.id.img_color;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.img_color);
        if (imageView != null) {
            i2 = R.id.txt_amount;
            TextView textView = (TextView) inflate.findViewById(R.id.txt_amount);
            if (textView != null) {
                i2 = R.id.txt_category;
                TextView textView2 = (TextView) inflate.findViewById(R.id.txt_category);
                if (textView2 != null) {
                    i2 = R.id.txt_transaction_count;
                    TextView textView3 = (TextView) inflate.findViewById(R.id.txt_transaction_count);
                    if (textView3 != null) {
                        // The root is cast to CircularRevealCardView, so the layout root must be
                        // that type.
                        DashboardListItemBinding binding = new DashboardListItemBinding((CircularRevealCardView) inflate, imageView, textView, textView2, textView3);
                        Intrinsics.checkNotNullExpressionValue(binding, "DashboardListItemBinding\u2026.context), parent, false)");
                        return new CategoryViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        DashboardCategory item = (DashboardCategory) getItem(position);
        ImageView imageView = categoryViewHolder.binding.imgColor;
        Context context2 = this.context;
        // The context is set only when a holder is created; binding before that throws.
        if (context2 != null) {
            String str = item.category.color;
            Intrinsics.checkNotNullParameter(context2, "context");
            Intrinsics.checkNotNullParameter(str, "color");
            Drawable drawable = AppCompatResources.getDrawable(context2, R.drawable.ic_bullet);
            Intrinsics.checkNotNull(drawable);
            // Tints a wrapped copy of the bullet drawable with the category color;
            // Color.parseColor throws IllegalArgumentException on a color string it cannot read.
            DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), Color.parseColor(str));
            imageView.setImageDrawable(drawable);
            TextView textView = categoryViewHolder.binding.txtCategory;
            Intrinsics.checkNotNullExpressionValue(textView, "holder.binding.txtCategory");
            String str2 = item.category.name;
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
            textView.setText(StringsKt.capitalize(str2, locale));
            TextView textView2 = categoryViewHolder.binding.txtTransactionCount;
            Intrinsics.checkNotNullExpressionValue(textView2, "holder.binding.txtTransactionCount");
            // The count is joined with a fixed label, so 1 shows as "1 Transactions".
            textView2.setText(item.totalTransactionCount + " Transactions");
            TextView textView3 = categoryViewHolder.binding.txtAmount;
            Intrinsics.checkNotNullExpressionValue(textView3, "holder.binding.txtAmount");
            // The symbol and amount are joined with a space, e.g. "$ 12.5"; the amount is not
            // formatted.
            textView3.setText(this.currencySymbol + " " + item.totalAmount);
            // A new listener holding this row's item is set on every bind, so a reused row reports
            // the item now bound to it.
            categoryViewHolder.binding.rootView.setOnClickListener(new CategoryClickListener(this, item));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
