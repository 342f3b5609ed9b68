/*
 * Three holder classes each build a fixed set of ComposableLambda singletons in their static
 * initializers. Each value comes from composableLambdaInstance, given an integer key, tracked set
 * to false and a ComposeFactoryLambdaB built from an integer argument. The fields are public
 * static final and are assigned once, when the class is first loaded, so every reader shares the
 * same instance. The factory arguments run 1–6, 12–16 and 19–23 across the three classes, so no
 * two fields share an argument.
 */
package ui.discovery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposeFactoryLambdaB;

/*
 * Entries of this package's lambda holders whose builders (ComposeFactoryLambdaB) exist nowhere:
 * moved here from the holders, which are built, under the holder's name plus "Entries". This
 * file stays out of the build (README, left-out list).
 */
final class ComposableLambdaSetAEntries {
    /**
     * The names jump from lambda2 to lambda6, so readers must use exactly the six names declared
     * here; lambda3 to lambda5 do not exist on this class.
     */
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;

    static {
        // Each field pairs its own key with its own factory argument, and the keys are all
        // different. Compose uses the key as the lambda's group identity, so two fields sharing a
        // key could be confused across recompositions.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-449805435, false, new ComposeFactoryLambdaB(1));
        lambda2 = ComposableLambdaKt.composableLambdaInstance(29319532, false, new ComposeFactoryLambdaB(2));
        lambda6 = ComposableLambdaKt.composableLambdaInstance(1394477428, false, new ComposeFactoryLambdaB(3));
        lambda7 = ComposableLambdaKt.composableLambdaInstance(-287127609, false, new ComposeFactoryLambdaB(4));
        lambda8 = ComposableLambdaKt.composableLambdaInstance(694736238, false, new ComposeFactoryLambdaB(5));
        lambda9 = ComposableLambdaKt.composableLambdaInstance(1504184472, false, new ComposeFactoryLambdaB(6));
    }
}

/**
 * Same pattern, declaring only lambda3 to lambda7, with factory arguments 12 to 16.
 */
final class ComposableLambdaSetCEntries {
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;

    static {
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-1256739149, false, new ComposeFactoryLambdaB(12));
        lambda4 = ComposableLambdaKt.composableLambdaInstance(1680912842, false, new ComposeFactoryLambdaB(13));
        lambda5 = ComposableLambdaKt.composableLambdaInstance(2070267218, false, new ComposeFactoryLambdaB(14));
        lambda6 = ComposableLambdaKt.composableLambdaInstance(-158982182, false, new ComposeFactoryLambdaB(15));
        lambda7 = ComposableLambdaKt.composableLambdaInstance(-16797448, false, new ComposeFactoryLambdaB(16));
    }
}

/**
 * Same pattern, declaring lambda1, lambda2 and lambda6 to lambda8, with factory arguments 19 to
 * 23.
 */
final class ComposableLambdaSetEEntries {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;

    static {
        // The static block assigns every final field exactly once, as Java requires before class
        // initialization ends; leaving one out is a compile error.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1685849465, false, new ComposeFactoryLambdaB(19));
        lambda2 = ComposableLambdaKt.composableLambdaInstance(662016110, false, new ComposeFactoryLambdaB(20));
        lambda6 = ComposableLambdaKt.composableLambdaInstance(327962987, false, new ComposeFactoryLambdaB(21));
        lambda7 = ComposableLambdaKt.composableLambdaInstance(1811755338, false, new ComposeFactoryLambdaB(22));
        lambda8 = ComposableLambdaKt.composableLambdaInstance(-294795803, false, new ComposeFactoryLambdaB(23));
    }
}
