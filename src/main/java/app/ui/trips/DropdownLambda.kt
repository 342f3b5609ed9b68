package app.ui.trips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralvevio.driverapp.domain.model.TripDocumentType
import com.ralvevio.driverapp.domain.model.TripExpenseCategory
import com.ralvevio.driverapp.domain.model.TripStatus
import app.driver.ui.DriverInputFieldColors
import app.ui.screens.StateSetterAction
import app.ui.ops.SetTextAndClearAction
import app.ui.ops.TextChangeHandler
import app.ui.ops.MenuDismissAction
import app.profile.FieldChangeHandler
import app.profile.FormSection
import app.profile.ProfileButtonLabels
import app.ui.common.cardStyle
import ui.discovery.DiscoveryColors
import ui.discovery.LocationFieldLambdas

/**
 * Shared content of the dropdown and chip sections of the trip, profile and location screens;
 * [selector] picks which content is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DropdownLambda(
    val items: List<*>,
    val selection: MutableState<*>,
    val expanded: MutableState<*>,
    val selector: Int,
) {

    /**
     * Takes the same four values as the primary constructor, in another order, and Kotlin picks
     * the overload by the position of the list. Both states have the type MutableState<*>, so
     * passing them in swapped order still compiles. showDropdown relies on exactly that to trade
     * the roles of selection and expanded for its nested instance.
     */
    constructor(selection: MutableState<*>, expanded: MutableState<*>, items: List<*>, selector: Int) :
        this(items, selection, expanded, selector)

    /**
     * Lets an instance be called like a function, as in DropdownLambda(...)(scope). Only branches
     * 2, 4, 6, 8 and else read p1. They cast it to ExposedDropdownMenuBoxScope and throw
     * ClassCastException if the caller passed any other scope. The list branches and branches 9 to
     * 12 ignore it.
     */
    @Composable
    operator fun invoke(p1: Any?) {
        // Each field branch draws its anchor field and menu, then builds a second instance on the
        // same items and states with a list selector: 2 leads to 1, 4 to 3, 6 to 5, 8 to 7 and
        // else to 10. Branch 11 leads to 12, which leads to 13. No branch names 13, so it lands in
        // else.
        when (selector) {
            0 -> {
                // The cast checks nothing about the elements. An element of another type throws
                // ClassCastException only when the loop assigns it to the typed variable.
                @Suppress("UNCHECKED_CAST")
                val options = items as List<ExpenseOption>
                for (option in options) {
                    // Adds one menu item per option, in list order. The click action is remembered
                    // with the selection state and the option as keys, so it is rebuilt only when
                    // one of them changes, not on every recomposition.
                    DropdownMenuItem(
                        text = { ScreenLambda(option, 1)() },
                        onClick = remember(selection, option) { ClickAction(option, selection, expanded, 1) },
                    )
                }
                // Always added after the option items, so it comes last. When options is empty it
                // is the only item in the menu.
                DropdownMenuItem(
                    text = AddExpenseLambdas.extraItemText,
                    onClick = remember(selection) { ClearSelectionAction(selection, expanded, 0) },
                )
            }
            // Same shape as branch 0 but for categories, with no extra item after the list.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val categories = items as List<TripExpenseCategory>
                for (category in categories) {
                    DropdownMenuItem(
                        text = { ScreenLambda(category, 0)() },
                        onClick = remember(selection, category) { ClickAction(category, selection, expanded, 0) },
                    )
                }
            }
            2 -> {
                val scope = p1 as ExposedDropdownMenuBoxScope
                // The nullable cast lets a null value through, which shows the placeholder text. A
                // value of any other type throws.
                val selected = selection.value as TripExpenseCategory?
                val text = selected?.label ?: "Select category"
                val colors = DriverInputFieldColors.driverInputColors()
                // menuAnchor exists only inside ExposedDropdownMenuBoxScope, which is why p1 must
                // be that scope. It ties the menu's position and width to this field.
                val menuAnchor = with(scope) { Modifier.fillMaxWidth().menuAnchor() }
                // readOnly stops typing from changing the text, so the field always shows the
                // label derived from selection.
                OutlinedTextField(
                    value = text,
                    onValueChange = remember { ActionDispatcher(1) },
                    modifier = menuAnchor,
                    readOnly = true,
                    label = AddExpenseLambdas.categoryLabel,
                    trailingIcon = { DropdownTrailingIcon(1, expanded)() },
                    colors = colors,
                )
                // Reading the value during composition subscribes to the state, so the menu
                // recomposes when the flag flips. A non-Boolean value throws here.
                val isExpanded = expanded.value as Boolean
                scope.ExposedDropdownMenu(
                    expanded = isExpanded,
                    onDismissRequest = remember { StateResetAction2(1, expanded) },
                ) {
                    // Re-renders the same items and states with selector 1 inside the menu to
                    // produce the category items. `this` is the menu's content scope, which branch
                    // 1 ignores.
                    DropdownLambda(items, selection, expanded, 1)(this)
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val statuses = items as List<TripStatus>
                for (status in statuses) {
                    DropdownMenuItem(
                        text = { ScreenLambda(status, 3)() },
                        onClick = remember(selection, status) { ClickAction(status, selection, expanded, 4) },
                    )
                }
            }
            // Mirrors branch 2 for TripStatus values and nests list selector 3.
            4 -> {
                val scope = p1 as ExposedDropdownMenuBoxScope
                val selected = selection.value as TripStatus?
                val text = selected?.label ?: "Select new status"
                val colors = DriverInputFieldColors.driverInputColors()
                val menuAnchor = with(scope) { Modifier.fillMaxWidth().menuAnchor() }
                OutlinedTextField(
                    value = text,
                    onValueChange = remember { ActionDispatcher(3) },
                    modifier = menuAnchor,
                    readOnly = true,
                    label = FuelNetworkOrderHolder.statusLabel,
                    trailingIcon = { DropdownTrailingIcon(3, expanded)() },
                    colors = colors,
                )
                val isExpanded = expanded.value as Boolean
                scope.ExposedDropdownMenu(
                    expanded = isExpanded,
                    onDismissRequest = remember { StateResetAction2(3, expanded) },
                ) {
                    DropdownLambda(items, selection, expanded, 3)(this)
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val types = items as List<TripDocumentType>
                for (type in types) {
                    DropdownMenuItem(
                        text = { DocumentTypeLabel(type, 0)() },
                        onClick = remember(selection, type) { DocumentTypeSelector(type, selection, expanded, 0) },
                    )
                }
            }
            // Document type field that nests list selector 5.
            6 -> {
                val scope = p1 as ExposedDropdownMenuBoxScope
                val selected = selection.value as TripDocumentType?
                val text = selected?.label ?: "Select document type"
                val colors = DriverInputFieldColors.driverInputColors()
                val menuAnchor = with(scope) { Modifier.fillMaxWidth().menuAnchor() }
                OutlinedTextField(
                    value = text,
                    onValueChange = remember { ActionDispatcher(4) },
                    modifier = menuAnchor,
                    readOnly = true,
                    label = ListingLambdas.listingFooterLambda,
                    trailingIcon = { DropdownTrailingIcon(4, expanded)() },
                    colors = colors,
                )
                val isExpanded = expanded.value as Boolean
                scope.ExposedDropdownMenu(
                    expanded = isExpanded,
                    onDismissRequest = remember { StateResetAction2(4, expanded) },
                ) {
                    DropdownLambda(items, selection, expanded, 5)(this)
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val types = items as List<TripDocumentType>
                for (type in types) {
                    DropdownMenuItem(
                        text = { DocumentTypeLabel(type, 1)() },
                        onClick = remember(selection, type) { DocumentTypeSelector(type, selection, expanded, 1) },
                    )
                }
            }
            // Also uses TripDocumentType but with its own placeholder and label, and nests
            // selector 7. Selector 7's items differ from selector 5's only in the numbers passed
            // to DocumentTypeLabel and DocumentTypeSelector.
            8 -> {
                val scope = p1 as ExposedDropdownMenuBoxScope
                val selected = selection.value as TripDocumentType?
                val text = selected?.label ?: "Select POD type"
                val colors = DriverInputFieldColors.driverInputColors()
                val menuAnchor = with(scope) { Modifier.fillMaxWidth().menuAnchor() }
                OutlinedTextField(
                    value = text,
                    onValueChange = remember { ActionDispatcher(5) },
                    modifier = menuAnchor,
                    readOnly = true,
                    label = ModelBottomSheet.podTypeLabel,
                    trailingIcon = { DropdownTrailingIcon(5, expanded)() },
                    colors = colors,
                )
                val isExpanded = expanded.value as Boolean
                scope.ExposedDropdownMenu(
                    expanded = isExpanded,
                    onDismissRequest = remember { StateResetAction2(5, expanded) },
                ) {
                    DropdownLambda(items, selection, expanded, 7)(this)
                }
            }
            // The states play different roles here. selection holds the typed text, and expanded
            // holds the chip value currently marked selected rather than a Boolean.
            9 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().cardStyle(12.dp).background(Color.White).padding(16.dp),
                ) {
                    // Editable field bound to the selection text. Its change action is remembered
                    // without keys, so the one created first is reused for as long as this call
                    // stays in the composition.
                    OutlinedTextField(
                        value = selection.value as String,
                        onValueChange = remember { StateSetterAction(11, selection) },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = LocationFieldLambdas.placeholder,
                        leadingIcon = LocationFieldLambdas.leadingIcon,
                        singleLine = true,
                        shape = RoundedCornerShape(8.dp),
                        colors = DriverInputFieldColors.driverOutlinedFieldColors(),
                    )
                    // Quick-pick chips for the first five options
                    if (items.isNotEmpty()) {
                        Spacer(Modifier.height(12.dp))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            @Suppress("UNCHECKED_CAST")
                            val options = items as List<String>
                            // Only the first five options get chips, so 8 options give 5 chips and
                            // 3 options give 3. An empty list shows no chips at all because of
                            // the size check above.
                            for (option in options.take(5)) {
                                // A chip shows as selected when its text equals expanded's value.
                                // If the same string appears twice among the first five options,
                                // both of its chips show as selected.
                                FilterChip(
                                    selected = expanded.value == option,
                                    onClick = remember(option) { ChipClickAction(11, option, expanded) },
                                    label = { FuelNetworkStatusChipContent(option, 1)() },
                                    colors = FilterChipDefaults.filterChipColors(
                                        selectedContainerColor = DiscoveryColors.tintColor,
                                        selectedLabelColor = Color.White,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
            // Menu items built from plain strings, used inside the profile field's menu. Each
            // item's click passes its option and both states to SetTextAndClearAction.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val options = items as List<String>
                for (option in options) {
                    DropdownMenuItem(
                        text = { FuelNetworkStatusChipContent(option, 8)() },
                        onClick = remember(selection, option) { SetTextAndClearAction(option, selection, expanded, 1) },
                    )
                }
            }
            11 -> {
                // Wraps the profile dropdown in a titled form section. `this` is the section's
                // receiver, passed on as p1 but unused by branch 12.
                FormSection("Location & Preferences") {
                    // Uses the secondary constructor with selection and expanded in their normal
                    // positions, so nothing is swapped at this step.
                    DropdownLambda(selection, expanded, items, 12)(this)
                }
            }
            12 -> {
                // Branch 12 needs selection to hold a Boolean, because showDropdown casts it.
                showDropdown()
            }
            else -> {
                // Reached for selector 13 from showDropdown and for any other number not matched
                // above. Here selection holds the text and expanded holds the Boolean flag.
                val scope = p1 as ExposedDropdownMenuBoxScope
                val value = selection.value as String
                val menuAnchor = with(scope) { Modifier.fillMaxWidth().menuAnchor() }
                val shape = RoundedCornerShape(8.dp)
                val colors = DriverInputFieldColors.driverOutlinedFieldColors()
                OutlinedTextField(
                    value = value,
                    onValueChange = remember { TextChangeHandler(3) },
                    modifier = menuAnchor,
                    readOnly = true,
                    label = ProfileButtonLabels.fieldLabel,
                    trailingIcon = { DropdownTrailingIcon(10, expanded)() },
                    shape = shape,
                    colors = colors,
                )
                val isExpanded = expanded.value as Boolean
                // The dismiss action is remembered once with the expanded state, which in this
                // branch is the flag.
                scope.ExposedDropdownMenu(
                    expanded = isExpanded,
                    onDismissRequest = remember { MenuDismissAction(5, expanded) },
                ) {
                    // Nested list selector 10 renders the items as plain strings.
                    DropdownLambda(items, selection, expanded, 10)(this)
                }
            }
        }
    }

    // Here selection holds the expanded flag and expanded holds the text, so they are swapped for the box content.
    @Composable
    private fun showDropdown() {
        // The box takes its open state from selection here. onExpandedChange goes to a
        // FieldChangeHandler bound to that same state.
        ExposedDropdownMenuBox(
            expanded = selection.value as Boolean,
            onExpandedChange = remember { FieldChangeHandler(3, selection) },
        ) {
            // Passing expanded first selects the secondary constructor. The nested instance's
            // selection is this instance's expanded (the text), and its expanded is this
            // instance's selection (the flag). The else branch relies on this when it casts them
            // to String and Boolean.
            DropdownLambda(expanded, selection, items, 13)(this)
        }
    }
}
