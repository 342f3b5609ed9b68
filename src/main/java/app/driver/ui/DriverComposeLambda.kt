/*
 * Renders one of two Compose contents, chosen by the mode its constructor sets. The first
 * constructor (mode 1) stores a focus manager, field text, a text-change callback, an option list
 * and an option-click callback. When invoked in that mode, it builds a lazy-list item holding a
 * text field and, if there are options, an option list. The second constructor (mode 0) stores
 * nine click callbacks and a Boolean MutableState; when invoked, it builds nine dropdown menu
 * items that clear that state before running their callback. The fields are untyped so both modes
 * can share them, and what each one holds depends on mode.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import ui.Spacers
import app.ui.ops.ActiveRouteComposables
import app.ui.ops.RoutePlanningTexts
import app.driver.ui.DriverInputFieldColors.driverOutlinedFieldColors

class DriverComposeLambda : (Any?, Any?, Any?) -> Unit {
    /**
     * Picks the branch in invoke: 0 builds the dropdown menu, and any other value (the first
     * constructor sets 1) builds the text-field item.
     */
    val mode: Int
    val onDismiss: () -> Unit
    val onEditClick: () -> Unit
    val onSyncClick: () -> Unit
    val onSettingsClick: () -> Unit
    val onLogoutClick: () -> Unit
    /**
     * A FocusManager in mode 1 but a click callback in mode 0; label, onValueChange, options and
     * state are reused the same way, so the casts in invoke are only valid for the mode the same
     * constructor set.
     */
    val focusManager: Any
    val label: Any
    /**
     * Typed Function<*> so it can hold the (String) -> Unit text-change callback in mode 1 and a
     * no-argument click callback in mode 0.
     */
    val onValueChange: Function<*>
    val options: Any
    /**
     * A MutableState<Boolean> used as the menu's expanded flag in mode 0, and the option-click
     * callback handed to OptionList in mode 1.
     */
    val state: Any

    constructor(
        onDismiss: () -> Unit,
        focusManager: FocusManager,
        onEditClick: () -> Unit,
        onSyncClick: () -> Unit,
        onSettingsClick: () -> Unit,
        onLogoutClick: () -> Unit,
        label: String,
        onValueChange: (String) -> Unit,
        options: List<*>,
        state: Function1<*, *>
    ) {
        mode = 1
        this.onDismiss = onDismiss
        this.focusManager = focusManager
        this.onEditClick = onEditClick
        this.onSyncClick = onSyncClick
        this.onSettingsClick = onSettingsClick
        this.onLogoutClick = onLogoutClick
        this.label = label
        this.onValueChange = onValueChange
        this.options = options
        this.state = state
    }

    constructor(
        onDismiss: () -> Unit,
        onEditClick: () -> Unit,
        onSyncClick: () -> Unit,
        onSettingsClick: () -> Unit,
        onLogoutClick: () -> Unit,
        focusManager: () -> Unit,
        label: () -> Unit,
        onValueChange: () -> Unit,
        options: () -> Unit,
        state: MutableState<*>
    ) {
        mode = 0
        this.onDismiss = onDismiss
        this.onEditClick = onEditClick
        this.onSyncClick = onSyncClick
        this.onSettingsClick = onSettingsClick
        this.onLogoutClick = onLogoutClick
        this.focusManager = focusManager
        this.label = label
        this.onValueChange = onValueChange
        this.options = options
        this.state = state
    }

    /**
     * The casts below are unchecked, so a field of the wrong type for the current mode fails only
     * where it is actually used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?
    ) {
        // The caller must pass a Composer as the second argument and the Int change flags as the
        // third; any other type throws ClassCastException at once.
        val composer = arg2 as Composer
        val changed = arg3 as Int
        when (mode) {
            0 -> {
                // In mode 0 the receiver must be a ColumnScope, which is what dropdown menu
                // content receives.
                val scope = arg1 as ColumnScope
                val expanded = state as MutableState<Boolean>
                // Each item sets expanded to false before calling its callback, so a callback that
                // reopens the menu by setting the state back to true is not overwritten
                // afterwards.
                val menuContent: @Composable ColumnScope.() -> Unit = {
                    DropdownMenuItem(
                        text = ComposableLambdaHolder.firstItemText,
                        onClick = {
                            expanded.value = false
                            onDismiss.invoke()
                        }
                    )
                    DropdownMenuItem(
                        text = ComposableLambdaHolder.secondItemText,
                        onClick = {
                            expanded.value = false
                            onEditClick.invoke()
                        }
                    )
                    DropdownMenuItem(
                        text = ComposableLambdaHolder.thirdItemText,
                        onClick = {
                            expanded.value = false
                            onSyncClick.invoke()
                        }
                    )
                    DropdownMenuItem(
                        text = ComposableLambdaHolder.fourthItemText,
                        onClick = {
                            expanded.value = false
                            onSettingsClick.invoke()
                        }
                    )
                    DropdownMenuItem(
                        text = ComposableLambdaHolder.fifthItemText,
                        onClick = {
                            expanded.value = false
                            onLogoutClick.invoke()
                        }
                    )
                    DropdownMenuItem(
                        text = ComposableLambdaHolder.sixthItemText,
                        onClick = {
                            expanded.value = false
                            (focusManager as () -> Unit).invoke()
                        }
                    )
                    DropdownMenuItem(
                        text = ComposableLambdaHolder.seventhItemText,
                        onClick = {
                            expanded.value = false
                            (label as () -> Unit).invoke()
                        }
                    )
                    DropdownMenuItem(
                        text = ComposableLambdaHolder.eighthItemText,
                        onClick = {
                            expanded.value = false
                            (onValueChange as () -> Unit).invoke()
                        }
                    )
                    DropdownMenuItem(
                        text = ComposableLambdaHolder.ninthItemText,
                        onClick = {
                            expanded.value = false
                            (options as () -> Unit).invoke()
                        }
                    )
                }
                // Compiled composable lambdas take the composer and change flags as trailing parameters
                (menuContent as ComposableLambda).invoke(scope, composer, changed)
            }
            else -> {
                // In mode 1 the receiver is a LazyItemScope, and each stored field is cast to the
                // type the first constructor accepted.
                val scope = arg1 as LazyItemScope
                val manager = focusManager as FocusManager
                val value = label as String
                val onLabelChange = onValueChange as (String) -> Unit
                val items = options as List<Any?>
                // Here state holds the option-click callback, which is passed on unchanged to
                // OptionList with the items.
                val onOptionClick = state as (Any?) -> Unit
                val sheetContent: @Composable LazyItemScope.() -> Unit = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val modifier = Modifier.fillMaxWidth()
                        // Runs onDismiss each time the field gains focus; losing focus does
                        // nothing because only isFocused == true is checked.
                        val focusModifier = modifier.onFocusChanged {
                            if (it.isFocused) {
                                onDismiss.invoke()
                            }
                        }
                        // With singleLine set below, the keyboard offers a Done action instead of
                        // inserting a newline.
                        val options = KeyboardOptions(
                            imeAction = ImeAction.Done
                        )
                        // Focus is cleared first, and then the four callbacks run in order.
                        // Clearing focus does not run onDismiss again, since that handler only
                        // reacts to gaining focus.
                        val actions = KeyboardActions(
                            onDone = {
                                manager.clearFocus()
                                onEditClick.invoke()
                                onSyncClick.invoke()
                                onSettingsClick.invoke()
                                onLogoutClick.invoke()
                            }
                        )
                        OutlinedTextField(
                            value = value,
                            onValueChange = onLabelChange,
                            modifier = focusModifier,
                            label = RoutePlanningTexts.fieldLabel,
                            placeholder = RoutePlanningTexts.fieldPlaceholder,
                            keyboardOptions = options,
                            keyboardActions = actions,
                            singleLine = true,
                            colors = driverOutlinedFieldColors()
                        )
                        // With an empty option list only the text field is shown, with no spacer
                        // and no OptionList.
                        if (items.isNotEmpty()) {
                            Spacers.verticalSpacer(6f, Modifier)
                            ActiveRouteComposables.OptionList(items, onOptionClick)
                        }
                    }
                }
                // Compiled composable lambdas take the composer and change flags as trailing parameters
                (sheetContent as ComposableLambda).invoke(scope, composer, changed)
            }
        }
    }
}
