/*
 * Holds the screen's composable bodies as static ComposableLambda singletons, each created once
 * when the class initializes and then shared by every composition that reads it. Each instance
 * pairs an integer key with a body object from OrderArgsLambda, WalletComposableFactory or
 * ArgsLambda, picked by the int given to that object's constructor. Callers either go through a
 * getter or read the public field directly; the button contents read lambda16, lambda19, lambda22
 * and lambda30 that way. Because every field is assigned in one static block, the first read of
 * any field or getter creates all 31 instances together.
 */
package app.obsato;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ui.fuelnetwork.ArgsLambda;
import ui.fuelnetwork.OrderArgsLambda;

/**
 * Declared abstract and holding only static members, so it serves as a namespace rather than as an
 * object with state.
 */
public abstract class ProviderWalletComposables {

    /**
     * Every field is final and assigned exactly once in the static block below, so each
     * composition sees the same instance.
     */
    public static final ComposableLambda lambda1;

    public static final ComposableLambda lambda2;

    public static final ComposableLambda lambda3;

    public static final ComposableLambda lambda4;

    public static final ComposableLambda lambda5;

    public static final ComposableLambda lambda6;

    public static final ComposableLambda lambda7;

    public static final ComposableLambda lambda8;

    public static final ComposableLambda lambda9;

    public static final ComposableLambda lambda10;

    public static final ComposableLambda lambda11;

    public static final ComposableLambda lambda12;

    public static final ComposableLambda lambda13;

    public static final ComposableLambda lambda14;

    public static final ComposableLambda lambda15;

    /**
     * Used as the content of the kind 0 variant of the wallet action button.
     */
    public static final ComposableLambda lambda16;

    public static final ComposableLambda lambda17;

    public static final ComposableLambda lambda18;

    /**
     * Used as the content of the kind 0 variant of the dismiss button.
     */
    public static final ComposableLambda lambda19;

    public static final ComposableLambda lambda20;

    public static final ComposableLambda lambda21;

    /**
     * Used as the content of the kind 1 variant of the wallet action button.
     */
    public static final ComposableLambda lambda22;

    public static final ComposableLambda lambda23;

    public static final ComposableLambda lambda24;

    public static final ComposableLambda lambda25;

    public static final ComposableLambda lambda26;

    public static final ComposableLambda lambda27;

    public static final ComposableLambda lambda28;

    public static final ComposableLambda lambda29;

    /**
     * Used as the content of the non-zero variant of the dismiss button.
     */
    public static final ComposableLambda lambda30;

    public static final ComposableLambda lambda31;

    static {
        // The integer key identifies the lambda's group in composition, so changing a key changes
        // the identity Compose sees for that content.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1942941366, false, new OrderArgsLambda(15));
        // OrderArgsLambda bodies take the ints 15 to 29, each used once across the fifteen fields
        // built from that class.
        lambda2 = ComposableLambdaKt.composableLambdaInstance(2108896051, false, new OrderArgsLambda(16));
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-149542822, false, new OrderArgsLambda(24));
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-961020288, false, new OrderArgsLambda(25));
        lambda5 = ComposableLambdaKt.composableLambdaInstance(1392890698, false, new OrderArgsLambda(26));
        lambda6 = ComposableLambdaKt.composableLambdaInstance(-1116247371, false, new OrderArgsLambda(27));
        lambda7 = ComposableLambdaKt.composableLambdaInstance(-1162151406, false, new OrderArgsLambda(28));
        lambda8 = ComposableLambdaKt.composableLambdaInstance(-616044813, false, new OrderArgsLambda(29));
        // WalletComposableFactory bodies take the ints 0 to 8, each used once across the nine
        // fields built from that class.
        lambda9 = ComposableLambdaKt.composableLambdaInstance(-661948848, false, new WalletComposableFactory(0));
        lambda10 = ComposableLambdaKt.composableLambdaInstance(-2074857143, false, new WalletComposableFactory(2));
        lambda11 = ComposableLambdaKt.composableLambdaInstance(1297913752, false, new OrderArgsLambda(22));
        lambda12 = ComposableLambdaKt.composableLambdaInstance(-94502378, false, new WalletComposableFactory(1));
        lambda13 = ComposableLambdaKt.composableLambdaInstance(120262950, false, new WalletComposableFactory(3));
        lambda14 = ComposableLambdaKt.composableLambdaInstance(457521679, false, new WalletComposableFactory(4));
        lambda15 = ComposableLambdaKt.composableLambdaInstance(-385429227, false, new WalletComposableFactory(5));
        lambda16 = ComposableLambdaKt.composableLambdaInstance(1211707772, false, new WalletComposableFactory(6));
        lambda17 = ComposableLambdaKt.composableLambdaInstance(-740842182, false, new WalletComposableFactory(7));
        // ArgsLambda bodies take the ints 5 to 11, each used once across the seven fields built
        // from that class.
        lambda18 = ComposableLambdaKt.composableLambdaInstance(-491533803, false, new ArgsLambda(11));
        lambda19 = ComposableLambdaKt.composableLambdaInstance(-533467964, false, new WalletComposableFactory(8));
        lambda20 = ComposableLambdaKt.composableLambdaInstance(-757252387, false, new ArgsLambda(5));
        lambda21 = ComposableLambdaKt.composableLambdaInstance(-1155442599, false, new OrderArgsLambda(17));
        lambda22 = ComposableLambdaKt.composableLambdaInstance(2021144457, false, new OrderArgsLambda(18));
        lambda23 = ComposableLambdaKt.composableLambdaInstance(-108790005, false, new OrderArgsLambda(19));
        lambda24 = ComposableLambdaKt.composableLambdaInstance(1321188944, false, new ArgsLambda(6));
        lambda25 = ComposableLambdaKt.composableLambdaInstance(1064591427, false, new OrderArgsLambda(20));
        lambda26 = ComposableLambdaKt.composableLambdaInstance(2109561274, false, new OrderArgsLambda(21));
        lambda27 = ComposableLambdaKt.composableLambdaInstance(223290529, false, new ArgsLambda(7));
        lambda28 = ComposableLambdaKt.composableLambdaInstance(-1794253352, false, new ArgsLambda(8));
        lambda29 = ComposableLambdaKt.composableLambdaInstance(-699426919, false, new ArgsLambda(9));
        lambda30 = ComposableLambdaKt.composableLambdaInstance(-847161225, false, new OrderArgsLambda(23));
        lambda31 = ComposableLambdaKt.composableLambdaInstance(-702310850, false, new ArgsLambda(10));
    }

    /**
     * Getters exist for sixteen of the fields and return the same shared instance on every call;
     * the rest are reached only through the public fields.
     */
    public static ComposableLambda getLambda6() {
        return lambda6;
    }

    public static ComposableLambda getLambda7() {
        return lambda7;
    }

    public static ComposableLambda getLambda3() {
        return lambda3;
    }

    public static ComposableLambda getLambda1() {
        return lambda1;
    }

    public static ComposableLambda getLambda15() {
        return lambda15;
    }

    public static ComposableLambda getLambda18() {
        return lambda18;
    }

    public static ComposableLambda getLambda8() {
        return lambda8;
    }

    public static ComposableLambda getLambda9() {
        return lambda9;
    }

    public static ComposableLambda getLambda31() {
        return lambda31;
    }

    public static ComposableLambda getLambda20() {
        return lambda20;
    }

    public static ComposableLambda getLambda4() {
        return lambda4;
    }

    public static ComposableLambda getLambda13() {
        return lambda13;
    }

    public static ComposableLambda getLambda24() {
        return lambda24;
    }

    public static ComposableLambda getLambda5() {
        return lambda5;
    }

    public static ComposableLambda getLambda2() {
        return lambda2;
    }

    public static ComposableLambda getLambda14() {
        return lambda14;
    }
}
