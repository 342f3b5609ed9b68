/*
 * Puts two unrelated callbacks behind one four-argument function, chosen by kind. Kind 0 turns a
 * picked listing id, name, price and secondary text into a CartItem and hands it to the stored
 * callback. It fills currency, merchant and location fields from the matching ServiceListing, or
 * failing that from the current BusinessLocation. Any other kind is a navigation destination body:
 * it reads two MutableState strings, remembers an updater for them and a click action tied to the
 * NavController, and shows ForgotPasswordScreen with both.
 */
package app.ui.nav;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.text.StringsKt;

import app.ui.screens.ForgotPasswordUiKt;

import app.ui.trips.ClickAction;
import app.ui.trips.UriStateUpdater;

import com.ralvevio.driverapp.domain.model.BusinessLocation;
import com.ralvevio.driverapp.domain.model.CartItem;
import com.ralvevio.driverapp.domain.model.ServiceListing;

import java.util.Iterator;
import java.util.List;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The three Object fields change meaning with kind. For kind 0 they are the listings, the CartItem
 * callback and the location; otherwise they are the NavController and the two MutableState
 * holders.
 */
public final class CartItemLambda implements Function4 {
    public final int kind;
    public final Object items;
    public final Object callback;
    public final Object location;

    public CartItemLambda(Object items, Object callback, Object location, int kind) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
        this.location = location;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 expects a List of ServiceListing, a Function1 and a nullable
                    // BusinessLocation.
                    Iterable items = (List) this.items;
                    Function1 callback = (Function1) this.callback;
                    BusinessLocation location = (BusinessLocation) this.location;
                    // For kind 0 the four invoke arguments arrive boxed, in this order: a Long id,
                    // a String name, a Double price and a String secondary text.
                    long listingId = ((Long) first).longValue();
                    String name = (String) second;
                    double price = ((Double) third).doubleValue();
                    String secondaryText = (String) fourth;
                    // Find the listing with the given id, if any
                    Iterator iterator = items.iterator();
                    Object candidate;
                    String noLocationName;
                    // Linear search: candidate ends as the first listing whose id equals
                    // listingId, or null once the iterator is exhausted. With duplicate ids the
                    // earliest wins, and an empty list gives null at once.
                    do {
                        boolean hasNext = iterator.hasNext();
                        // noLocationName is null on every pass; it is only the last fallback for
                        // the location name.
                        noLocationName = null;
                        if (!hasNext) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (((ServiceListing) candidate).getId() != listingId);
                    ServiceListing listing = (ServiceListing) candidate;
                    // A blank or null name becomes "Item", so "   " and null give the same label.
                    if (StringsKt.isBlank(name)) {
                        name = null;
                    }
                    if (name == null) {
                        name = "Item";
                    }
                    // Currency defaults to ZAR and is replaced only by a listing currency that is
                    // non-null and not blank; a listing with currency " " keeps ZAR.
                    String currencyCode = "ZAR";
                    if (listing != null) {
                        String currencyCode2 = listing.getCurrencyCode();
                        if (currencyCode2 != null) {
                            if (StringsKt.isBlank(currencyCode2)) {
                                currencyCode2 = null;
                            }
                            if (currencyCode2 != null) {
                                currencyCode = currencyCode2;
                            }
                        }
                    }
                    // Listing values take precedence over the current location's
                    Long merchantId;
                    // Worked case: a listing with merchant 7 and a null location id, plus a
                    // location with id 3, gives merchantId 7 and locationId 3. With no matching
                    // listing and a null location, all three values stay null.
                    if (listing == null || (merchantId = listing.getMerchantId()) == null) {
                        merchantId = location != null ? location.getMerchantId() : null;
                    }
                    Long locationId;
                    if (listing == null || (locationId = listing.getLocationId()) == null) {
                        locationId = location != null ? location.getId() : null;
                    }
                    String locationName;
                    if (listing == null || (locationName = listing.getLocationName()) == null) {
                        locationName = location != null ? location.getLocationName() : noLocationName;
                    }
                    // The new CartItem goes to the callback synchronously; the callback's return
                    // value is dropped and Unit is returned.
                    CartItem option = new CartItem(listingId, name, price, currencyCode, secondaryText, merchantId, locationId, locationName, 1);
                    callback.invoke(option);
                    return Unit.INSTANCE;
                }
            default:
                {
                    NavController navController = (NavController) this.items;
                    MutableState firstState = (MutableState) this.callback;
                    MutableState secondState = (MutableState) this.location;
                    AnimatedContentScope scope = (AnimatedContentScope) first;
                    NavBackStackEntry entry = (NavBackStackEntry) second;
                    Composer composer = (Composer) third;
                    // The changed flags are what traceEventStart receives.
                    int index = (Integer) fourth;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1679641484, index, -1, "com.ralvevio.driverapp.ui.AppNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavHost.kt:616)");
                    }
                    // Both strings are read from state during composition, so an update to either
                    // MutableState recomposes this body with the new values.
                    String firstValue = (String) firstState.getValue();
                    String secondValue = (String) secondState.getValue();
                    // The value updater is remembered with no key because it captures only the two
                    // state objects, which are fixed for this instance. The click action below is
                    // rebuilt whenever the NavController instance changes.
                    Object rememberedCallback = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedCallback == companion.getEmpty()) {
                        rememberedCallback = new UriStateUpdater(firstState, secondState, 3);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    Function1 valueCallback = (Function1) rememberedCallback;
                    boolean changed = composer.changedInstance(navController);
                    Object rememberedAction = composer.rememberedValue();
                    if (changed || rememberedAction == companion.getEmpty()) {
                        rememberedAction = new ClickAction(navController, firstState, secondState, 5);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    ForgotPasswordUiKt.ForgotPasswordScreen(firstValue, secondValue, valueCallback, (Function0) rememberedAction, composer, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
