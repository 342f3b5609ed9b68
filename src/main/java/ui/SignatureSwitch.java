/*
 * Renders the inside of a button row for many different screens from one Function3 object. invoke
 * receives a RowScope, the active Composer and an int of change flags, then switches on the final
 * variant field to pick which label, spinner or icon to emit. Variants 0 to 18, and any value
 * above 27 or below 0, are drawn inline, while 19 to 27 are handed to private helpers that take
 * the same argument list. Every path casts the three arguments, may skip when the composer allows
 * it, and otherwise emits content chosen by the final loading field, wrapping each alternative in
 * a matched pair of replace-group calls. Every path returns Unit.INSTANCE.
 */
package ui;

import androidx.compose.foundation.layout.RowScope;
import app.ui.compose.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PhotoCameraKt;
import androidx.compose.material.icons.filled.RouteKt;
import androidx.compose.material.icons.filled.SaveKt;
import app.ui.compose.IconKt;
import app.ui.compose.ProgressIndicatorKt;
import app.ui.compose.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.compose.Modifier;
import app.ui.compose.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.compose.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Button row content shared by several screens; {@code variant} picks the screen and
 * {@code loading} switches between the busy and idle look.
 */
public final class SignatureSwitch implements Function3 {
    /**
     * Selects the screen-specific content in invoke. 0 to 27 each have their own branch, and every
     * other int, negative ones included, falls through to the photo upload content of the default
     * branch. The field is final, so showing different content needs a new instance.
     */
    public final int variant;

    /**
     * Read on each invocation. In most variants true swaps the label for a progress spinner. In
     * 10, 11, 23, 24 and the default branch it only picks one of two label strings, so the text or
     * icon stays in place either way.
     */
    public final boolean loading;

    /**
     * Takes loading first and variant second, the reverse of the field order. So new
     * SignatureSwitch(true, 4) means the busy state of variant 4, whose content is a 16 dp
     * spinner.
     */
    public SignatureSwitch(final boolean loading, final int variant) {
        this.variant = variant;
        this.loading = loading;
    }

    /**
     * Content for variant 19: a 16 dp spinner while loading, otherwise the word Refresh. It
     * follows the same cast, skip, trace and group sequence as the inline cases, so invoke can
     * return its result directly.
     */
    private final Object renderFuelNetworksRefresh(final Object rowScope, final Object composer, final Object number) {
        // The parameters arrive as Object because Function3 is generic. A wrong type here throws
        // ClassCastException, and a null number throws NullPointerException when it is unboxed two
        // lines below.
        final RowScope RowScope = (RowScope) rowScope;
        final Composer Composer = (Composer) composer;
        final int i = (Integer) number;
        // Called only for its side effect: a null scope fails here with NullPointerException
        // before anything is emitted, although the scope is not otherwise used.
        RowScope.getClass();
        // Skips only when the masked flags equal 16, that is bit 4 set and bit 0 clear, and the
        // composer also reports that it may skip. For example 16 & 17 is 16, so the call can skip;
        // 17 & 17 is 17 and 0 & 17 is 0, so both of those draw the content again.
        if ((i & 17) == 16 && Composer.getSkipping()) {
            // Skipping jumps over the groups already stored for this content, so the spinner or
            // label from the last composition stays on screen unchanged.
            Composer.skipToGroupEnd();
        } else {
            // Trace calls are made only while a composition trace is running, so ordinary frames
            // pay just for this check. The fixed number and label passed with it mark this call
            // site in the trace.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1806287131, i, -1, "com.example.driverapp.ui.fuelnetwork.FuelNetworksListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FuelNetworksListScreen.kt:72)");
            }
            // The two branches emit different composables at the same position, so each one is
            // given its own replace group below.
            if (this.loading) {
                // A distinct key per branch lets the composer drop the label's slots and insert
                // the spinner's when loading flips, instead of trying to reuse one shape for the
                // other.
                Composer.startReplaceGroup(-545293335);
                // 16 dp square with a 2 dp stroke. The color argument is 0L here, unlike the
                // variants that pass white.
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(16)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                // Closes the group opened above before the branch ends. An unmatched start would
                // leave the composer's group stack unbalanced for the rest of the composition.
                Composer.endReplaceGroup();
            } else {
                Composer.startReplaceGroup(-545164344);
                // Plain label with every style argument left at zero or null, the same call shape
                // used by most idle labels in this class.
                TextKt.Text__4IGK_g("Refresh", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                Composer.endReplaceGroup();
            }
            // Pairs with the start call above. Both sit behind the same check, so nothing is
            // recorded when no trace runs.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Function3 must return an Object, and the Kotlin Unit singleton stands for no result.
        // invoke passes it back to its own caller as is.
        return Unit.INSTANCE;
    }

    /**
     * Content for variant 20, drawn exactly like variants 19 and 4: a 16 dp spinner or Refresh.
     * Only the trace and group keys differ, so an edit to one of the three does not reach the
     * others.
     */
    private final Object renderMelvoLinRefresh(final Object rowScope, final Object composer, final Object number) {
        final RowScope RowScope = (RowScope) rowScope;
        final Composer Composer = (Composer) composer;
        final int i = (Integer) number;
        RowScope.getClass();
        if ((i & 17) == 16 && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1737526310, i, -1, "com.example.driverapp.ui.melvolin.MelvoLinListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MelvoLinListScreen.kt:61)");
            }
            if (this.loading) {
                Composer.startReplaceGroup(-299511554);
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(16)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                Composer.endReplaceGroup();
            } else {
                Composer.startReplaceGroup(-299382563);
                TextKt.Text__4IGK_g("Refresh", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                Composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Content for variant 21: an 18 dp white spinner while loading, otherwise Complete Order.
     */
    private final Object renderCompleteOrder(final Object rowScope, final Object composer, final Object number) {
        final RowScope RowScope = (RowScope) rowScope;
        final Composer Composer = (Composer) composer;
        final int i = (Integer) number;
        RowScope.getClass();
        if ((i & 17) == 16 && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1968460282, i, -1, "com.example.driverapp.ui.ops.CartScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CartScreen.kt:330)");
            }
            if (this.loading) {
                Composer.startReplaceGroup(1083246202);
                // Unlike variant 19, white is passed as the color, together with a different pair
                // of trailing integer flags.
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(18)), Color.Companion.getWhite_0d7_KjU(), Dp.constructor_impl(2), 0L, 0, Composer, 438, 24);
                Composer.endReplaceGroup();
            } else {
                Composer.startReplaceGroup(1083502262);
                TextKt.Text__4IGK_g("Complete Order", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                Composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Content for variant 22, the only variant whose busy branch pairs a spinner with text. Busy
     * shows a white 18 dp spinner, an 8 dp gap and Submitting…; idle shows Submit Report. Both
     * texts are white and semi-bold.
     */
    private final Object renderSubmitReport(final Object rowScope, final Object composer, final Object number) {
        final RowScope RowScope = (RowScope) rowScope;
        final Composer Composer = (Composer) composer;
        final int i = (Integer) number;
        RowScope.getClass();
        if ((i & 17) == 16 && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1113230645, i, -1, "com.example.driverapp.ui.ops.IncidentReportScreen.<anonymous>.<anonymous>.<anonymous> (IncidentReportScreen.kt:410)");
            }
            if (this.loading) {
                Composer.startReplaceGroup(-1483268728);
                // The color companion and the base modifier are held in locals because each is
                // used more than once below.
                Color.Companion colors = Color.Companion;
                long white = colors.getWhite_0d7_KjU();
                Modifier.Companion modifier = Modifier.Companion_2;
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(18)), white, Dp.constructor_impl(2), 0L, 0, Composer, 438, 24);
                // Horizontal gap of 8 dp between the spinner and the text inside the row.
                SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, Dp.constructor_impl(8)), Composer, 6);
                // The ellipsis is the single Unicode character, not three dots as in Cancelling...
                // and Uploading... elsewhere in this class.
                TextKt.Text__4IGK_g("Submitting\u2026", null, colors.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 196998, 0, 131034);
                Composer.endReplaceGroup();
            } else {
                Composer.startReplaceGroup(-1482885351);
                // Same color and weight as the busy text, so only the string changes and the
                // spinner disappears when loading ends.
                TextKt.Text__4IGK_g("Submit Report", null, Color.Companion.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 196998, 0, 131034);
                Composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Content for variant 23: a 13 sp label reading Cancelling... while the flag is true and
     * Cancel otherwise, with no spinner.
     */
    private final Object renderCancelOrder(final Object rowScope, final Object composer, final Object number) {
        final RowScope RowScope = (RowScope) rowScope;
        final Composer Composer = (Composer) composer;
        final int i = (Integer) number;
        RowScope.getClass();
        if ((i & 17) == 16 && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1577766113, i, -1, "com.example.driverapp.ui.ops.OrderGroupCard.<anonymous>.<anonymous>.<anonymous> (OrdersScreen.kt:325)");
            }
            // One Text call serves both states, so no replace group is needed. The composable and
            // its position stay the same, and only the string argument changes between
            // recompositions.
            TextKt.Text__4IGK_g(this.loading ? "Cancelling..." : "Cancel", null, 0L, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 3072, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Content for variant 24: a 16 dp save icon, a 6 dp gap and a 12 sp label. Here the flag picks
     * Unsave Route when true and Save Route when false, and the icon does not change.
     */
    private final Object renderSaveRoute(final Object rowScope, final Object composer, final Object number) {
        final RowScope RowScope = (RowScope) rowScope;
        final Composer Composer = (Composer) composer;
        final int i = (Integer) number;
        RowScope.getClass();
        if ((i & 17) == 16 && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-23246997, i, -1, "com.example.driverapp.ui.ops.RouteDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RouteDetailScreen.kt:241)");
            }
            // Taken from the default Material icon set.
            ImageVector save = SaveKt.getSave(Icons.INSTANCE.getDefault());
            Modifier.Companion modifier = Modifier.Companion_2;
            IconKt.Icon_ww6aTOc_3(save, null, SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(16)), 0L, Composer, 432, 8);
            // 6 dp of horizontal space between the icon and the label.
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, Dp.constructor_impl(6)), Composer, 6);
            // 12 sp is one size below the 13 sp of variant 23. The label string is the only part
            // that depends on the flag.
            TextKt.Text__4IGK_g(this.loading ? "Unsave Route" : "Save Route", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 3072, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Content for variant 25: a 20 dp white spinner while loading; otherwise a route icon, an 8 dp
     * gap and a semi-bold Plan Route label.
     */
    private final Object renderPlanRoute(final Object rowScope, final Object composer, final Object number) {
        final RowScope RowScope = (RowScope) rowScope;
        final Composer Composer = (Composer) composer;
        final int i = (Integer) number;
        RowScope.getClass();
        if ((i & 17) == 16 && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(721149088, i, -1, "com.example.driverapp.ui.ops.RoutePlanningSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RoutesScreen.kt:1917)");
            }
            if (this.loading) {
                Composer.startReplaceGroup(326109728);
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20)), Color.Companion.getWhite_0d7_KjU(), Dp.constructor_impl(2), 0L, 0, Composer, 438, 24);
                Composer.endReplaceGroup();
            } else {
                Composer.startReplaceGroup(326375987);
                // The idle branch emits three composables, icon, spacer and text, all inside one
                // replace group. They are added and removed together when the flag changes.
                ImageVector route = RouteKt.getRoute(Icons.INSTANCE.getDefault());
                Modifier.Companion modifier = Modifier.Companion_2;
                IconKt.Icon_ww6aTOc_3(route, null, SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(18)), 0L, Composer, 432, 8);
                SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, Dp.constructor_impl(8)), Composer, 6);
                // Semi-bold, matching variant 22 rather than the bold labels of variants 8 and 9.
                TextKt.Text__4IGK_g("Plan Route", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 196614, 0, 131038);
                Composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Content for variant 26: a white spinner while loading, otherwise Update Password.
     */
    private final Object renderUpdatePassword(final Object rowScope, final Object composer, final Object number) {
        final RowScope RowScope = (RowScope) rowScope;
        final Composer Composer = (Composer) composer;
        final int i = (Integer) number;
        RowScope.getClass();
        if ((i & 17) == 16 && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-422895930, i, -1, "com.example.driverapp.ui.profile.ChangePasswordScreen.<anonymous>.<anonymous> (ChangePasswordScreen.kt:143)");
            }
            if (this.loading) {
                Composer.startReplaceGroup(-1353538104);
                // Only the height is fixed at 20 dp here, whereas the other spinners set both
                // sides through the size call. This modifier does not set the width.
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.height_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20)), Color.Companion.getWhite_0d7_KjU(), Dp.constructor_impl(2), 0L, 0, Composer, 438, 24);
                Composer.endReplaceGroup();
            } else {
                Composer.startReplaceGroup(-1353326715);
                TextKt.Text__4IGK_g("Update Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                Composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Content for variant 27: an 18 dp white spinner while loading; otherwise an 18 dp save icon,
     * an 8 dp gap and Update Profile.
     */
    private final Object renderUpdateProfile(final Object rowScope, final Object composer, final Object number) {
        final RowScope RowScope = (RowScope) rowScope;
        final Composer Composer = (Composer) composer;
        final int i = (Integer) number;
        RowScope.getClass();
        if ((i & 17) == 16 && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-639728893, i, -1, "com.example.driverapp.ui.profile.ProfileScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:348)");
            }
            if (this.loading) {
                Composer.startReplaceGroup(-1393517283);
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(18)), Color.Companion.getWhite_0d7_KjU(), Dp.constructor_impl(2), 0L, 0, Composer, 438, 24);
                Composer.endReplaceGroup();
            } else {
                Composer.startReplaceGroup(-1393256852);
                // Same save icon as variant 24, but at 18 dp and shown only in the idle state.
                ImageVector save = SaveKt.getSave(Icons.INSTANCE.getDefault());
                Modifier.Companion modifier = Modifier.Companion_2;
                IconKt.Icon_ww6aTOc_3(save, null, SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(18)), 0L, Composer, 432, 8);
                SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, Dp.constructor_impl(8)), Composer, 6);
                TextKt.Text__4IGK_g("Update Profile", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                Composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on variant. Cases 0 to 18 are written inline, 19 to 27 call the private helpers
     * with the three arguments as received, and the default branch covers all remaining ints.
     */
    @Override
    public final Object invoke(final Object rowScope, final Object composer, final Object number) {
        // Each variant is the button content of one screen.
        switch (this.variant) {
            // Variant 0: a 20 dp spinner with a 2 dp stroke while loading, otherwise Submit
            // Expense.
            case 0: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(776078165, i, -1, "com.example.driverapp.ui.trips.AddExpenseScreen.<anonymous>.<anonymous>.<anonymous> (AddExpenseScreen.kt:346)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(335696535);
                        // No color is given here (0L), as in variants 1 to 3 and 5 to 7, which
                        // share this 20 dp size.
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(335817807);
                        // Its group key differs from the busy branch's key, so the composer keeps
                        // the two alternatives apart.
                        TextKt.Text__4IGK_g("Submit Expense", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 1: 20 dp spinner or Create Trip, drawn the same way as variant 0.
            case 1: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1276217618, i, -1, "com.example.driverapp.ui.trips.CreateTripScreen.<anonymous>.<anonymous>.<anonymous> (CreateTripScreen.kt:237)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(748591034);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(748712213);
                        TextKt.Text__4IGK_g("Create Trip", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 2: 20 dp spinner or Save & Upload; the ampersand is a literal character in
            // the label.
            case 2: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1401557450, i, -1, "com.example.driverapp.ui.trips.SignaturePadScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignaturePadScreen.kt:184)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(-1874017158);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(-1873887981);
                        TextKt.Text__4IGK_g("Save & Upload", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 3: 20 dp spinner or Complete Trip.
            case 3: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1165666010, i, -1, "com.example.driverapp.ui.trips.TripDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TripDetailScreen.kt:177)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(-1545469930);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(-1545332817);
                        TextKt.Text__4IGK_g("Complete Trip", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 4: the same 16 dp spinner or Refresh content as variants 19 and 20, kept as
            // its own case with its own keys.
            case 4: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-904004317, i, -1, "com.example.driverapp.ui.trips.TripsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TripsScreen.kt:106)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(-1747623199);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(16)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(-1747494208);
                        TextKt.Text__4IGK_g("Refresh", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 5: 20 dp spinner or Update Status.
            case 5: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1544975768, i, -1, "com.example.driverapp.ui.trips.UpdateStatusScreen.<anonymous>.<anonymous>.<anonymous> (UpdateStatusScreen.kt:145)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(-1503523164);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(-1503401923);
                        TextKt.Text__4IGK_g("Update Status", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 6: 20 dp spinner or Upload Document.
            case 6: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-926245118, i, -1, "com.example.driverapp.ui.trips.UploadDocumentScreen.<anonymous>.<anonymous>.<anonymous> (UploadDocumentScreen.kt:157)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(1396603850);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(1396725153);
                        TextKt.Text__4IGK_g("Upload Document", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 7: 20 dp spinner or Upload POD.
            case 7: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(884820525, i, -1, "com.example.driverapp.ui.trips.UploadPodScreen.<anonymous>.<anonymous>.<anonymous> (UploadPodScreen.kt:191)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(1474002111);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(1474123259);
                        TextKt.Text__4IGK_g("Upload POD", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 8: a white spinner with a 2 dp stroke while loading, otherwise a bold Log In
            // label.
            case 8: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1222877240, i, -1, "com.example.driverapp.ui.auth.LoginScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:285)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(823297585);
                        float strokeWidth = Dp.constructor_impl(2);
                        // The modifier argument is null, so no size is set for this spinner in
                        // this call, unlike every other spinner here.
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(null, Color.Companion.getWhite_0d7_KjU(), strokeWidth, 0L, 0, Composer, 432, 25);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(823515174);
                        // Bold weight, where variants 22 and 25 use semi-bold.
                        TextKt.Text__4IGK_g("Log In", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 196614, 0, 131038);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 9: same shape as variant 8, with Create Account as the bold idle label.
            case 9: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1045337174, i, -1, "com.example.driverapp.ui.auth.RegisterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegisterScreen.kt:572)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(1168155134);
                        float strokeWidth = Dp.constructor_impl(2);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(null, Color.Companion.getWhite_0d7_KjU(), strokeWidth, 0L, 0, Composer, 432, 25);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(1168281676);
                        TextKt.Text__4IGK_g("Create Account", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 196614, 0, 131038);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 10: white text only. The flag picks Update Profile when true and Next when
            // false, so nothing here shows progress.
            case 10: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-262836747, i, -1, "com.example.driverapp.ui.common.UserOnboardingTour.<anonymous>.<anonymous> (UserOnboardingTour.kt:79)");
                    }
                    // White is passed as the text color. The two strings share one call, so no
                    // replace group is opened.
                    TextKt.Text__4IGK_g(this.loading ? "Update Profile" : "Next", null, Color.Companion.getWhite_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 11: white text reading Later when the flag is true and Skip Tour when false.
            // Like variant 10 it needs no replace group because only the string changes.
            case 11: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1186004173, i, -1, "com.example.driverapp.ui.common.UserOnboardingTour.<anonymous>.<anonymous> (UserOnboardingTour.kt:90)");
                    }
                    TextKt.Text__4IGK_g(this.loading ? "Later" : "Skip Tour", null, Color.Companion.getWhite_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 12: an 18 dp white spinner while loading, otherwise Load More.
            case 12: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1855098905, i, -1, "com.example.driverapp.ui.discovery.DiscoveryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DiscoveryScreen.kt:263)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(1907332623);
                        // Color and stroke are read into locals before the call, with the same
                        // result as passing them inline.
                        long white = Color.Companion.getWhite_0d7_KjU();
                        float strokeWidth = Dp.constructor_impl(2);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(18)), white, strokeWidth, 0L, 0, Composer, 438, 24);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(1907611840);
                        TextKt.Text__4IGK_g("Load More", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 13 repeats variant 12 exactly except for its trace and group keys, so edits
            // to one do not carry over to the other.
            case 13: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(227845915, i, -1, "com.example.driverapp.ui.discovery.MerchantsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MerchantsScreen.kt:257)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(1709377485);
                        long white = Color.Companion.getWhite_0d7_KjU();
                        float strokeWidth = Dp.constructor_impl(2);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(18)), white, strokeWidth, 0L, 0, Composer, 438, 24);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(1709656702);
                        TextKt.Text__4IGK_g("Load More", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 14: 16 dp spinner or Request funding.
            case 14: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1970385265, i, -1, "com.example.driverapp.ui.fuelnetwork.FuelNetworkDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FuelNetworkDetailScreen.kt:182)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(429436787);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(16)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(429566026);
                        TextKt.Text__4IGK_g("Request funding", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 15: 16 dp spinner or Load branches.
            case 15: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1629828180, i, -1, "com.example.driverapp.ui.fuelnetwork.FuelNetworkOrderCreateScreen.<anonymous>.<anonymous> (FuelNetworkOrderCreateScreen.kt:66)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(-393936488);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(16)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(-393815247);
                        TextKt.Text__4IGK_g("Load branches", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 16: 16 dp spinner or Create order, with the same sizing as variant 15.
            case 16: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1687186027, i, -1, "com.example.driverapp.ui.fuelnetwork.FuelNetworkOrderCreateScreen.<anonymous>.<anonymous> (FuelNetworkOrderCreateScreen.kt:152)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(-1043297343);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(16)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(-1043176133);
                        TextKt.Text__4IGK_g("Create order", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 17: 16 dp spinner or View receipt.
            case 17: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-281719662, i, -1, "com.example.driverapp.ui.fuelnetwork.FuelNetworkOrderDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FuelNetworkOrderDetailScreen.kt:130)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(-344307198);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(16)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(-344162180);
                        TextKt.Text__4IGK_g("View receipt", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variant 18: 16 dp spinner or Open dispute.
            case 18: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1483326957, i, -1, "com.example.driverapp.ui.fuelnetwork.FuelNetworkOrderDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FuelNetworkOrderDetailScreen.kt:187)");
                    }
                    if (this.loading) {
                        Composer.startReplaceGroup(-1125086737);
                        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(16)), 0L, Dp.constructor_impl(2), 0L, 0, Composer, 390, 26);
                        Composer.endReplaceGroup();
                    } else {
                        Composer.startReplaceGroup(-1124949655);
                        TextKt.Text__4IGK_g("Open dispute", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 6, 0, 131070);
                        Composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Variants 19 to 27 delegate. Each helper repeats the cast, skip and trace steps
            // itself, so nothing is done here before the call.
            case 19:
                return renderFuelNetworksRefresh(rowScope, composer, number);
            case 20:
                return renderMelvoLinRefresh(rowScope, composer, number);
            case 21:
                return renderCompleteOrder(rowScope, composer, number);
            case 22:
                return renderSubmitReport(rowScope, composer, number);
            case 23:
                return renderCancelOrder(rowScope, composer, number);
            case 24:
                return renderSaveRoute(rowScope, composer, number);
            case 25:
                return renderPlanRoute(rowScope, composer, number);
            case 26:
                return renderUpdatePassword(rowScope, composer, number);
            case 27:
                return renderUpdateProfile(rowScope, composer, number);
            // Any variant not matched above, including negative numbers and values over 27, draws
            // photo upload content: a 16 dp camera icon, a 6 dp gap and a 12 sp label.
            default: {
                final RowScope RowScope = (RowScope) rowScope;
                final Composer Composer = (Composer) composer;
                final int i = (Integer) number;
                RowScope.getClass();
                if ((i & 17) == 16 && Composer.getSkipping()) {
                    Composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-140581677, i, -1, "com.example.driverapp.ui.profile.ProfilePictureCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:520)");
                    }
                    ImageVector photoCamera = PhotoCameraKt.getPhotoCamera(Icons.INSTANCE.getDefault());
                    Modifier.Companion modifier = Modifier.Companion_2;
                    IconKt.Icon_ww6aTOc_3(photoCamera, null, SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(16)), 0L, Composer, 432, 8);
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, Dp.constructor_impl(6)), Composer, 6);
                    // The flag only chooses Uploading... or Upload Photo, and the icon stays
                    // visible in both states. No replace group is needed because the same three
                    // composables are emitted each time.
                    TextKt.Text__4IGK_g(this.loading ? "Uploading..." : "Upload Photo", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 3072, 0, 131062);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
