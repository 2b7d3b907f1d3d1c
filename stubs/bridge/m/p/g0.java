package m.p;

import androidx.lifecycle.ViewModel;

/** Bridge: androidx.lifecycle.ViewModel under the name the view models extend. */
public abstract class g0 extends ViewModel {
}
