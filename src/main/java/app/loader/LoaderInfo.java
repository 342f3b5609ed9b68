/*
 * Binds one DataLoader to a lifecycle-aware holder. The constructor registers this object as the
 * loader's completion listener under id 0, and the e and f overrides start and stop the loader.
 * The g override passes an observer to the superclass and then forgets the stored owner and
 * observer. redeliverResult reuses data, read as an owner of type v, together with result.
 */
package app.loader;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.v;

import content.DataLoader;
import content.LoadCompleteListener;

import observer.LoaderObserver;

public final class LoaderInfo extends d0_2 implements LoadCompleteListener {
    public final DataLoader loader;
    public Object data;
    public LoaderObserver result;

    public LoaderInfo(DataLoader loader) {
        this.loader = loader;
        loader.registerListener(0, this);
    }

    @Override
    public final void e() {
        this.loader.startLoading();
    }

    @Override
    public final void f() {
        this.loader.stopLoading();
    }

    @Override
    public final void g(e0_2 observer) {
        super.g(observer);
        // Both are cleared so a later redeliverResult returns early until new values are stored.
        this.data = null;
        this.result = null;
    }

    // Re-attaches the current observer to the stored lifecycle owner.
    public final void redeliverResult() {
        Object owner = this.data;
        LoaderObserver observer = this.result;
        // Does nothing unless both an owner and an observer are stored.
        if (owner == null) {
            return;
        }
        if (observer == null) {
            return;
        }
        // super.g is used rather than this.g so data and result are not cleared during redelivery.
        super.g(observer);
        d((v) owner, observer);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        sb.append(0);
        sb.append(" : ");
        Class<?> cls = this.loader.getClass();
        sb.append(cls.getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(cls)));
        sb.append("}}");
        return sb.toString();
    }
}
