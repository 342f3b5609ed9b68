package app.ui.nav;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;

import com.ralvevio.driverapp.domain.model.ServiceListing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder blocks by kind. Kinds 14 to 17 declare an optional query argument of a route (the
 * routes destination, lat and lng, and the merchant's locationId): a string that is null when the
 * link leaves it out. Kind 29 keys a listing row by its id. Every other kind is the options block
 * of a navigation, which keeps one copy of the destination on top of the back stack.
 */
public final class NavOptionsAction implements Function1 {
    public final int kind;

    public NavOptionsAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 14:
            case 15:
            case 16:
            case 17: {
                NavArgumentBuilder argument = (NavArgumentBuilder) p1;
                argument.setType(NavType.StringType);
                argument.setNullable(true);
                argument.setDefaultValue(null);
                return Unit.INSTANCE;
            }
            case 29:
                return ((ServiceListing) p1).getId();
            default:
                ((NavOptionsBuilder) p1).setLaunchSingleTop(true);
                return Unit.INSTANCE;
        }
    }
}
