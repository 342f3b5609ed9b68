package app.ui.nav;

import androidx.appcompat.widget.h2_2;
import app.result.Pair;
import app.ui.screens.DialCountry;
import com.ralvevio.driverapp.domain.model.ServiceCategory;
import com.ralvevio.driverapp.domain.model.ServiceListing;
import app.result.Unit;
import functions.ValueCallback;
import navigation.DirtyState;
import navigation.ScreenConfigBuilder;
import navigation.ToolbarMode;

/**
 * A stateless one-argument callback selected by `variant`. Cases 0–13 and 18–23 fill in navigation
 * options. Cases 14–17 configure the toolbar. Cases 24 onward return a value taken from the
 * argument.
 */
public final class ClickAction implements ValueCallback {
    public final int variant;

    public ClickAction(int i) {
        this.variant = i;
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                DirtyState navigateTo = (DirtyState) obj;
                // getClass serves as a null check: a null argument throws before any field is
                // written. Cases 20 and 23 skip it, but still throw on null when they dereference.
                navigateTo.getClass();
                // For this case and most others, setting `dirty` is the only effect.
                navigateTo.dirty = true;
                return Unit.INSTANCE;
            case 1:
                DirtyState navigateTo2 = (DirtyState) obj;
                navigateTo2.getClass();
                // Cases 1, 6, 21 and 22 set the same options after naming the route: popUpTo(-1),
                // inclusive on, single-top off, dirty on. Only the route string differs between
                // them.
                navigateTo2.navigateTo("change-password");
                navigateTo2.popUpTo(-1);
                navigateTo2.popUpInclusive = true;
                navigateTo2.launchSingleTop = false;
                navigateTo2.dirty = true;
                return Unit.INSTANCE;
            case 2:
                DirtyState navigateTo3 = (DirtyState) obj;
                navigateTo3.getClass();
                navigateTo3.dirty = true;
                return Unit.INSTANCE;
            case 3:
                DirtyState navigateTo4 = (DirtyState) obj;
                navigateTo4.getClass();
                navigateTo4.dirty = true;
                return Unit.INSTANCE;
            case 4:
                DirtyState navigateTo5 = (DirtyState) obj;
                navigateTo5.getClass();
                navigateTo5.dirty = true;
                return Unit.INSTANCE;
            case 5:
                DirtyState navigateTo6 = (DirtyState) obj;
                navigateTo6.getClass();
                navigateTo6.dirty = true;
                return Unit.INSTANCE;
            case 6:
                DirtyState navigateTo7 = (DirtyState) obj;
                navigateTo7.getClass();
                navigateTo7.navigateTo("trips/create");
                navigateTo7.popUpTo(-1);
                navigateTo7.popUpInclusive = true;
                navigateTo7.launchSingleTop = false;
                navigateTo7.dirty = true;
                return Unit.INSTANCE;
            case 7:
                DirtyState navigateTo8 = (DirtyState) obj;
                navigateTo8.getClass();
                navigateTo8.dirty = true;
                return Unit.INSTANCE;
            case 8:
                DirtyState navigateTo9 = (DirtyState) obj;
                navigateTo9.getClass();
                navigateTo9.dirty = true;
                return Unit.INSTANCE;
            case 9:
                DirtyState navigateTo10 = (DirtyState) obj;
                navigateTo10.getClass();
                navigateTo10.dirty = true;
                return Unit.INSTANCE;
            case 10:
                DirtyState navigateTo11 = (DirtyState) obj;
                navigateTo11.getClass();
                navigateTo11.dirty = true;
                return Unit.INSTANCE;
            case 11:
                DirtyState navigateTo12 = (DirtyState) obj;
                navigateTo12.getClass();
                navigateTo12.dirty = true;
                return Unit.INSTANCE;
            case 12:
                DirtyState navigateTo13 = (DirtyState) obj;
                navigateTo13.getClass();
                navigateTo13.dirty = true;
                return Unit.INSTANCE;
            case 13:
                DirtyState navigateTo14 = (DirtyState) obj;
                navigateTo14.getClass();
                navigateTo14.dirty = true;
                return Unit.INSTANCE;
            case 14:
                ScreenConfigBuilder configure = (ScreenConfigBuilder) obj;
                configure.getClass();
                h2_2 toolbar = configure.toolbar;
                // Cases 14, 15 and 16 are identical: a custom toolbar with `d` cleared to null and
                // `a` and `b` set.
                toolbar.c = ToolbarMode.CUSTOM;
                toolbar.a = true;
                toolbar.d = null;
                toolbar.b = true;
                return Unit.INSTANCE;
            case 15:
                ScreenConfigBuilder configure2 = (ScreenConfigBuilder) obj;
                configure2.getClass();
                h2_2 toolbar2 = configure2.toolbar;
                toolbar2.c = ToolbarMode.CUSTOM;
                toolbar2.a = true;
                toolbar2.d = null;
                toolbar2.b = true;
                return Unit.INSTANCE;
            case 16:
                ScreenConfigBuilder configure3 = (ScreenConfigBuilder) obj;
                configure3.getClass();
                h2_2 toolbar3 = configure3.toolbar;
                toolbar3.c = ToolbarMode.CUSTOM;
                toolbar3.a = true;
                toolbar3.d = null;
                toolbar3.b = true;
                return Unit.INSTANCE;
            case 17:
                ScreenConfigBuilder configure4 = (ScreenConfigBuilder) obj;
                configure4.getClass();
                h2_2 toolbar4 = configure4.toolbar;
                // Unlike cases 14–16, this case leaves `a` untouched and sets `d` to -1L instead
                // of null.
                toolbar4.c = ToolbarMode.TITLE;
                toolbar4.d = -1L;
                toolbar4.b = true;
                return Unit.INSTANCE;
            case 18:
                DirtyState navigateTo15 = (DirtyState) obj;
                navigateTo15.getClass();
                navigateTo15.dirty = true;
                return Unit.INSTANCE;
            case 19:
                DirtyState navigateTo16 = (DirtyState) obj;
                navigateTo16.getClass();
                navigateTo16.dirty = true;
                return Unit.INSTANCE;
            case 20:
                ((DirtyState) obj).dirty = true;
                return Unit.INSTANCE;
            case 21:
                DirtyState navigateTo17 = (DirtyState) obj;
                navigateTo17.getClass();
                navigateTo17.navigateTo("login");
                navigateTo17.popUpTo(-1);
                navigateTo17.popUpInclusive = true;
                navigateTo17.launchSingleTop = false;
                navigateTo17.dirty = true;
                return Unit.INSTANCE;
            case 22:
                DirtyState navigateTo18 = (DirtyState) obj;
                navigateTo18.getClass();
                navigateTo18.navigateTo("home");
                navigateTo18.popUpTo(-1);
                navigateTo18.popUpInclusive = true;
                navigateTo18.launchSingleTop = false;
                navigateTo18.dirty = true;
                return Unit.INSTANCE;
            case 23:
                ((DirtyState) obj).dirty = true;
                return Unit.INSTANCE;
            case 24:
                // Identity: the argument is returned as it is.
                return obj;
            case 25:
                DialCountry it = (DialCountry) obj;
                it.getClass();
                return it.code;
            case 26:
                Pair<? extends Comparable<?>, ? extends Comparable<?>> visibleRange = (Pair) obj;
                visibleRange.getClass();
                // Only the first element of the pair is returned; the second is ignored.
                return (Comparable) visibleRange.first;
            case 27:
                ServiceListing listing = (ServiceListing) obj;
                listing.getClass();
                return listing.getId();
            case 28:
                ServiceCategory category = (ServiceCategory) obj;
                category.getClass();
                return category.getId();
            // Case 29 and any value above it behave exactly like case 27.
            default:
                ServiceListing listing2 = (ServiceListing) obj;
                listing2.getClass();
                return listing2.getId();
        }
    }
}
