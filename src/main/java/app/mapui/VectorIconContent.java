/*
 * Wraps an icon vector, a tint and a content block as a two-argument composable call that forwards
 * to one of two icon-button composables. The second argument is only unboxed, and the stored flags
 * are passed on instead.
 */
package app.mapui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.functions.NodeFactory;
import app.functions.NodeSetter;
import app.result.Unit;
import app.ui.ops.ActiveRouteComposables;

public final class VectorIconContent implements NodeSetter {
    // Selects which composable renders the icon: 0 for the zoom control, anything else for the route one
    public final int kind;
    public final ImageVector vector;
    public final long tint;
    public final NodeFactory content;
    public final int flags;

    public VectorIconContent(ImageVector vector, long tint, NodeFactory content, int flags, int kind) {
        this.kind = kind;
        this.vector = vector;
        this.tint = tint;
        this.content = content;
        this.flags = flags;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // Both branches pass identical arguments; only the target composable differs. The
                // stored flags get their lowest bit set before updateChangedFlags adjusts them.
                HomeScreenKt.zoomControlButton(this.vector, this.tint, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                ActiveRouteComposables.iconButton(this.vector, this.tint, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
