/*
 * RecyclerView adapter for the colour swatches in the add-category dialog. The constructor loads
 * the colour strings from resources and shuffles them once, so their order can differ each time an
 * adapter is built. Each bound swatch is a bullet icon tinted with its colour, and the swatch at
 * selectedIndex also gets a border. Taps go through ColorClickListener, which updates
 * selectedIndex and rebinds the list.
 */
package app.category.add;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mayank.financerecords.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.content.res.AppCompatResources;

public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Position of the highlighted swatch. It defaults to 0 and is also read when a new category
     * takes its colour.
     */
    public int selectedIndex;
    public final Context context;

    public ColorAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        String[] stringArray = context.getResources().getStringArray(R.array.color_cods);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr…Array(R.array.color_cods)");
        this.colors = stringArray;
        // shuffle the colours in place
        Random.Default random = Random.Default;
        int length = this.colors.length;
        // Fisher–Yates walk from the last index down to 1, swapping each slot with a random slot
        // at or below it. With 3 colours, index 2 swaps with one of 0–2, then index 1 swaps with 0
        // or 1, and the loop stops.
        while (--length >= 1) {
            int swapIndex = random.nextInt(length + 1);
            String swapped = this.colors[length];
            this.colors[length] = this.colors[swapIndex];
            this.colors[swapIndex] = swapped;
        }
    }

    /**
     * Shuffled colour strings whose order is fixed after construction, so positions stay valid for
     * selectedIndex.
     */
    public final String[] colors;

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView swatch;

        public ColorViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View swatchView = itemView.findViewById(R.id.img_color);
            Intrinsics.checkNotNullExpressionValue(swatchView, "itemView.findViewById(R.id.img_color)");
            this.swatch = (ImageView) swatchView;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Context context = this.context;
        String color = colors[position];
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(color, "color");
        // mutate keeps the tint from reaching other users of the same bullet drawable, and
        // parseColor throws on a colour string it cannot read.
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_bullet);
        Intrinsics.checkNotNull(drawable);
        DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), Color.parseColor(color));
        holder.swatch.setImageDrawable(drawable);
        // Background resource 0 clears a border left over from a recycled holder.
        holder.swatch.setBackgroundResource(holder.getAdapterPosition() == selectedIndex ? R.drawable.bg_border : 0);
        // A new listener per bind ties the click to this holder, whose adapter position is read at
        // click time.
        holder.swatch.setOnClickListener(new ColorClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare…list_item, parent, false)");
        return new ColorViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.colors.length;
    }
}
