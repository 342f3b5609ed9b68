/*
 * Single Compose activity: onCreate turns on edge-to-edge drawing, makes sure the notification
 * channel and notification permission exist, starts an in-app update check, and builds one
 * DriverApiService shared by a MultiRoleHolder and six DriverApiClient objects. These are passed
 * to a NavHostContent, which becomes the window's ComposeView content. The lazily built
 * InAppUpdater is used in a fixed order: its listener is registered in onCreate, update info is
 * queried again on each onResume, and the listener is removed in onDestroy. A new intent replaces
 * the activity's intent and bumps a counter when it carries a deep_link_route extra.
 */
package com.ralvevio.driverapp;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.network.call.DriverApiClient;
import androidx.core.content.ContextCompat;
import app.core.MultiRoleHolder;
import app.inappupdate.InAppUpdater;
import app.inappupdate.UpdateResultHandler;
import app.support.Preconditions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import session.AppDependencies;
import ui.ActivityCallback;
import ui.NavHostContent;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.google.android.gms.tasks.Task;
import com.ralvevio.driverapp.data.network.DriverApiService;
import com.ralvevio.driverapp.data.network.NetworkClient;

import java.util.Objects;

@StabilityInferred(parameters = 0)
public final class MainActivity extends ComponentActivity {
    /**
     * Registered in a field initializer because AndroidX requires registration before the activity
     * is STARTED; the result callback is empty, so nothing here acts on a denial.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });
    /**
     * Snapshot state that counts new intents carrying deep_link_route; onNewIntent is its only
     * writer in this class.
     */
    public final MutableIntState deepLinkCounter = SnapshotIntStateKt.mutableIntStateOf(0);
    /**
     * The InAppUpdater is built on the first getValue, which happens in onCreate; onResume and
     * onDestroy reuse that same instance.
     */
    public final Lazy updateManagerLazy = LazyKt.lazy(new ActivityCallback(this, 1));

    public MainActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge system bars, using the implementation for the running API level
        SystemBarStyle statusBarStyle = SystemBarStyle.Companion.auto(0, 0);
        SystemBarStyle navigationBarStyle = SystemBarStyle.Companion.auto(EdgeToEdge.getDefaultLightScrim(), EdgeToEdge.getDefaultDarkScrim());
        // EdgeToEdge picks the implementation for the highest API level the device satisfies.
        EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);

        super.onCreate(savedInstanceState);

        // Notification channels exist from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Object systemService = getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationManager nm =
                    systemService instanceof NotificationManager ? (NotificationManager) systemService : null;

            // The channel is created only when none with this id exists, so an existing channel is
            // left alone; a null or non-NotificationManager service skips creation.
            if (nm != null && nm.getNotificationChannel(getString(R.string.notification_channel_id)) == null) {
                NotificationChannel ch = new NotificationChannel(getString(R.string.notification_channel_id),
                        getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
                ch.setDescription(getString(R.string.notification_channel_description));
                nm.createNotificationChannel(ch);
            }
        }

        // POST_NOTIFICATIONS is a runtime permission from API 33, and it is requested only while
        // not yet granted.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.POST_NOTIFICATIONS"
            ) != PackageManager.PERMISSION_GRANTED) {

                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }

        ((InAppUpdater) updateManagerLazy.getValue()).callback = new ActivityCallback(this, 0);
        // The callback is assigned before the listener is registered and the query is started.
        InAppUpdater updater = (InAppUpdater) updateManagerLazy.getValue();
        // Any Throwable from the update service is only logged, and startup continues without an
        // update check.
        try {
            updater.updateManager().registerListener(updater.installStateListener);
            Task task = updater.updateManager().getAppUpdateInfo();
            UpdateResultHandler resultHandler = new UpdateResultHandler(updater, 0);
            task.addOnSuccessListener(resultHandler::invoke).addOnFailureListener(new Preconditions(21));
        } catch (Throwable e) {
            Log.d("InAppUpdater", "Update check skipped: " + e.getMessage());
        }

        // Built from the application context, so the dependencies do not hold this activity; a
        // null context throws NullPointerException here.
        AppDependencies deps = new AppDependencies(Objects.requireNonNull(getApplicationContext()));

        // One service backs the holder and all six clients, which are separate DriverApiClient
        // objects over it.
        DriverApiService driverApi = NetworkClient.INSTANCE.createDriverApi(deps);
        MultiRoleHolder multiRoleHolder = new MultiRoleHolder(driverApi, deps);

        DriverApiClient driverBids = new DriverApiClient(driverApi);
        DriverApiClient driverOnboarding = new DriverApiClient(driverApi);
        DriverApiClient driverProfile = new DriverApiClient(driverApi);
        DriverApiClient driverTrips = new DriverApiClient(driverApi);
        DriverApiClient driverVault = new DriverApiClient(driverApi);
        DriverApiClient driverWallet = new DriverApiClient(driverApi);

        // The content receives every client, the service itself and this activity.
        Function2 content = ComposableLambdaKt.composableLambdaInstance(-1018374135, true,
                new NavHostContent(multiRoleHolder, driverBids, driverOnboarding, driverProfile, driverTrips,
                        driverVault, driverApi, driverWallet, this, 0));

        // Reuse an existing ComposeView if one is already the content root
        View contentView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = contentView instanceof ComposeView ? (ComposeView) contentView : null;
        // If the first child of android.R.id.content is already a ComposeView, it only gets the
        // new content; otherwise a new view is created and attached.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View rootView = getWindow().getDecorView();
            // ComposeView looks up the lifecycle, ViewModelStore and SavedStateRegistry owners in
            // its view tree when it attaches. Each is tagged on the decor view only if none is set
            // yet, and this happens before setContentView attaches the view.
            if (ViewTreeLifecycleOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public final void onDestroy() {
        // Removes the listener that onCreate registered; any failure is swallowed so that
        // super.onDestroy still runs.
        InAppUpdater updater = (InAppUpdater) updateManagerLazy.getValue();
        try {
            updater.updateManager().unregisterListener(updater.installStateListener);
        } catch (Throwable ignored) {
        }

        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return this intent instead of the one that started the activity.
        setIntent(intent);

        if (intent.hasExtra("deep_link_route")) {
            // Each qualifying intent adds one (0, then 1, then 2), so the same route arriving
            // twice still changes the value.
            deepLinkCounter.setIntValue(deepLinkCounter.getIntValue() + 1);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each resume queries update info again and hands a success to an UpdateResultHandler
        // built with 1; there is no failure listener, and a throw here is ignored.
        InAppUpdater updater = (InAppUpdater) updateManagerLazy.getValue();
        try {
            Task task = updater.updateManager().getAppUpdateInfo();
            UpdateResultHandler resultHandler = new UpdateResultHandler(updater, 1);
            task.addOnSuccessListener(resultHandler::invoke);
        } catch (Throwable ignored) {
        }

    }
}
