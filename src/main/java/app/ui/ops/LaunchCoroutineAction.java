/*
 * No-argument action that starts the current-location loader in a new coroutine. Each invoke
 * launches on the captured scope and returns at once without waiting. The loader receives the
 * context, the result launcher and the nine state holders, so it can write its results into them.
 * The returned Job is discarded, so a load can be cancelled only through the scope.
 */
package app.ui.ops;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LaunchCoroutineAction implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final ActivityResultLauncher host;
    public final MutableState nameState;
    public final MutableState regionState;
    public final MutableState cityState;
    public final MutableState tokenState;
    public final MutableState ratingState;
    public final MutableState sessionState;
    public final MutableState pinState;
    public final MutableState flagState;

    /**
     * Stores references only: the state holders stay shared with whoever created them, so the
     * loader's writes reach the composables that read those states.
     */
    public LaunchCoroutineAction(CoroutineScope scope, Context context, ActivityResultLauncher host, MutableState nameState, MutableState regionState, MutableState cityState, MutableState tokenState, MutableState ratingState, MutableState sessionState, MutableState pinState, MutableState flagState) {
        this.scope = scope;
        this.context = context;
        this.host = host;
        this.nameState = nameState;
        this.regionState = regionState;
        this.cityState = cityState;
        this.tokenState = tokenState;
        this.ratingState = ratingState;
        this.sessionState = sessionState;
        this.pinState = pinState;
        this.flagState = flagState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the coroutine right away. Calling invoke twice starts
        // two independent loads.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CurrentLocationLoaderKt.CurrentLocationLoader(this.context, this.host, this.nameState, this.regionState, this.cityState, this.tokenState, this.ratingState, this.sessionState, this.pinState, this.flagState, continuation));
        return Unit.INSTANCE;
    }
}
