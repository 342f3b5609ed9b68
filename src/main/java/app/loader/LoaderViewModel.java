/*
 * Holds loaders as LoaderInfo values in a SparseArray. The d override shuts every one down and
 * then empties the array in place.
 */
package app.loader;

import androidx.lifecycle.y0;

import collection.SparseArray;

import content.DataLoader;

import observer.LoaderObserver;

public class LoaderViewModel extends y0 {
    /**
     * Type 0 makes this factory produce LoaderViewModel instances.
     */
    public static final LoaderViewModelFactory FACTORY = new LoaderViewModelFactory(0);
    public final SparseArray loaders = new SparseArray(0);
    public boolean isCleared = false;

    // Tears down every registered loader and empties the store.
    @Override
    public final void d() {
        SparseArray loaderArray = this.loaders;
        int size = loaderArray.size();
        for (int index = 0; index < size; index++) {
            LoaderInfo loaderInfo = (LoaderInfo) loaderArray.valueAt(index);
            DataLoader loader = loaderInfo.loader;
            // Each loader is cancelled, abandoned, detached from its observer and listener, and
            // only then reset.
            loader.cancelLoad();
            loader.abandon();
            LoaderObserver observer = loaderInfo.result;
            if (observer != null) {
                // Calling g also clears the entry's owner and observer; the local copy keeps the
                // observer for the reset callback, which runs only if a result was delivered.
                loaderInfo.g(observer);
                if (observer.delivered) {
                    ((LoaderCallbacks) observer.callback).onLoaderReset((DataLoader) observer.loader);
                }
            }
            DataLoader resetLoader = loaderInfo.loader;
            resetLoader.unregisterListener(loaderInfo);
            if (observer != null && observer.delivered) {
            }
            resetLoader.reset();
        }
        // The array is cleared through its fields: each used value slot is nulled so the entries
        // can be collected, then count drops to 0 and garbage is reset; keys are not touched.
        int count = loaderArray.count;
        Object[] values = loaderArray.values;
        for (int slot = 0; slot < count; slot++) {
            values[slot] = null;
        }
        loaderArray.count = 0;
        loaderArray.garbage = false;
    }
}
