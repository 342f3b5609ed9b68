/*
 * Re-runs one of five screen composables when Compose restarts a group, using the arguments
 * captured when this restart lambda was built. Each constructor fixes kind to a value from 0 to 4
 * and spreads its arguments over the same shared fields, so what a field holds depends on the
 * constructor used. invoke is called with a Composer and a boxed changed Integer. It switches on
 * kind, casts each field back to the type that constructor stored, and calls the matching screen
 * function. It passes on the stored changedFlags with the lowest bit set, only unboxes the changed
 * argument, and returns Unit.
 */
package app.ui.trips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.mapui.HomeScreenKt;
import com.ralvevio.driverapp.domain.model.BusinessLocation;
import com.ralvevio.driverapp.domain.model.GpsData;
import com.ralvevio.driverapp.domain.model.PodUploadResult;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import ui.discovery.DiscoveryScreenKt;
import ui.discovery.LocationViewScreenKt;
import z7.h_2;

import java.util.List;

/**
 * Every field is final, so an instance always replays the exact arguments it was built with.
 */
public final class ComposableRenderer implements Function2 {

    // selects which composable this restart lambda calls again
    public final  int kind;
    /**
     * These are shared slot fields whose meaning varies by kind. For example, callback holds a
     * Function2 for kind 0, a Function0 for kinds 1 and 4, a Function1 for kind 3 and the selected
     * Integer for kind 2.
     */
    public final  Object payload;
    public final  Object callback;
    public final  Object modifier;
    public final  List items;
    /**
     * These are the change flags of the original call, and invoke passes them on in place of the
     * changed value it receives.
     */
    public final  int changedFlags;
    public final  String title;
    public final  Function onAction;
    public final  Object content;
    public final  boolean enabled;
    /**
     * Kind 0 captures the arguments of UpdateStatusScreen, with payload holding the GpsData and
     * content the String.
     */
    public ComposableRenderer(boolean enabled, List items, String title, GpsData gpsData, String content, Function2 callback, Function0 onAction, Modifier modifier, int changedFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.items = items;
        this.title = title;
        this.payload = gpsData;
        this.content = content;
        this.callback = callback;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 captures the arguments of uploadPodScreen, and here content holds the PodUploadResult
     * while payload holds the Function3.
     */
    public ComposableRenderer(boolean enabled, List items, PodUploadResult podUploadResult, String title, Function3 composeFunction, Function0 onAction, Function0 callback, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.items = items;
        this.content = podUploadResult;
        this.title = title;
        this.payload = composeFunction;
        this.onAction = onAction;
        this.callback = callback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
    /**
     * Kind 2 stores the arguments of SearchAndCategoryCard and has no Modifier. The modifier field
     * holds onSelect, callback holds the selected Integer and content holds onQueryChange.
     */
    public ComposableRenderer(String title, Function1 onQueryChange, Function0 onAction, Function0 onSecondAction, List items, Integer selected, Function1 onSelect, boolean enabled, int changedFlags) {
        this.kind =2 ;
        this.title = title;
        this.content = onQueryChange;
        this.onAction = onAction;
        this.payload = onSecondAction;
        this.items = items;
        this.callback = selected;
        this.modifier = onSelect;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }
    /**
     * Kind 3 is for locationViewScreen and stores the h_2 argument in onAction.
     */
    public ComposableRenderer(boolean enabled, BusinessLocation businessLocation,
                       List locations, String title,
                       Function1 onPlaceAdd,
                       Function1 onPhoneClick,
                       h_2 animatedContentContent, Modifier modifier, int changedFlags) {
        this.kind =3 ;
        this.enabled =enabled;
        this.content = businessLocation;
        this.items = locations;
        this.title = title;
        this.payload = onPlaceAdd;
        this.callback = onPhoneClick;
        this.onAction = animatedContentContent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 4 is handled by the default branch of invoke and keeps isDialogOpen in enabled and
     * locationQuery in title.
     */
    public ComposableRenderer(List places, String locationQuery, boolean isDialogOpen, Function0 onDialogToggle,
                       Function1 onCategorySelect, Function1 onPlaceSelect,
                       Function0 onReload, Modifier modifier,int changedflags) {
        this.kind =4 ;
        this.items =places;
        this.title = locationQuery;
        this.enabled =isDialogOpen;
        this.onAction =onDialogToggle;
        this.content =onCategorySelect;
        this.payload = onPlaceSelect;
        this.callback = onReload;
        this.modifier = modifier;
        this.changedFlags = changedflags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
       switch (this.kind) {
           case 0: {
               Object payload = this.payload;
               Object content = this.content;
               Object callback = this.callback;
               Object action = this.onAction;
               Object modifier = this.modifier;
               // The changed argument is unboxed on the next line, but its value is never used.
               Composer composer = (Composer) composerArg;
               ((Integer) changed).intValue();
               // The lowest bit is ORed into the stored flags before updateChangedFlags; with
               // changedFlags 4, for example, the value passed in is 5.
               UpdateStatusScreenKt.UpdateStatusScreen(this.enabled, this.items, this.title, (GpsData) payload, (String) content, (Function2) callback, (Function0) action, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
               break;
           }

           case 1: {
               List list = this.items;
               Object result = this.content;
               Object title = this.title;
               Object composeFn = this.payload;
               Object onImageLater = this.onAction;
               Object secondAction = this.callback;
               Object modifier = this.modifier;
               Composer composer = (Composer) composerArg;
               ((Integer) changed).intValue();
               UploadPodScreenKt.uploadPodScreen(this.enabled, list, (PodUploadResult) result,
                       (String) title, (Function3) composeFn, (Function0) onImageLater,
                       (Function0) secondAction, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
               break;
           }

           // The local names differ from what the fields hold. query is the onQueryChange
           // function, onSelect is onSecondAction, resId is the selected Integer and onItemSelect
           // is the onSelect function.
           case 2: {
               String title = this.title;
               Object query = this.content;
               Object onToggle = this.onAction;
               Object onSelect = this.payload;
               List list = this.items;
               Object resId = this.callback;
               Object onItemSelect = this.modifier;
               boolean enabled = this.enabled;
               Composer composer = (Composer) composerArg;
               ((Integer) changed).intValue();
               DiscoveryScreenKt.SearchAndCategoryCard(title, (Function1) query,
                       (Function0) onToggle, (Function0) onSelect, list,
                       (Integer) resId, (Function1) onItemSelect, enabled, composer,
                       RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
               break;
           }

           case 3: {
               BusinessLocation place = (BusinessLocation) this.content;
               Object onPlaceAdd = this.payload;
               Object onPhoneClick = this.callback;
               Object animatedContent = this.onAction;
               Object modifier = this.modifier;
               Composer composer = (Composer) composerArg;
               ((Integer) changed).intValue();
               LocationViewScreenKt.locationViewScreen(this.enabled, place, this.items,
                       this.title, (Function1) onPlaceAdd, (Function1) onPhoneClick,
                       (h_2) animatedContent, (Modifier) modifier, composer,
                       RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
               break;
           }
           // Only kind 4 reaches this branch, since no constructor sets any other value. The
           // Modifier comes from the modifier field even though the local is named retry.
           default: {
               Function0 locationEnable = (Function0) this.onAction;
               Function1 show = (Function1) this.content;
               Function1 search = (Function1) this.payload;
               Function0 permission = (Function0) this.callback;
               Modifier retry = (Modifier) this.modifier;
               Composer composer = (Composer) composerArg;
               ((Integer) changed).intValue();
               HomeScreenKt.dashboardMerchantSheet(this.items, this.title, this.enabled, locationEnable,
                       show, search, permission, retry, composer,
                       RecomposeScopeImplKt.updateChangedFlags(changedFlags| 1));
               break;
           }
       }
        return Unit.INSTANCE;
    }

}
