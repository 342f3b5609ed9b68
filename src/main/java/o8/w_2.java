package o8;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * The state of one pass that applies a context's thread context elements (ComposableLambdas kind 17
 * folds over the context with it): the context, each element's previous thread state in [b] beside the
 * element in [c], and [d] the next free slot. kotlinx.coroutines keeps its own such class private.
 */
public final class w_2 {
    public final CoroutineContext a;
    public final Object[] b;
    public final ThreadContextElement[] c;
    public int d;

    public w_2(CoroutineContext context, int n) {
        this.a = context;
        this.b = new Object[n];
        this.c = new ThreadContextElement[n];
    }
}
