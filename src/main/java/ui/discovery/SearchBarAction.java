/*
 * Content lambda that takes a scope, a Composer and flags, and renders SearchAndCategoryCard from
 * captured search state. On each composition it reads the current text from a MutableState and
 * remembers three callbacks: a query-change handler, a search action and a clear action. Each
 * callback is rebuilt only when the values it captures change. The three remember steps use
 * consecutive composer slots, so their order and number must stay the same on every composition.
 */
package ui.discovery;

import app.driver.ui.ActionAdapter;
import kotlin.Unit;
import app.ui.trips.ActionDispatcher2;
import app.ui.trips.SwitchLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchBarAction implements Function3 {
    public final boolean $enabled;
    public final FocusManager $focusManager;
    public final List $items;
    public final Function1 $onQueryChange;
    public final Function0 $onSearch;
    public final Integer $selectedIndex;
    public final Function1 $onSelect;
    public final MutableState $textState$delegate;
    public final Function0 $onClear;

    public SearchBarAction(MutableState textState, Function1 onQueryChange, FocusManager focusManager, Function0 onSearch, Function0 onClear, List items, Integer selectedIndex, Function1 onSelect, boolean enabled) {
        this.$textState$delegate = textState;
        this.$onQueryChange = onQueryChange;
        this.$focusManager = focusManager;
        this.$onSearch = onSearch;
        this.$onClear = onClear;
        this.$items = items;
        this.$selectedIndex = selectedIndex;
        this.$onSelect = onSelect;
        this.$enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) flagsArg).intValue();
        // The body is skipped only when bit 0 of the flags is clear, bit 4 is set, and the
        // composer allows skipping. For example, flags 16 may skip, while 17 or 0 never do.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The start and end of tracing are guarded separately, so an end event is emitted
                // only while a trace is in progress.
                ComposerKt.traceEventStart(-866911638, intValue, -1, "com.ralvevio.driverapp.ui.discovery.DiscoveryScreen.<anonymous>.<anonymous>.<anonymous> (DiscoveryScreen.kt:157)");
            }
            MutableState mutableState = this.$textState$delegate;
            // Reading the state's value during composition records the read, so a change to the
            // text causes this scope to recompose.
            String str = (String) mutableState.getValue();
            boolean changed = composer.changed(mutableState);
            Function1 valueCallback = this.$onQueryChange;
            boolean changed2 = changed | composer.changed(valueCallback);
            Object objRememberedValue = composer.rememberedValue();
            // A new SwitchLambda is built when the state object or the query callback changed, or
            // when the slot is still empty on the first composition. Otherwise the remembered
            // instance is reused.
            if (changed2 || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new SwitchLambda(9, valueCallback, mutableState);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 valueCallback2 = (Function1) objRememberedValue;
            FocusManager focusManager = this.$focusManager;
            // changedInstance compares the focus manager by reference, while changed compares the
            // search callback with equals.
            boolean changedInstance = composer.changedInstance(focusManager);
            Function0 nodeFactory = this.$onSearch;
            boolean changed3 = changedInstance | composer.changed(nodeFactory);
            Object objRememberedValue2 = composer.rememberedValue();
            if (changed3 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new ActionDispatcher2(7, focusManager, nodeFactory);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 nodeFactory2 = (Function0) objRememberedValue2;
            // The clear action is rebuilt only when the state object or onClear changes.
            boolean changed4 = composer.changed(mutableState) | composer.changed(this.$onClear);
            Object objRememberedValue3 = composer.rememberedValue();
            if (changed4 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = new ActionAdapter(this.$onClear, mutableState, 9);
                composer.updateRememberedValue(objRememberedValue3);
            }
            // The trailing 0 passes no change flags to SearchAndCategoryCard. The items, selected
            // index, onSelect and enabled values are passed exactly as captured, without being
            // remembered.
            DiscoveryScreenKt.SearchAndCategoryCard(str, valueCallback2, nodeFactory2, (Function0) objRememberedValue3, this.$items, this.$selectedIndex, this.$onSelect, this.$enabled, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
