package com.ralvevio.driverapp;

import activity.ComponentActivity;
import activity.DarkModeDetector;
import activity.EdgeToEdge;
import activity.EdgeToEdgeApi26;
import activity.EdgeToEdgeApi28;
import activity.EdgeToEdgeApi29;
import activity.EdgeToEdgeApi30;
import activity.EdgeToEdgeBase;
import activity.SystemBarStyle;
import activitycompose.ActivityContent;
import activityresult.ResultLauncher;
import app.network.call.DriverApiClient;
import compat.PermissionChecker;
import app.core.MultiRoleHolder;
import helpers.ThrowingHelpers;
import app.inappupdate.Dispatcher;
import app.inappupdate.InAppUpdater;
import app.inappupdate.UpdateResultHandler;
import listeners.FailureListener;
import result.CreateOrderAction;
import session.AppDependencies;
import systembars.EdgeToEdgeImpl;
import ui.ActivityCallback;
import ui.NavHostContent;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import androidx.fragment.app.z0_2;
import androidx.lifecycle.t0_2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.g_2;
import com.ralvevio.driverapp.data.network.DriverApiService;
import com.ralvevio.driverapp.data.network.NetworkClient;

import java.util.Objects;

@StabilityInferred(parameters = 0)
public final class MainActivity extends ComponentActivity {
    public final ResultLauncher permissionLauncher = registerForActivityResult(new z0_2(5), new ThrowingHelpers());
    public final MutableIntState deepLinkCounter = SnapshotIntStateKt.mutableIntStateOf(0);
    public final CreateOrderAction updateManagerLazy = new CreateOrderAction(new ActivityCallback(this, 1));

    public MainActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge system bars, using the implementation for the running API level
        DarkModeDetector darkModeDetector = DarkModeDetector.INSTANCE;
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, darkModeDetector);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(EdgeToEdge.DEFAULT_LIGHT_SCRIM, EdgeToEdge.DEFAULT_DARK_SCRIM, darkModeDetector);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        boolean statusBarDark = (Boolean) darkModeDetector.invoke(resources);
        Resources resources2 = decorView.getResources();
        boolean navigationBarDark = (Boolean) darkModeDetector.invoke(resources2);
        EdgeToEdgeImpl edgeToEdge;
        // The implementation is chosen by the highest API level the device satisfies, checked from
        // newest down.
        if (Build.VERSION.SDK_INT >= 30) {
            edgeToEdge = new EdgeToEdgeApi30();
        } else if (Build.VERSION.SDK_INT >= 29) {
            edgeToEdge = new EdgeToEdgeApi29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            edgeToEdge = new EdgeToEdgeApi28();
        } else if (Build.VERSION.SDK_INT >= 26) {
            edgeToEdge = new EdgeToEdgeApi26();
        } else {
            edgeToEdge = new EdgeToEdgeBase();
        }
        Window window = getWindow();
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        edgeToEdge.adjustWindow(getWindow());

        // The window is configured before super.onCreate runs.
        super.onCreate(savedInstanceState);

        // Notification channels and NotificationChannel exist only from API 26. The channel is
        // created only when the lookup finds none, so relaunches do not rebuild it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Object systemService = getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationManager nm =
                    systemService instanceof NotificationManager ? (NotificationManager) systemService : null;

            if (nm != null && g_2.z(nm) == null) {
                g_2.q();
                NotificationChannel ch = g_2.y();
                g_2.B(ch);
                nm.createNotificationChannel(ch);
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33. Earlier versions need no
        // request. The prompt is shown only while it is not granted.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.checkSelfPermission(
                    this,
                    "android.permission.POST_NOTIFICATIONS"
            ) != PackageManager.PERMISSION_GRANTED) {

                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }

        ((InAppUpdater) updateManagerLazy.getValue()).callback = new ActivityCallback(this, 0);
        // Any failure in the update check is logged and skipped, so startup continues without it.
        // The listener registered here is removed in onDestroy.
        InAppUpdater updater = (InAppUpdater) updateManagerLazy.getValue();
        try {
            updater.updateManager().registerListener(updater.installStateListener);
            Task task = updater.updateManager().getAppUpdateInfo();
            UpdateResultHandler resultHandler = new UpdateResultHandler(updater, 0);
            task.addOnSuccessListener(new Dispatcher(resultHandler, 0)).addOnFailureListener(new FailureListener(21));
        } catch (Throwable e) {
            Log.d("InAppUpdater", "Update check skipped: " + e.getMessage());
        }

        // Throws at once if the application context is null.
        AppDependencies deps = new AppDependencies(Objects.requireNonNull(getApplicationContext()));

        DriverApiService driverApi = NetworkClient.INSTANCE.createDriverApi(deps);
        MultiRoleHolder multiRoleHolder = new MultiRoleHolder(driverApi, deps);

        // All six clients share the one driverApi instance created above.
        DriverApiClient driverBids = new DriverApiClient(driverApi);
        DriverApiClient driverOnboarding = new DriverApiClient(driverApi);
        DriverApiClient driverProfile = new DriverApiClient(driverApi);
        DriverApiClient driverTrips = new DriverApiClient(driverApi);
        DriverApiClient driverVault = new DriverApiClient(driverApi);
        DriverApiClient driverWallet = new DriverApiClient(driverApi);

        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1018374135, true,
                new NavHostContent(multiRoleHolder, driverBids, driverOnboarding, driverProfile, driverTrips,
                        driverVault, driverApi, driverWallet, this, 0));

        // Reuse an existing ComposeView if one is already the content root
        View contentView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = contentView instanceof ComposeView ? (ComposeView) contentView : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View rootView = getWindow().getDecorView();
            // Each owner tag is set on the decor view only when the lookup finds none, so an owner
            // already present is kept.
            if (t0_2.f(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (t0_2.g(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (com.google.android.play.core.appupdate.b_2.h(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView, ActivityContent.DEFAULT_LAYOUT_PARAMS);
        }
    }

    @Override
    public final void onDestroy() {
        InAppUpdater updater = (InAppUpdater) updateManagerLazy.getValue();
        try {
            // Exceptions are swallowed so that super.onDestroy always runs.
            updater.updateManager().unregisterListener(updater.installStateListener);
        } catch (Throwable ignored) {
        }

        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see this intent rather than the one that launched the activity.
        setIntent(intent);

        if (intent.hasExtra("deep_link_route")) {
            // A counter is used instead of a flag, so the same deep link arriving twice still
            // changes the observed state value.
            deepLinkCounter.setIntValue(deepLinkCounter.getIntValue() + 1);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        InAppUpdater updater = (InAppUpdater) updateManagerLazy.getValue();
        try {
            // The update state is queried again on every resume with handler mode 1. No failure
            // listener is attached, and thrown errors are ignored.
            Task task = updater.updateManager().getAppUpdateInfo();
            UpdateResultHandler resultHandler = new UpdateResultHandler(updater, 1);
            task.addOnSuccessListener(new Dispatcher(resultHandler, 1));
        } catch (Throwable ignored) {
        }

    }
}
