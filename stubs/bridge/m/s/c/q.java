package m.s.c;

import androidx.recyclerview.widget.DiffUtil;

/** Bridge: androidx.recyclerview.widget.DiffUtil; d is its ItemCallback (a: contents, b: items). */
public final class q {
    private q() {}

    public abstract static class d<T> extends DiffUtil.ItemCallback<T> {
        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) { return a(oldItem, newItem); }

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) { return b(oldItem, newItem); }
    }
}
