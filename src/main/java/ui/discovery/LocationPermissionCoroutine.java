/*
 * Coroutine body that, for one of three screens, checks the two location permissions and either
 * hands both permission names to the launcher or stores the current location in a MutableState.
 * invoke builds a fresh instance through create with the same context, launcher, state and kind,
 * then runs invokeSuspend on it with l7.p_2.a, so each start works on its own copy. The kind picks
 * the screen: 0 uses DiscoveryScreenKt.currentLocation, 1 uses
 * MerchantsScreenKt.currentCoordinates, and any other kind uses HomeScreenKt.lastKnownLocation.
 */
package ui.discovery;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.mapui.HomeScreenKt;

public final class LocationPermissionCoroutine extends r7.i_2 implements z7.f_2 {
    public final int kind;
    public final Context context;
    public final e.l_2 launcher;
    public final MutableState state;

    public LocationPermissionCoroutine(Context context, e.l_2 launcher, MutableState state, p7.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.context = context;
        this.launcher = launcher;
        this.state = state;
    }

    @Override
    public final p7.c_2 create(Object value, p7.c_2 completion) {
        // Every kind copies the same context, launcher and state into the new instance, and only
        // the completion differs; any kind other than 0 or 1 becomes 2 in the copy.
        int kind = this.kind;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                return new LocationPermissionCoroutine(this.context, this.launcher, state, completion, 0);
            case 1:
                return new LocationPermissionCoroutine(this.context, this.launcher, state, completion, 1);
            default:
                return new LocationPermissionCoroutine(this.context, this.launcher, state, completion, 2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        int kind = this.kind;
        j8.w_2 coroutineScope = (j8.w_2) value;
        p7.c_2 continuation = (p7.c_2) completion;
        // All three branches are identical; the scope argument goes to create, which does not keep
        // it.
        switch (kind) {
            case 0:
                return ((LocationPermissionCoroutine) create(coroutineScope, continuation)).invokeSuspend(l7.p_2.a);
            case 1:
                return ((LocationPermissionCoroutine) create(coroutineScope, continuation)).invokeSuspend(l7.p_2.a);
            default:
                return ((LocationPermissionCoroutine) create(coroutineScope, continuation)).invokeSuspend(l7.p_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        l7.p_2 unit = l7.p_2.a;
        MutableState state = this.state;
        e.l_2 launcher = this.launcher;
        Context context = this.context;
        switch (kind) {
            case 0:
                com.google.android.play.core.appupdate.b_2.o(result);
                int discoveryFlag = DiscoveryScreenKt.zeroInt;
                // Each permission counts as held when checkSelfPermission returns 0, and holding
                // either fine or coarse access is enough to skip the launcher.
                boolean discoveryFine = k0.a_2.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
                boolean discoveryCoarse = k0.a_2.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
                // Ask for location access when neither permission is granted yet.
                if (!discoveryFine && !discoveryCoarse) {
                    // When neither permission is held, the state is left unchanged on this run and
                    // the launcher gets both names in one array.
                    launcher.a(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                    return unit;
                }
                // With at least one permission held, the state receives
                // DiscoveryScreenKt.currentLocation for this context and replaces any earlier
                // value.
                state.setValue(DiscoveryScreenKt.currentLocation(context));
                return unit;
            case 1:
                com.google.android.play.core.appupdate.b_2.o(result);
                int merchantsFlag = MerchantsScreenKt.initialFlags;
                boolean merchantsFine = k0.a_2.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
                boolean merchantsCoarse = k0.a_2.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
                if (!merchantsFine && !merchantsCoarse) {
                    launcher.a(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                    return unit;
                }
                // Same checks as kind 0, but the merchants screen stores
                // MerchantsScreenKt.currentCoordinates.
                state.setValue(MerchantsScreenKt.currentCoordinates(context));
                return unit;
            default:
                com.google.android.play.core.appupdate.b_2.o(result);
                int homeFlag = HomeScreenKt.zeroIndex;
                boolean homeFine = k0.a_2.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
                boolean homeCoarse = k0.a_2.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
                if (!homeFine && !homeCoarse) {
                    launcher.a(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                    return unit;
                }
                // The fallback branch serves the home screen and stores
                // HomeScreenKt.lastKnownLocation.
                state.setValue(HomeScreenKt.lastKnownLocation(context));
                return unit;
        }
    }
}
