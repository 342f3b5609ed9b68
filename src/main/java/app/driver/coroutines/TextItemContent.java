/*
 * Runs one of several short tasks as a coroutine body, picked by stateCase: resetting or
 * refreshing view models, selecting a route, launching LoadDataJob or LoadDetailsContinuation in a
 * view model's scope, reading a picked document into bytes, and pruning or filling Compose state.
 * Callers go through invoke, which clones this instance through create with the same subject and
 * extra plus the new continuation, then runs invokeSuspend on the clone with Unit. No body
 * suspends: each returns at once or throws, and every throwable leaves invokeSuspend unchanged.
 */
package app.driver.coroutines;

import app.ui.trips.LoadDataJob;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.obsato.ProviderWalletViewModel;
import app.mapui.HomeScreenKt;
import app.mapui.ListingItem;
import app.mapui.MerchantMapPoint;
import app.ui.ops.ActiveRouteComposables;
import app.ui.ops.CartOrderGroup;
import app.ui.ops.CartScreenKt;
import app.ui.ops.OrderHistoryViewModel;
import app.ui.ops.RouteActionContinuation;
import coil.decode.BitmapFactoryDecoder;

import com.ralvevio.driverapp.domain.model.BusinessLocation;
import com.ralvevio.driverapp.domain.model.DriverProfile;

import melvolin.MelvoLinController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import ui.discovery.LoadDetailsContinuation;
import ui.discovery.ServicesViewModel;
import ui.fuelnetwork.WalletViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * One class carries eleven coroutine bodies (case 0 is kept apart). stateCase picks the body in create, invoke and
 * invokeSuspend, and each case expects subject and extra of exactly the types cast in create.
 */
public final class TextItemContent extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the merged lambda bodies runs.
    public final int stateCase;

    // First captured value; for case 0 it is the coroutine scope set in create.
    public Object subject;

    // Second captured value.
    public final Object extra;

    /**
     * Passing 2 to SuspendLambda declares two parameters, matching Function2; stateCase, subject
     * and extra are set here and create only copies them into new instances.
     */
    public TextItemContent(Object subject, Object extra, Continuation completion, int stateCase) {
        super(2, completion);
        this.stateCase = stateCase;
        this.subject = subject;
        this.extra = extra;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The first argument is ignored, so the scope never reaches a body; each case casts
        // subject and extra to the types its body expects, so a value of the wrong type fails here
        // with ClassCastException before any work runs, while null passes the cast.
        switch (stateCase) {
        case 1:
            return new TextItemContent((ProviderWalletViewModel) subject,
                    (WalletViewModel) extra, continuation, 1);
        case 2:
            return new TextItemContent((OrderHistoryViewModel) subject,
                    (ServicesViewModel) extra, continuation, 2);
        case 3:
            return new TextItemContent((OrderHistoryViewModel) subject,
                    (Long) extra, continuation, 3);
        case 4:
            return new TextItemContent((MelvoLinController) subject,
                    (Long) extra, continuation, 4);
        case 5:
            return new TextItemContent((BusinessLocation) subject,
                    (ServicesViewModel) extra, continuation, 5);
        case 6:
            return new TextItemContent((Context) subject,
                    (Uri) extra, continuation, 6);
        case 7:
            return new TextItemContent((List) subject,
                    (MutableState) extra, continuation, 7);
        case 8:
            return new TextItemContent((String) subject,
                    (MutableState) extra, continuation, 8);
        case 9:
            return new TextItemContent((List) subject,
                    (SnapshotStateMap) extra, continuation, 9);
        case 10:
            return new TextItemContent((MutableState) subject,
                    (MutableState) extra, continuation, 10);
        // Any stateCase other than 1 to 10 is treated as case 11, including negative values.
        default:
            return new TextItemContent((DriverProfile) subject,
                    (MutableState) extra, continuation, 11);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every branch clones through create rather than running this instance, so the captured
        // values act as a template and each call gets its own state; scope must be a
        // CoroutineScope or null, or its cast throws. All but case 6 drop invokeSuspend's result
        // and return Unit.
        switch (stateCase) {
        case 1: {
            TextItemContent lambda = (TextItemContent) create((CoroutineScope) scope,
                    (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }
        case 2: {
            TextItemContent lambda = (TextItemContent) create((CoroutineScope) scope,
                    (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }
        case 3: {
            TextItemContent lambda = (TextItemContent) create((CoroutineScope) scope,
                    (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }
        case 4: {
            TextItemContent lambda = (TextItemContent) create((CoroutineScope) scope,
                    (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }
        case 5: {
            TextItemContent lambda = (TextItemContent) create((CoroutineScope) scope,
                    (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }
        // Case 6 returns invokeSuspend's own result, the Pair of document bytes and MIME type, so
        // the caller receives the data instead of Unit.
        case 6:
            return ((TextItemContent) create((CoroutineScope) scope,
                    (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        case 7: {
            TextItemContent lambda = (TextItemContent) create((CoroutineScope) scope,
                    (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }
        case 8: {
            TextItemContent lambda = (TextItemContent) create((CoroutineScope) scope,
                    (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }
        case 9: {
            TextItemContent lambda = (TextItemContent) create((CoroutineScope) scope,
                    (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }
        case 10: {
            TextItemContent lambda = (TextItemContent) create((CoroutineScope) scope,
                    (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }
        default: {
            TextItemContent lambda = (TextItemContent) create((CoroutineScope) scope,
                    (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            // Each case passes obj to throwOnFailure before doing its work; cases 7 to 9 only cast their
            // captured values before that call.
            switch (stateCase) {
            // Cases 1 and 2 call two view-model methods in sequence; if the first throws, the
            // second is skipped and the throwable propagates.
            case 1:
                ResultKt.throwOnFailure(obj);
                ((ProviderWalletViewModel) subject).reset();
                ((WalletViewModel) extra).reset();
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                ((OrderHistoryViewModel) subject).retryLoad();
                ((ServicesViewModel) extra).refresh();
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                OrderHistoryViewModel orderHistoryViewModel = (OrderHistoryViewModel) subject;
                // Unboxing extra throws NullPointerException if the captured route id is null; the
                // same holds for the order id in case 4.
                long routeId = (Long) extra;
                orderHistoryViewModel.selectRoute(routeId);
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                MelvoLinController melvoLinController = (MelvoLinController) subject;
                long orderId = (Long) extra;
                // launch starts LoadDataJob in the controller's viewModelScope with the default
                // start and no added context, passing the controller, the order id, null and 1;
                // this body does not wait for it and returns Unit.
                BuildersKt.launch(ViewModelKt.getViewModelScope(melvoLinController), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LoadDataJob(melvoLinController, orderId, null, 1));
                return unit;
            case 5:
                ResultKt.throwOnFailure(obj);
                BusinessLocation businessLocation = (BusinessLocation) subject;
                // A null location or a null merchant id skips the load and still returns Unit, so
                // the caller cannot tell that nothing was launched.
                if (businessLocation != null) {
                    Number merchantId = businessLocation.getMerchantId();
                    if (merchantId != null) {
                        ServicesViewModel servicesViewModel = (ServicesViewModel) extra;
                        // longValue accepts any Number that getMerchantId returns, e.g. an Integer
                        // 42 becomes 42L before it is passed to LoadDetailsContinuation.
                        long merchantIdValue = merchantId.longValue();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(servicesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new LoadDetailsContinuation(servicesViewModel, merchantIdValue, null, 1));
                    }
                }
                return unit;
            case 6:
                ResultKt.throwOnFailure(obj);
                Context context = (Context) subject;
                // getType returns null when the resolver cannot tell the type, which ends at the
                // "Unknown document type" throw at the bottom of this case.
                String type = context.getContentResolver().getType((Uri) extra);
                if (type != null) {
                    // contains compares exact strings, so variants such as "image/jpg" or
                    // upper-case types are rejected.
                    Collection collection = CollectionsKt.listOf(new String[] {
                        "application/pdf", "image/jpeg", "image/png"
                    });
                    // Only PDF, JPEG and PNG pass; any other type throws "Failed
                    // requirement.".
                    if (collection.contains(type)) {
                        // A null stream skips the read and ends at the "Cannot open document"
                        // throw.
                        InputStream openInputStream = context.getContentResolver()
                                .openInputStream((Uri) extra);
                        if (openInputStream != null) {
                            byte[] byteArray = null;
                            try {
                                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                // The size check runs before each write, so the buffer never grows
                                // past 5242880 bytes (5 × 1024 × 1024): a file of exactly 5242880
                                // bytes passes, while with 5242000 bytes buffered a further read
                                // of 8192 gives 5250192 and throws, and the stream is then closed
                                // through closeFinally.
                                byte[] buffer = new byte[8192];
                                while (true) {
                                    int read = openInputStream.read(buffer);
                                    // A negative count marks the end of the stream and ends the
                                    // loop.
                                    if (read < 0) {
                                        break;
                                    }
                                    // Documents are limited to 5 MB.
                                    if (outputStream.size() + read > 5242880) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                    outputStream.write(buffer, 0, read);
                                }
                                byteArray = outputStream.toByteArray();
                            } catch (Throwable th) {
                                // On any failure the stream and the throwable go to closeFinally and
                                // the throwable is rethrown; the plain close below runs only after
                                // a full read.
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(openInputStream, th);
                                }
                            }
                            openInputStream.close();
                            if (byteArray != null) {
                                // The bytes are returned together with their MIME type; every
                                // failure path in this case throws.
                                return new Pair(byteArray, type);
                            }
                        }
                        // Reached when openInputStream returned null.
                        throw new IllegalStateException("Cannot open document");
                    }
                    throw new IllegalArgumentException("Failed requirement.");
                }
                throw new IllegalStateException("Unknown document type");
            case 7:
                MutableState mutableState = (MutableState) extra;
                ResultKt.throwOnFailure(obj);
                List list = (List) subject;
                // collectionSizeOrDefault uses the list's size as the initial capacity, since a
                // List is a Collection; the 10 applies only to iterables that are not collections.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // The card ids are gathered into a Set; e.g. cards with ids 3 and 7 give
                        // {3, 7}, so a selected item with id 5 is cleared and one with id 7 is
                        // kept.
                        Set<? extends Long> set = CollectionsKt.toSet(arrayList);
                        // A null selection leaves the state alone; the id is boxed to Long so
                        // contains compares it with the set's Long elements by value.
                        if ((ListingItem) mutableState.getValue() != null) {
                            ListingItem listingItem = (ListingItem) mutableState.getValue();
                            Long value = null;
                            if (listingItem != null) {
                                value = new Long(listingItem.getId());
                            }
                            // Clear the selection when it is no longer in the list.
                            if (!CollectionsKt.contains(set, value)) {
                                mutableState.setValue(null);
                            }
                        }
                        return unit;
                    }
                    // Each element must be a MerchantMapPoint or the cast throws
                    // ClassCastException; only its card's id is kept.
                    arrayList.add(new Long(((MerchantMapPoint) it.next()).card.getId()));
                }
            case 8:
                String str = (String) subject;
                ResultKt.throwOnFailure(obj);
                MutableState mutableState2 = (MutableState) extra;
                // Fills the state from subject only when the state is blank and subject is not, so
                // existing text is never overwritten: state "" with subject "abc" becomes "abc",
                // while state "x", or subject "  ", leaves it unchanged.
                if (StringsKt.isBlank((String) mutableState2.getValue()) && !StringsKt.isBlank(str)) {
                    mutableState2.setValue(str);
                }
                return unit;
            case 9:
                SnapshotStateMap snapshotStateMap = (SnapshotStateMap) extra;
                ResultKt.throwOnFailure(obj);
                List list2 = (List) subject;
                // Keeps the map's keys in step with the group keys in subject while preserving
                // existing values: e.g. map {a:"x", b:"y"} with groups keyed b and c ends as
                // {b:"y", c:""}.
                ArrayList drivers = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    drivers.add(((CartOrderGroup) it2.next()).getKey());
                }
                Set<? extends String> merchantIds = CollectionsKt.toSet(drivers);
                Set<Object> keys = snapshotStateMap.keySet();
                // Keys to drop are collected first and removed afterwards so the map is not
                // changed while its keySet is being iterated.
                ArrayList toRemove = new ArrayList();
                for (Object key : (Iterable) keys) {
                    if (!merchantIds.contains((String) key)) toRemove.add(key);
                }
                for (Object key : toRemove) snapshotStateMap.remove((String) key);
                // A key that appears twice in the list is added once, since containsKey is true
                // after the first put.
                for (CartOrderGroup group : (Iterable<CartOrderGroup>) list2) {
                    if (!snapshotStateMap.containsKey(group.getKey())) snapshotStateMap.put(group.getKey(), "");
                }
                return unit;
            case 10:
                ResultKt.throwOnFailure(obj);
                // Only a false subject has an effect, setting extra to false; a true subject
                // leaves extra as it is, so this body never sets extra to true. A null value in
                // subject throws on unboxing.
                if (!((Boolean) ((MutableState) subject).getValue())
                        .booleanValue()) ((MutableState) extra).setValue(Boolean.FALSE);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                DriverProfile driverProfile = (DriverProfile) subject;
                // A null profile or a null or blank image url leaves extra unchanged; any url with
                // a non-blank character clears extra to null.
                String profileImageUrl = driverProfile != null ? driverProfile.getProfileImageUrl()
                        : null;
                if (profileImageUrl != null && !StringsKt.isBlank(profileImageUrl)) {
                    ((MutableState) extra).setValue(null);
                }
                return unit;
            }
        } catch (Throwable undeclared) {
            // rethrowUnchecked never returns; the throw only makes the catch block end in a throw
            // for Java's flow rules, and the original throwable propagates as it was.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at run time; with T inferred as
        // RuntimeException at the call site, a checked exception such as IOException from the
        // document read passes with no throws clause.
        throw (T) thrown;
    }
}
