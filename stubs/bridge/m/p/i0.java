package m.p;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Bridge: androidx.lifecycle.ViewModelProvider; b is its Factory, whose a(..) is create(..). */
public final class i0 {
    private i0() {}

    public interface b extends ViewModelProvider.Factory {
        <T extends g0> T a(Class<T> modelClass);

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        default <T extends ViewModel> T create(Class<T> modelClass) { return (T) a((Class) modelClass); }
    }
}
