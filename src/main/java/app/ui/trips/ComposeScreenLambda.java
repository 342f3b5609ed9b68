/*
 * Packs the arguments of one of several screen composables so that the screen can be called later
 * through the two-argument NodeSetter interface. Each constructor stores its parameters in the
 * shared fields and fixes kind. invoke switches on kind, casts the fields back to the types that
 * screen takes, and calls it with the Composer passed as the first argument. The second argument
 * must be an Integer, but its value is ignored; the flags passed on come from changedFlags.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralvevio.driverapp.domain.model.ListingDetails;

import java.util.List;

import ui.discovery.ListingDetailScreenKt;
import melvolin.MelvoLinListScreenKt;
import functions.AnimatedContentContent;
import functions.ComposeFunction3;
import functions.NodeFactory;
import functions.NodeSetter;
import functions.ValueCallback;
import app.profile.ChangePasswordScreenKt;
import app.result.ComposeLambdaHolder;
import app.result.Unit;
import app.ui.screens.LoginScreenKt;

public final class ComposeScreenLambda implements NodeSetter {
    /**
     * Chooses the screen that invoke calls: 0 upload document, 1 login, 2 listing detail, 3 list
     * screen. 4 and any other value take the default branch, the change-password screen.
     */
    public final int kind;
    /**
     * The payload's type depends on kind: a NodeSetter for login, a List for the list and upload
     * screens, ListingDetails for the detail screen, and a String for change password.
     */
    public final Object data;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Declared as ComposeLambdaHolder but holds whatever callback type the chosen screen takes.
     * invoke casts it back, so storing the wrong type for a kind fails with ClassCastException
     * only when invoke runs.
     */
    public final ComposeLambdaHolder onAction;
    public final ComposeLambdaHolder onDismiss;
    /**
     * Typed Object because the login constructor stores a NodeFactory here instead of a Modifier.
     */
    public final Object modifier;
    public final String title;

    /**
     * Builds the login variant (kind 1). nodeFactory goes into onDismiss and nodeFactory2 into
     * onAction, and invoke passes onDismiss before onAction. LoginScreen therefore gets the
     * factories in the caller's order.
     */
    public ComposeScreenLambda(boolean bl, String string, NodeSetter nodeSetter, NodeFactory nodeFactory, NodeFactory nodeFactory2, NodeFactory nodeFactory3, int n) {
        this.kind = 1;
        this.enabled = bl;
        this.title = string;
        this.data = nodeSetter;
        this.onDismiss = nodeFactory;
        this.onAction = nodeFactory2;
        this.modifier = nodeFactory3;
        this.changedFlags = n;
    }

    /**
     * General constructor. The caller supplies kind through n2, so this is the only way to build
     * kinds 0 and 2. n becomes changedFlags.
     */
    public ComposeScreenLambda(boolean bl, Object object, String string, ComposeLambdaHolder composeLambdaHolder, ComposeLambdaHolder composeLambdaHolder2, Modifier modifier, int n, int n2) {
        this.kind = n2;
        this.enabled = bl;
        this.data = object;
        this.title = string;
        this.onAction = composeLambdaHolder;
        this.onDismiss = composeLambdaHolder2;
        this.modifier = modifier;
        this.changedFlags = n;
    }

    /**
     * Builds the list-screen variant (kind 3). invoke passes data, title, onDismiss and onAction
     * in the same order as these parameters.
     */
    public ComposeScreenLambda(boolean bl, List list, String string, NodeFactory nodeFactory, ValueCallback valueCallback, Modifier modifier, int n) {
        this.kind = 3;
        this.enabled = bl;
        this.data = list;
        this.title = string;
        this.onDismiss = nodeFactory;
        this.onAction = valueCallback;
        this.modifier = modifier;
        this.changedFlags = n;
    }

    /**
     * Builds the change-password variant (kind 4). string becomes title and string2 becomes data,
     * and invoke passes title before data, which keeps the caller's order.
     */
    public ComposeScreenLambda(boolean bl, String string, String string2, ComposeFunction3 composeFunction3, NodeFactory nodeFactory, Modifier modifier, int n) {
        this.kind = 4;
        this.enabled = bl;
        this.title = string;
        this.data = string2;
        this.onAction = composeFunction3;
        this.onDismiss = nodeFactory;
        this.modifier = modifier;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 1: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // The stored flags are OR-ed with 1 and passed through updateChangedFlags before
                // the screen is called. Every branch does the same, so the flags never come from
                // invoke's arguments.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LoginScreenKt.LoginScreen(this.enabled, this.title, (NodeSetter)this.data, (NodeFactory)this.onDismiss, (NodeFactory)this.onAction, (NodeFactory)this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChangePasswordScreenKt.ChangePasswordScreen(this.enabled, this.title, (String)this.data, (ComposeFunction3)this.onAction, (NodeFactory)this.onDismiss, (Modifier)this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MelvoLinListScreenKt.MelvoLinListScreen(this.enabled, (List)this.data, this.title, (NodeFactory)this.onDismiss, (ValueCallback)this.onAction, (Modifier)this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Reached only through the general constructor with n2 equal to 2. data must then
                // hold ListingDetails and onDismiss an AnimatedContentContent, or the casts throw.
                ListingDetailScreenKt.ListingDetailScreen(this.enabled, (ListingDetails)this.data, this.title, (ValueCallback)this.onAction, (AnimatedContentContent)this.onDismiss, (Modifier)this.modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Kind 0 has no body inside the switch and falls out of it to reach this upload-document
        // call.
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        UploadDocumentScreen.UploadDocumentContent(this.enabled, (List)this.data, this.title, (ComposeFunction3)this.onAction, (NodeFactory)this.onDismiss, (Modifier)this.modifier, composer, n);
        return Unit.INSTANCE;
    }
}
