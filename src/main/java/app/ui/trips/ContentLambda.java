/*
 * Restart lambda for four unrelated composables: a password input, the register screen, an
 * order-group card and a password field. The mode in the constructor picks one. The shared fields
 * hold different types per mode, and invoke casts them back before re-calling that composable with
 * the given Composer and the stored changed mask, with bit 1 set. The Integer argument is only
 * unboxed and otherwise ignored.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.profile.ChangePasswordScreenKt;
import app.result.ComposeLambdaHolder;
import app.result.Unit;
import app.ui.ops.OrdersScreenKt;
import app.ui.screens.RegisterKt;
import com.ralvevio.driverapp.domain.model.GroupedOrderHistory;

import functions.AnimatedContentContent;
import functions.NodeFactory;
import functions.NodeSetter;
import functions.ValueCallback;

public final class ContentLambda implements NodeSetter {
    public final int mode;
    public final Object primary;
    public final boolean flag;
    public final ComposeLambdaHolder callbackB;
    public final ComposeLambdaHolder callbackA;
    public final Object extra;
    public final int changedFlags;

    /**
     * This constructor fixes mode 2, the order-group card. The three callbacks are stored in order
     * in callbackB, callbackA and extra, and invoke passes them to the card in that same order.
     */
    public ContentLambda(GroupedOrderHistory groupedOrderHistory, boolean z, ValueCallback valueCallback, ValueCallback valueCallback2, ValueCallback valueCallback3, int i) {
        this.mode = 2;
        this.primary = groupedOrderHistory;
        this.flag = z;
        this.callbackB = valueCallback;
        this.callbackA = valueCallback2;
        this.extra = valueCallback3;
        this.changedFlags = i;
    }

    /**
     * This constructor fixes mode 3, the change-password field. The second string goes into extra
     * rather than a string-typed field, and invoke reads it back from there as the second
     * argument.
     */
    public ContentLambda(String str, String str2, ValueCallback valueCallback, boolean z, NodeFactory nodeFactory, int i) {
        this.mode = 3;
        this.primary = str;
        this.extra = str2;
        this.callbackB = valueCallback;
        this.flag = z;
        this.callbackA = nodeFactory;
        this.changedFlags = i;
    }

    /**
     * Here the caller chooses the mode. Mode 0 expects a ValueCallback in callbackB and a Modifier
     * in extra. Mode 1 expects an AnimatedContentContent in callbackB and a NodeFactory in extra.
     * Passing the wrong pair for the mode throws ClassCastException when invoke runs.
     */
    public ContentLambda(boolean z, String str, ComposeLambdaHolder composeLambdaHolder, NodeFactory nodeFactory, Object obj, int i, int i2) {
        this.mode = i2;
        this.flag = z;
        this.primary = str;
        this.callbackB = composeLambdaHolder;
        this.callbackA = nodeFactory;
        this.extra = obj;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch restores the argument order of its target, which differs from the order of
        // the fields. Mode 3, for instance, passes primary, extra, callbackB, flag, callbackA.
        switch (this.mode) {
            case 0:
                String str = (String) this.primary;
                ValueCallback valueCallback = (ValueCallback) this.callbackB;
                NodeFactory nodeFactory = (NodeFactory) this.callbackA;
                Modifier modifier = (Modifier) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PasswordInputKt.PasswordInput(this.flag, str, valueCallback, nodeFactory, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                String str2 = (String) this.primary;
                AnimatedContentContent animatedContentContent = (AnimatedContentContent) this.callbackB;
                NodeFactory nodeFactory2 = (NodeFactory) this.callbackA;
                NodeFactory nodeFactory3 = (NodeFactory) this.extra;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                RegisterKt.RegisterScreen(this.flag, str2, animatedContentContent, nodeFactory2, nodeFactory3, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2:
                GroupedOrderHistory groupedOrderHistory = (GroupedOrderHistory) this.primary;
                ValueCallback valueCallback2 = (ValueCallback) this.callbackB;
                ValueCallback valueCallback3 = (ValueCallback) this.callbackA;
                ValueCallback valueCallback4 = (ValueCallback) this.extra;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                OrdersScreenKt.orderGroupCard(groupedOrderHistory, this.flag, valueCallback2, valueCallback3, valueCallback4, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            // Mode 3 and any unrecognised mode both re-run PasswordField.
            default:
                String str3 = (String) this.primary;
                String str4 = (String) this.extra;
                ValueCallback valueCallback5 = (ValueCallback) this.callbackB;
                NodeFactory nodeFactory4 = (NodeFactory) this.callbackA;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                ChangePasswordScreenKt.PasswordField(str3, str4, valueCallback5, this.flag, nodeFactory4, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
