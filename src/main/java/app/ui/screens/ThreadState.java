package app.ui.screens;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * The state of one pass that applies a context's thread context elements (ComposableLambdas kind 17
 * folds over the context with it): the context, each element's previous thread state in [values]
 * beside the element in [elements], and [index] the next free slot. kotlinx.coroutines keeps its own
 * such class private.
 */
public final class ThreadState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadContextElement[] elements;
    public int index;

    public ThreadState(CoroutineContext context, int n) {
        this.context = context;
        this.values = new Object[n];
        this.elements = new ThreadContextElement[n];
    }
}
