/*
 * Creates a ConnectionPool for a lifecycle owner and its view-model store; the owner must also be
 * an e1_2, or the cast throws.
 */
package app.loader;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.v;

public abstract class LoaderManagerHelper {

    public static ConnectionPool createLoaderManager(v lifecycleOwner) {
        return new ConnectionPool(lifecycleOwner, ((e1_2) lifecycleOwner).getViewModelStore());
    }
}
