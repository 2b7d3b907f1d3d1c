/*
 * Swatch click handler that marks the tapped holder's current position as selected and rebinds
 * every item, so only that swatch shows the border.
 */
package app.category.add;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final ColorAdapter.ColorViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.adapter.selectedIndex = this.holder.getAdapterPosition();
        this.adapter.notifyDataSetChanged();
    }

    public ColorClickListener(ColorAdapter adapter, ColorAdapter.ColorViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
