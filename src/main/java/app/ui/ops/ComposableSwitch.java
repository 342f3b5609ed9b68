/*
 * Re-calls one of two screen composables with arguments captured at construction. invoke receives
 * a Composer and a changed mask, and the stored mode chooses the incident report screen (modes 0
 * and 1) or the fuel network order-create screen (any other mode). The two constructors fill the
 * shared fields differently. The ten-argument one stores a Function3 in items and a Function0 in
 * content and takes the mode from the caller. The nine-argument one stores a List and a Function4
 * and fixes mode 2. Each branch of invoke casts items and content back to the types it expects.
 */
package app.ui.ops;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.Unit;

import ui.fuelnetwork.FuelNetworkOrderCreateScreenKt;

public final class ComposableSwitch implements Function2 {
    public final int mode;
    public final int changedFlags;
    public final boolean expanded;
    public final boolean enabled;
    /**
     * Typed as Object because it carries either the header-actions Function3 for the incident
     * report or the List of top-up amounts for the order-create screen.
     */
    public final Object items;
    /**
     * Holds the add-image Function0 in modes 0 and 1 and the QR code Function4 in the default
     * mode.
     */
    public final Function content;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;

    /**
     * Fixes mode 2, so invoke always takes the default branch, where the List and Function4 stored
     * here match the casts.
     */
    public ComposableSwitch(boolean expanded, boolean enabled, List items, String title, String subtitle, Function0 onClick, Function4 content, Modifier modifier, int changedFlags) {
        this.mode = 2;
        this.expanded = expanded;
        this.enabled = enabled;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            // Modes 0 and 1 run the same call, passing items and content back as the header
            // actions and the add-image callback.
            case 0: {
                Function3 headerActions = (Function3) this.items;
                Function0 onAddImageClick = (Function0) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Sets the lowest bit of the stored mask before updateChangedFlags; for example, 4
                // becomes 5. The incoming changed argument is only cast and is not used.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IncidentReportScreenKt.IncidentReportScreen(this.expanded, this.enabled, this.title, this.subtitle, headerActions, this.onClick, onAddImageClick, this.modifier, composer, iUpdateChangedFlags);
                break;
            }
            case 1: {
                Function3 headerActions = (Function3) this.items;
                Function0 onAddImageClick = (Function0) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IncidentReportScreenKt.IncidentReportScreen(this.expanded, this.enabled, this.title, this.subtitle, headerActions, this.onClick, onAddImageClick, this.modifier, composer, iUpdateChangedFlags);
                break;
            }
            default: {
                List topUpAmounts = (List) this.items;
                Function4 qrCodeContent = (Function4) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FuelNetworkOrderCreateScreenKt.FuelNetworkOrderCreateScreen(this.expanded, this.enabled, topUpAmounts, this.title, this.subtitle, this.onClick, qrCodeContent, this.modifier, composer, iUpdateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the mode from the caller, which should be 0 or 1, since only those branches cast items
     * to Function3 and content to Function0.
     */
    public ComposableSwitch(boolean expanded, boolean enabled, String title, String subtitle, Function3 headerActions, Function0 onClick, Function0 onAddImageClick, Modifier modifier, int changedFlags, int mode) {
        this.mode = mode;
        this.expanded = expanded;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.items = headerActions;
        this.onClick = onClick;
        this.content = onAddImageClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
