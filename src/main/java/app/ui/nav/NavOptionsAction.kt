package app.ui.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import com.ralvevio.driverapp.domain.model.ServiceListing

/**
 * Builder blocks by kind. Kinds 14 to 17 declare an optional query argument of a route (the
 * routes destination, lat and lng, and the merchant's locationId): a string that is null when the
 * link leaves it out. Kind 29 keys a listing row by its id. Every other kind is the options block
 * of a navigation, which keeps one copy of the destination on top of the back stack.
 */
class NavOptionsAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            14, 15, 16, 17 -> {
                val argument = p1 as NavArgumentBuilder
                argument.type = NavType.StringType
                argument.nullable = true
                argument.defaultValue = null
            }
            29 -> return (p1 as ServiceListing).id
            else -> (p1 as NavOptionsBuilder).launchSingleTop = true
        }
        return Unit
    }
}
