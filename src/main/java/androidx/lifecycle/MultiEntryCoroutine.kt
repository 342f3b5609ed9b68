/*
 * Runs several unrelated coroutine bodies through one class. The variant chosen at construction
 * picks the body, and label records where that body resumes. The four slots first to fourth carry
 * each body's inputs and also keep its live locals across a suspension. create copies the inputs
 * into a fresh instance, and invoke runs that copy at once with Done.INSTANCE as the first result.
 * The bodies that change view-model state do it in compareAndSet retry loops, so a concurrent
 * update is re-read instead of overwritten.
 */
package androidx.lifecycle

import app.ui.nav.SuspendActionLambda
import android.content.Context
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import anim.SeekUpdateLambda
import async.CancellableCont
import async.DispatchPool
import async.Launchers
import async.ReadUriTask
import async.Scope
import base.Couple
import base.Done
import app.result.Failure
import base.Outcome
import channel.OverflowPolicy
import channel.Pipe
import coil.fetch.a_2
import collections.NoItems
import com.bumptech.glide.e_2
import com.google.android.play.core.appupdate.b_2
import com.google.firebase.inappmessaging.internal.n_2
import com.ralvevio.driverapp.domain.model.DashboardStats
import com.ralvevio.driverapp.domain.model.DrivingSession
import com.ralvevio.driverapp.domain.model.ProviderWalletKey
import app.ui.trips.TripActionContinuation
import app.driver.coroutines.AppEntryCoroutine
import cont.Callback
import cont.EmptyContext
import data.DriverRepository
import events.PermissionLauncher
import events.ProgressCollector
import events.ProgressGate
import flow.ChannelStream
import flow.CompletionStream
import flow.DistinctStream
import flow.FlowDefaults
import flow.ShareCommand
import flow.StartCommandLambda
import flow.StartPolicies
import flow.StartPolicy
import flow.StateCell
import flow.StateStream
import flow.Stream
import flow.Streams
import flow.TransformedStream
import functions.Fn2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.p_2
import lambdas.SuspendBlock
import markers.SuspendState
import nav.SceneState
import notice.NoticeState
import notice.NoticeViewModel
import app.ui.ops.ActiveRouteComposables
import route.DashboardLoadLambda
import route.DashboardUiState
import route.DashboardViewModel
import app.ui.ops.DeviceLocation
import app.ui.ops.LocationStopper
import app.ui.ops.OneShotLocationListener
import scheduling.IoPool
import service.HasSubscribersLambda
import service.TrackingStarter
import settings.SettingsState
import ui.settings.SettingsViewModel
import streams.OperatorStream
import sync.Gate
import task.TaskBody
import text.Strings
import tracking.ProgressSource
import wallet.WalletScreenState
import wallet.WalletViewModel

// Several suspend blocks share this class; `variant` selects the block and `label` its resume point.
class j0_2 : SuspendBlock, Fn2 {
    /**
     * The resume point within the selected body. 0 means a fresh start, and each body stores the
     * next value just before a call that may suspend, so that a later invokeSuspend skips the
     * finished steps. A value a body does not expect takes its "resume before invoke" path and
     * returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed for the life of the instance. Values 0 to 10 are matched one by one; any other value
     * runs the notice body in the else branch, and create turns it into 11.
     */
    @JvmField
    val variant: Int

    /**
     * Variants 2, 3, 6 and 10 receive the value passed to create here. Most bodies also reuse this
     * slot to keep a local alive across a suspension, for example the gate in variant 0 or the
     * stats outcome in variant 8.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds an input, but variants 0 and 8 overwrite it with spilled locals while they run, so its
     * content depends on label.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds an input, except in variant 8, which fills it with the history outcome before fetching
     * the active session.
     */
    @JvmField
    var third: Any? = null

    /**
     * The only slot that is read-only after construction. Each body casts it to the type it needs,
     * such as Gate, Float, Context or a view model.
     */
    @JvmField
    val fourth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Comparable<*>?,
        completion: Callback?,
        variant: Int,
    ) : super(2, completion) {
        // Used where first is itself an input (variants 4, 5 and 7). The Comparable parameter
        // accepts the Float, String and Uri values that create passes back in.
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Callback?,
        variant: Int,
    ) : super(2, completion) {
        // Leaves first null, so that create can place the incoming value there for the variants
        // that need it.
        this.variant = variant
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Variant 0 stores the gate in fourth and the body in third, which are the slots its first
     * step reads.
     */
    constructor(gate: Gate?, body: TaskBody?, completion: Callback?) : super(2, completion) {
        this.variant = 0
        this.fourth = gate
        this.third = body
    }

    /**
     * Variant 8 needs only the dashboard view model. The other three slots start null and serve as
     * spill storage while the data loads.
     */
    constructor(viewModel: DashboardViewModel?, completion: Callback?) : super(2, completion) {
        this.variant = 8
        this.fourth = viewModel
    }

    /**
     * Builds the instance that actually runs. It copies this instance's inputs, and for variants
     * 2, 3, 6 and 10 it also stores value in first. Any variant not listed becomes 11.
     */
    override fun create(value: Any?, completion: Callback?): Callback {
        when (variant) {
            0 -> return j0_2(fourth as Gate?, third as TaskBody?, completion)
            1 -> return j0_2(second, third, fourth, completion, 1)
            2 -> {
                val block = j0_2(second, third, fourth, completion, 2)
                block.first = value
                return block
            }
            3 -> {
                val block = j0_2(second, third, fourth, completion, 3)
                block.first = value
                return block
            }
            // Casts fourth back to the narrow type the six-argument constructor expects. A slot
            // holding another type would fail here with ClassCastException.
            4 -> return j0_2(first, second, third, fourth as Float?, completion, 4)
            5 -> return j0_2(first, second, third, fourth as String?, completion, 5)
            6 -> {
                val block = j0_2(second, third, fourth, completion, 6)
                block.first = value
                return block
            }
            7 -> return j0_2(first, second, third, fourth as Uri?, completion, 7)
            8 -> return j0_2(fourth as DashboardViewModel?, completion)
            9 -> return j0_2(second, third, fourth, completion, 9)
            10 -> {
                val block = j0_2(second, third, fourth, completion, 10)
                block.first = value
                return block
            }
            else -> return j0_2(second, third, fourth, completion, 11)
        }
    }

    /**
     * Starting point when the block is called as a two-argument function. Variant 3 expects a
     * ShareCommand as p1 and every other variant a Scope, and p2 is the completion. The copy runs
     * with label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            3 -> (create(p1 as ShareCommand?, p2 as Callback?) as j0_2).invokeSuspend(Done.INSTANCE)
            else -> (create(p1 as Scope?, p2 as Callback?) as j0_2).invokeSuspend(Done.INSTANCE)
        }
    }

    /**
     * When a callee suspends, the body returns COROUTINE_SUSPENDED after storing label and the
     * needed locals. A later call with that callee's result re-enters at the stored point.
     * Otherwise it returns Done.INSTANCE or a passed-on result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = Done.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (variant) {
            // Holds the gate while body runs inside a nested coroutineScope through
            // TripActionContinuation. The gate is released after that scoped run completes or
            // throws, on the direct path and on the resumed path alike.
            0 -> {
                val gate: Gate
                val body: TaskBody?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            // Resumed after the scoped run: the gate saved in first is released
                            // whether the result check passes or throws.
                            val held = first as Gate
                            try {
                                b_2.o(result)
                            } catch (e: Throwable) {
                                held.release(null)
                                throw e
                            }
                            held.release(null)
                            return unit
                        }
                        n_2.v("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after acquire suspended: body and gate are read back from the slots
                    // where the fresh path spilled them.
                    body = second as TaskBody?
                    gate = first as Gate
                    b_2.o(result)
                } else {
                    b_2.o(result)
                    val lock = fourth as Gate
                    body = third as TaskBody?
                    first = lock
                    second = body
                    label = 1
                    if (lock.acquire(this) === suspended) {
                        return suspended
                    }
                    gate = lock
                }
                try {
                    val action = TripActionContinuation(body, null, 2)
                    first = gate
                    // body is no longer needed once the action has been built, so second is
                    // cleared while first keeps the gate for the release at label 2.
                    second = null
                    label = 2
                    if (Launchers.coroutineScope(action, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    gate.release(null)
                    throw e
                }
                gate.release(null)
                return unit
            }
            // Hands the action a progress stream built over the source's channel, then checks
            // afterwards that the collector ran. A disabled ProgressGate returns before any stream
            // is built.
            1 -> {
                val collected: c0_2
                if (label != 0) {
                    if (label != 1) {
                        n_2.v("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collected = first as c0_2
                    b_2.o(result)
                } else {
                    b_2.o(result)
                    if (!(second as ProgressGate).enabled) {
                        return unit
                    }
                    collected = c0_2()
                    val action = third as Fn2
                    val channel = (fourth as ProgressSource).channel as Pipe?
                    val channelStream = ChannelStream(channel, true)
                    // collected is shared with ProgressCollector, and its h field is what decides
                    // the outcome once the action has finished.
                    val collector = ProgressCollector(collected, null, 0)
                    val progress = CompletionStream(channelStream, collector)
                    first = collected
                    label = 1
                    if (action.invoke(progress, this) === suspended) {
                        return suspended
                    }
                }
                // h is read only after the action returns or resumes. When it is still false, the
                // body takes the "You must collect the progress flow" path and returns null.
                if (collected.h) {
                    return unit
                }
                n_2.v("You must collect the progress flow")
                return null
            }
            // Only when the settings state has autoStart does this body do anything. It then marks
            // tracking enabled, launches the dashboard load, and starts tracking with the given
            // Context.
            2 -> {
                val viewModel = second as DashboardViewModel?
                if (label != 0) {
                    if (label == 1) {
                        // A failed start of tracking is ignored.
                        try {
                            b_2.o(result)
                        } catch (e: Throwable) {
                        }
                    } else {
                        n_2.v("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    b_2.o(result)
                    if (((third as State<*>).value as SettingsState).autoStart) {
                        DashboardViewModel.onTrackingEnabled(viewModel)
                        // The load runs in a separately launched job, so starting tracking does
                        // not wait for it.
                        Launchers.launch(t0_2.i(viewModel), null, DashboardLoadLambda(viewModel, null, 1), 3)
                        val context = fourth as Context?
                        try {
                            val starter = TrackingStarter.INSTANCE
                            // Nothing has to survive the suspension, so first is cleared.
                            first = null
                            label = 1
                            if (starter.start(context, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                        }
                    }
                }
                return unit
            }
            // Handles one ShareCommand for the sharing body of variant 4. Ordinal 0 collects
            // upstream into target, ordinal 1 returns at once, and ordinal 2 puts the initial
            // value into target. Any other ordinal goes to a_2.a() and ends with null.
            3 -> {
                val target = third as StateCell
                if (label != 0) {
                    if (label == 1) {
                        b_2.o(result)
                        return unit
                    }
                    n_2.v("call to 'resume' before 'invoke' with coroutine")
                } else {
                    b_2.o(result)
                    val ordinal = (first as ShareCommand).ordinal
                    if (ordinal == 0) {
                        val upstream = second as Stream
                        label = 1
                        if (upstream.collect(target, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    if (ordinal == 1) {
                        return unit
                    }
                    if (ordinal == 2) {
                        val initial = fourth as Float?
                        if ((initial as Any?) === Streams.emptyMarker) {
                            target.resetCache()
                            throw NullPointerException()
                        }
                        target.put(initial)
                        return unit
                    }
                    a_2.a()
                }
                return null
            }
            // Feeds upstream into target according to the start policy. EAGER collects right away.
            // LAZY waits for the subscriber counts to pass HasSubscribersLambda and then collects.
            // Any other policy turns the counts into a command stream, and variant 3 handles each
            // command through collectLatest.
            4 -> {
                val marker = Streams.defaultMarker
                val upstream = second as Stream
                val target = third as StateCell
                if (label != 0) {
                    if (label == 1) {
                        b_2.o(result)
                        return unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            n_2.v("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        b_2.o(result)
                        return unit
                    }
                    b_2.o(result)
                } else {
                    b_2.o(result)
                    val policy = first as StartPolicy?
                    if (policy === StartPolicies.EAGER) {
                        label = 1
                        if (upstream.collect(target, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // The policy's StartCommandLambda is driven by target's subscriber counts
                    // through an OperatorStream with a SUSPEND overflow policy. The result is
                    // transformed by SuspendActionLambda and then made distinct by defaultMarker
                    // unless it is already a StateStream.
                    if (policy !== StartPolicies.LAZY) {
                        val counts = target.subscriberCount()
                        val commands = StartCommandLambda(policy, null)
                        FlowDefaults.defaultBuffer
                        val overflow = OverflowPolicy.SUSPEND
                        val context = EmptyContext.INSTANCE
                        val operator = OperatorStream(commands, counts, context, -2, overflow)
                        val step = SuspendActionLambda(2, null)
                        var commandStream: Stream = TransformedStream(operator, step, 1)
                        if (commandStream !is StateStream) {
                            commandStream = DistinctStream(commandStream, marker)
                        }
                        // The second check reuses commandStream when it is already a
                        // DistinctStream with the same marker, so the wrapping from the step above
                        // is not doubled.
                        if (commandStream !is StateStream) {
                            val distinct =
                                if (commandStream is DistinctStream && commandStream.equality === marker) {
                                    commandStream
                                } else {
                                    DistinctStream(commandStream, marker)
                                }
                            commandStream = distinct
                        }
                        val initial = fourth as Float?
                        val onCommand = j0_2(upstream, target, initial, null, 3)
                        // Labels 3 and 4 share one resume path that only checks the result and
                        // returns Done.INSTANCE.
                        label = 4
                        if (Streams.collectLatest(commandStream, onCommand, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    // LAZY policy: suspends until the first subscriber count that satisfies
                    // HasSubscribersLambda. A resume at label 2 then falls through to the same
                    // label 3 collection.
                    val counts = target.subscriberCount()
                    val hasSubscribers = HasSubscribersLambda(2, 1, null)
                    label = 2
                    if (Streams.first(counts, hasSubscribers, this) === suspended) {
                        return suspended
                    }
                }
                label = 3
                if (upstream.collect(target, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Saves settings. It first sets the flag passed in copy's sixth position to true, then
            // submits the trimmed first text and the other two texts to the repository. Finally it
            // writes back the saved value or the failure message with that flag false.
            5 -> {
                val viewModel = first as SettingsViewModel
                val state = viewModel.state
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        n_2.v("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    b_2.o(result)
                    outcome = (result as Outcome).value
                } else {
                    b_2.o(result)
                    // compareAndSet fails when another writer changed the state between the read
                    // and the write. The copy is then rebuilt from the fresh value and tried
                    // again.
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(
                                value,
                                SettingsState.copy(value as SettingsState?, false, false, false, null, null, true, null, null, 31),
                            )
                        ) {
                            break
                        }
                    }
                    val repository = viewModel.repository
                    // Only the first text is trimmed; the second and third go to submit as given.
                    val trimmedInput = Strings.trim(second as String?).toString()
                    val secondInput = third as String?
                    val thirdInput = fourth as String?
                    label = 1
                    outcome = repository.submit(trimmedInput, secondInput, thirdInput, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A Failure outcome stores null as the saved value, and its exception's message
                // goes in the error position. Any other outcome value is cast to String and stored
                // as saved.
                while (true) {
                    val value = state.value
                    val current = value as SettingsState?
                    val saved = (if (outcome is Failure) null else outcome) as String?
                    val error = Outcome.exceptionOf(outcome)
                    if (state.compareAndSet(
                            value,
                            SettingsState.copy(current, false, false, false, null, null, false, saved, error?.message, 31),
                        )
                    ) {
                        break
                    }
                }
                return unit
            }
            // Moves the seekable transition toward target. When p_2.b on the current state and
            // target returns false, animateTo runs. Otherwise the current fraction is animated
            // down to 0 while SeekUpdateLambda applies each frame.
            6 -> {
                val target = third as SceneState?
                @Suppress("UNCHECKED_CAST")
                val seekState = second as SeekableTransitionState<SceneState?>
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        n_2.v("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    b_2.o(result)
                    return unit
                }
                b_2.o(result)
                val scope = first as Scope?
                if (!p_2.b(seekState.currentState, target)) {
                    label = 1
                    if (seekState.animateTo(target, null, this) !== suspended) {
                        return unit
                    }
                } else {
                    // The nanosecond total is divided by 1000000 in whole numbers to get
                    // milliseconds. For example, 300000000 ns gives 300 ms.
                    val totalMillis = (fourth as Transition<*>).totalDurationNanos / 1000000
                    val fraction = seekState.fraction
                    // The tween length scales with the remaining fraction. At a fraction of 0.4
                    // and 300 ms, (0.4 * 300).toInt() gives 120 ms, so a partly finished seek
                    // takes proportionally less time.
                    val spec = tween<Float>((seekState.fraction * totalMillis).toInt())
                    val onFrame = SeekUpdateLambda(scope, seekState, target)
                    label = 2
                    if (animate(fraction, 0.0f, 0.0f, spec, onFrame, this) !== suspended) {
                        return unit
                    }
                }
                // Reached only when animateTo or animate suspended. Both labels 1 and 2 then
                // resume on the same path, which just checks the result.
                return suspended
            }
            // The app's kinds run in app.driver.coroutines.AppEntryCoroutine, which reads the same
            // slots; kind 10 in the scope that create keeps in first. A resume hands its result on.
            7, 9, 10 -> {
                b_2.o(result)
                if (label != 0) {
                    // Label 1 is set before the delegate runs, so any later call is the delegate's
                    // own result coming back.
                    return result
                }
                label = 1
                val block = AppEntryCoroutine(first, second, third, fourth, null, variant)
                // The delegate gets this instance as its continuation and null as its own
                // completion, so a suspension inside it comes back here as COROUTINE_SUSPENDED.
                return (block as Function2<Any?, Any?, Any?>).invoke(if (variant == 10) first else null, this)
            }
            // Loads the dashboard with four repository calls in order: stats, the five most recent
            // sessions, history, and the active session. It sets a loading flag before the first
            // call, and all results land in a single state update at the end.
            8 -> {
                val viewModel = fourth as DashboardViewModel
                val state = viewModel.uiState
                val repository = viewModel.repository
                // resumedAt fixes the re-entry point, and every <= check below runs the remaining
                // steps in order. A resume at label 2, for example, restores stats from first,
                // takes recent from result, then fetches history and the session.
                val resumedAt = label
                var stats: Any? = null
                var recent: Any? = null
                var history: Any? = null
                var session: Any? = null
                when (resumedAt) {
                    0 -> {
                        b_2.o(result)
                        while (true) {
                            val value = state.value
                            // Sets the flag in copy's twelfth position to true before any fetch
                            // starts.
                            if (state.compareAndSet(
                                    value,
                                    DashboardUiState.copy(
                                        value as DashboardUiState?, false, false, null, false, null, false, false,
                                        false, null, null, true, null, null, null, null, null, null, null, null,
                                        false, false, null, false, null, false, false, null, false, false, null,
                                        1073478655,
                                    ),
                                )
                            ) {
                                break
                            }
                        }
                        label = 1
                        stats = repository.fetchStats(this)
                        if (stats === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        b_2.o(result)
                        stats = (result as Outcome).value
                    }
                    2 -> {
                        stats = first
                        b_2.o(result)
                        recent = (result as Outcome).value
                    }
                    3 -> {
                        recent = second
                        stats = first
                        b_2.o(result)
                        history = (result as Outcome).value
                    }
                    4 -> {
                        history = third
                        recent = second
                        stats = first
                        b_2.o(result)
                        session = (result as Outcome).value
                    }
                    else -> {
                        n_2.v("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (resumedAt <= 1) {
                    // Each earlier outcome is spilled before the next call, because only the slots
                    // survive a suspension.
                    first = stats
                    label = 2
                    recent = repository.fetchRecentSessions(5, this)
                    if (recent === suspended) {
                        return suspended
                    }
                }
                if (resumedAt <= 2) {
                    first = stats
                    second = recent
                    label = 3
                    history = DriverRepository.loadHistory(repository, this, 6)
                    if (history === suspended) {
                        return suspended
                    }
                }
                if (resumedAt <= 3) {
                    first = stats
                    second = recent
                    third = history
                    label = 4
                    session = repository.fetchActiveSession(this)
                    if (session === suspended) {
                        return suspended
                    }
                }
                // Failures are handled per field: failed stats and session become null, and failed
                // lists become NoItems.INSTANCE, so one failed call leaves the other loaded fields
                // filled.
                while (true) {
                    val value = state.value
                    val current = value as DashboardUiState?
                    val dashboardStats = (if (stats is Failure) null else stats) as DashboardStats?
                    val recentList = (if (recent is Failure) NoItems.INSTANCE else recent) as List<*>?
                    val historyList = (if (history is Failure) NoItems.INSTANCE else history) as List<*>?
                    val sessionFailed = session is Failure
                    val activeSession = (if (sessionFailed) null else session) as DrivingSession?
                    // The first failure among the loaded parts supplies the error message.
                    var message = Outcome.exceptionOf(stats)?.message
                    if (message == null) {
                        message = Outcome.exceptionOf(recent)?.message
                    }
                    if (message == null) {
                        message = Outcome.exceptionOf(history)?.message
                    }
                    if (message == null) {
                        message = Outcome.exceptionOf(session)?.message
                    }
                    // The final copy sets the twelfth-position flag back to false. It fills
                    // history, stats, recent sessions, active session and message in one write, so
                    // observers never see a partial load.
                    if (state.compareAndSet(
                            value,
                            DashboardUiState.copy(
                                current, false, false, null, false, null, false, false, false, null, null, false,
                                historyList, dashboardStats, recentList, activeSession, null, null, null, message,
                                false, false, null, false, null, false, false, null, false, false, null,
                                1073447935,
                            ),
                        )
                    ) {
                        break
                    }
                }
                return unit
            }
            else -> {
                // Shows the pending notice message as a short snackbar, then updates the notice
                // state through copy with mask 19. A null message returns at once and leaves the
                // state unchanged.
                val viewModel: NoticeViewModel
                if (label != 0) {
                    if (label != 1) {
                        n_2.v("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    viewModel = first as NoticeViewModel
                    b_2.o(result)
                } else {
                    b_2.o(result)
                    val message = ((second as State<*>).value as NoticeState).message ?: return unit
                    val host = third as SnackbarHostState
                    viewModel = fourth as NoticeViewModel
                    // The view model is spilled to first, because the state update after
                    // showSnackbar resumes needs it.
                    first = viewModel
                    label = 1
                    if (host.showSnackbar(message, null, false, SnackbarDuration.Short, this) === suspended) {
                        return suspended
                    }
                }
                // Runs only after showSnackbar has returned or resumed, so the state changes only
                // after the snackbar call ends.
                val state = viewModel.state
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(
                            value,
                            NoticeState.copy(value as NoticeState?, false, false, false, null, null, 19),
                        )
                    ) {
                        break
                    }
                }
                return unit
            }
        }
    }
}
