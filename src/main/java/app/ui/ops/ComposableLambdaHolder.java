/*
 * Creates the shared ComposableLambda instances that screens in this package pass as composable
 * content, and holds them for the life of the class. Each field wraps a plain lambda object built
 * with an integer (a ScreenLambdas, ArgsLambda or IndexedValueAction) through
 * composableLambdaInstance. The first argument of that call is the lambda's key, and false marks
 * the lambda as not tracked. The fields are static and final, so they are built once during static
 * initialisation and every caller reads the same instances.
 */
package app.ui.ops;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ui.fuelnetwork.ArgsLambda;

/**
 * The class is abstract and has only static fields, so it cannot be instantiated directly and is
 * used only through those fields.
 */
public abstract class ComposableLambdaHolder {

    /**
     * RoutesButtonContent passes composableA as the content of its TextButton, so changing the
     * lambda wrapped here changes what that button draws.
     */
    public static final ComposableLambda composableA = ComposableLambdaKt.composableLambdaInstance(-2063567550, false, new ScreenLambdas(11));

    /**
     * No two of the 25 fields share a key; a field added here would need a key not already used.
     */
    public static final ComposableLambda composableB = ComposableLambdaKt.composableLambdaInstance(1275473348, false, new ScreenLambdas(13));

    /**
     * Across the fields, ArgsLambda is built with each integer from 21 to 29 exactly once.
     */
    public static final ComposableLambda composableC = ComposableLambdaKt.composableLambdaInstance(2063927177, false, new ArgsLambda(21));

    /**
     * Across the fields, ScreenLambdas is built with each integer from 11 to 25 exactly once, in
     * an order that differs from the field order.
     */
    public static final ComposableLambda composableD = ComposableLambdaKt.composableLambdaInstance(92466834, false, new ScreenLambdas(19));

    public static final ComposableLambda composableE = ComposableLambdaKt.composableLambdaInstance(1085732052, false, new ScreenLambdas(20));

    public static final ComposableLambda composableF = ComposableLambdaKt.composableLambdaInstance(1673193966, false, new ScreenLambdas(21));

    public static final ComposableLambda composableG = ComposableLambdaKt.composableLambdaInstance(682434638, false, new ScreenLambdas(22));

    public static final ComposableLambda composableH = ComposableLambdaKt.composableLambdaInstance(1841020707, false, new ArgsLambda(23));

    public static final ComposableLambda composableI = ComposableLambdaKt.composableLambdaInstance(-546180252, false, new ArgsLambda(24));

    public static final ComposableLambda composableJ = ComposableLambdaKt.composableLambdaInstance(-1695148733, false, new ArgsLambda(25));

    public static final ComposableLambda composableK = ComposableLambdaKt.composableLambdaInstance(1922461378, false, new ArgsLambda(22));

    public static final ComposableLambda composableL = ComposableLambdaKt.composableLambdaInstance(-464739581, false, new ArgsLambda(26));

    public static final ComposableLambda composableM = ComposableLambdaKt.composableLambdaInstance(-1185842768, false, new ScreenLambdas(23));

    public static final ComposableLambda composableN = ComposableLambdaKt.composableLambdaInstance(-958377716, false, new ArgsLambda(27));

    public static final ComposableLambda composableO = ComposableLambdaKt.composableLambdaInstance(-259979803, false, new ArgsLambda(28));

    public static final ComposableLambda composableP = ComposableLambdaKt.composableLambdaInstance(510112836, false, new ArgsLambda(29));

    /**
     * composableQ is the only field that wraps an IndexedValueAction.
     */
    public static final ComposableLambda composableQ = ComposableLambdaKt.composableLambdaInstance(-386939963, false, new IndexedValueAction(0));

    public static final ComposableLambda composableR = ComposableLambdaKt.composableLambdaInstance(-1519447299, false, new ScreenLambdas(24));

    public static final ComposableLambda composableS = ComposableLambdaKt.composableLambdaInstance(-1146227250, false, new ScreenLambdas(25));

    public static final ComposableLambda composableT = ComposableLambdaKt.composableLambdaInstance(-1869524523, false, new ScreenLambdas(12));

    public static final ComposableLambda composableU = ComposableLambdaKt.composableLambdaInstance(-1064786579, false, new ScreenLambdas(14));

    public static final ComposableLambda composableV = ComposableLambdaKt.composableLambdaInstance(-659251531, false, new ScreenLambdas(15));

    public static final ComposableLambda composableW = ComposableLambdaKt.composableLambdaInstance(-1509108887, false, new ScreenLambdas(16));

    public static final ComposableLambda composableX = ComposableLambdaKt.composableLambdaInstance(1009943927, false, new ScreenLambdas(17));

    public static final ComposableLambda composableY = ComposableLambdaKt.composableLambdaInstance(864781524, false, new ScreenLambdas(18));
}
