/*
 * Holds ten Compose lambdas as static constants. Each is built once when the class loads and is
 * then shared by every caller, so recomposition reuses the same instance instead of allocating a
 * new lambda. Each one is created by composableLambdaInstance with its own fixed integer key,
 * wrapping either a ComposableLambdaBuilder or a ComposableLambdaFactory that is constructed with
 * an index. Five of the lambdas have static getters; the others are read through their public
 * fields.
 */
package app.ui.nav;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.trips.ComposableLambdaBuilder;
import app.ui.trips.ComposableLambdaFactory;

public abstract class ComposableSingletons {
    /**
     * Every key in this block is distinct, and each lambda has its own key.
     */
    public static final ComposableLambda homeBannerLambda = ComposableLambdaKt.composableLambdaInstance(193578946, false, new ComposableLambdaBuilder(21));
    public static final ComposableLambda tripCardLambda = ComposableLambdaKt.composableLambdaInstance(-866681188, false, new ComposableLambdaBuilder(22));
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-978589410, false, new ComposableLambdaBuilder(23));
    /**
     * Indices 25 and 26 are passed to both ComposableLambdaBuilder and ComposableLambdaFactory.
     * These are different classes, so the matching pairs are not duplicate lambdas.
     */
    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(-941754808, false, new ComposableLambdaFactory(25));
    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(-1525747269, false, new ComposableLambdaBuilder(24));
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1637655491, false, new ComposableLambdaBuilder(25));
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-1600820889, false, new ComposableLambdaFactory(26));
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-419669185, false, new ComposableLambdaBuilder(26));
    public static final ComposableLambda listItemLambda = ComposableLambdaKt.composableLambdaInstance(2035080326, false, new ComposableLambdaFactory(27));
    public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(-168357433, false, new ComposableLambdaFactory(28));

    /**
     * The getters return the shared instance, never a new one.
     */
    public static ComposableLambda getFooterLambda() {
        return footerLambda;
    }

    public static ComposableLambda getToolbarLambda() {
        return toolbarLambda;
    }

    public static ComposableLambda getLoadingLambda() {
        return loadingLambda;
    }

    public static ComposableLambda getHomeBannerLambda() {
        return homeBannerLambda;
    }

    public static ComposableLambda getListItemLambda() {
        return listItemLambda;
    }
}
