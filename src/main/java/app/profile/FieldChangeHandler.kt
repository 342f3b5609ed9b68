package app.profile

import androidx.compose.runtime.MutableState

/**
 * A field's change handler: every kind sets [state] to the value the field hands on (the profile's
 * text fields, and kind 3 a dropdown's expanded flag).
 */
class FieldChangeHandler<T>(@Suppress("UNUSED_PARAMETER") kind: Int, private val state: MutableState<T>) : (T) -> Unit {
    override fun invoke(value: T) {
        state.value = value
    }
}
