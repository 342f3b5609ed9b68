/*
 * Creates view models by type code: 0 yields a LoaderViewModel and any other value a
 * DefaultViewModel; the requested class argument is ignored.
 */
package app.loader;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.y0;

import navigation.DefaultViewModel;

public final class LoaderViewModelFactory implements a1_2 {
    public final int type;

    public LoaderViewModelFactory(int type) {
        this.type = type;
    }

    @Override
    public final y0 a(Class cls) {
        switch (this.type) {
            case 0:
                return new LoaderViewModel();
            default:
                return new DefaultViewModel();
        }
    }
}
