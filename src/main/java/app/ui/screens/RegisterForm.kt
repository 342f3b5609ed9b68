/*
 * Holds the register form, its phone-country picker and the submit check. RegisterFormContent and
 * CountryPickerContent only read and write the MutableState holders their caller passes in, so the
 * caller owns the form state and the two views share it. The country picked in the list is the one
 * the phone button shows and the one submitRegistration reads. submitRegistration checks those
 * same holders and sets validationError, which RegisterFormContent shows ahead of the server's
 * errorMessage.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.Content
import ui.SignatureSwitchContent

/**
 * Checks the register form and, when it is complete, hands onRegister the name, email, password
 * and the phone number with its country's dial code ("+27821234567"). RegisterRequestLambda passes
 * the last two on swapped, so RegisterRequest gets name, email, phone, password. A mistake is
 * shown through validationError and nothing is sent.
 */
fun submitRegistration(
    onRegister: (String, String, String, String) -> Unit,
    validationError: MutableState<String?>,
    password: MutableState<String>,
    confirmPassword: MutableState<String>,
    acceptedTerms: MutableState<Boolean>,
    selectedCountry: MutableState<DialCountry>,
    phone: MutableState<String>,
    fullName: MutableState<String>,
    email: MutableState<String>,
) {
    // Keeps only digits and drops leading zeros, so a local number fits after the dial code: "082
    // 123-4567" becomes "821234567". Input with no digits, or only zeros, ends up empty and fails
    // the first check.
    val nationalNumber = phone.value.filter { it.isDigit() }.trimStart('0')
    // The checks run in order and the first failure wins. The result is written on every call, so
    // a passing submit also clears an earlier message.
    validationError.value = when {
        // Name and email fail when blank, so spaces alone count as missing, but the password fails
        // only when empty. Name and email go on untrimmed here; registerDriverAction trims them
        // later.
        fullName.value.isBlank() || email.value.isBlank() || nationalNumber.isEmpty() || password.value.isEmpty() ->
            "Please fill in all fields."
        // Exact comparison, so case and spaces count.
        password.value != confirmPassword.value -> "Passwords do not match."
        !acceptedTerms.value -> "Please accept the terms and conditions."
        else -> null
    }
    // validationError was just written above, so it is null exactly when every check passed.
    if (validationError.value == null) {
        // With dialCode 27 and national number "821234567", the phone sent is "+27821234567".
        onRegister(fullName.value, email.value, password.value, "+" + selectedCountry.value.dialCode + nationalNumber)
    }
}

/** The country list of the phone field's picker, with its search box; a tap picks the country and closes it. */
@Composable
fun CountryPickerContent(
    filteredCountries: List<DialCountry>,
    countrySearch: MutableState<String>,
    selectedCountry: MutableState<DialCountry>,
    showCountryPicker: MutableState<Boolean>,
) {
    Card {
        Column(modifier = Modifier.padding(16.dp)) {
            // The search field only writes countrySearch; this view does no filtering and lists
            // filteredCountries as given.
            OutlinedTextField(
                value = countrySearch.value,
                onValueChange = { countrySearch.value = it },
                placeholder = { RouteLambdas.routeCardLambda.Content() },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // Caps the list at 360dp, so it scrolls inside the card instead of growing with the
            // number of countries.
            LazyColumn(modifier = Modifier.heightIn(max = 360.dp)) {
                // Each row reads as flag, name and dial code, such as "+27" for dialCode 27, and
                // gets a ResetFormAction built from that row's country and the three states.
                items(filteredCountries) { country ->
                    Text(
                        text = "${country.flag}  ${country.name}  +${country.dialCode}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = ResetFormAction(country, selectedCountry, showCountryPicker, countrySearch))
                            .padding(vertical = 12.dp)
                    )
                }
            }
        }
    }
}

/** The register card: name, email, phone with its country, password twice, the terms, and the submit button. */
@Composable
fun RegisterFormContent(
    focusManager: FocusManager,
    onSubmit: () -> Unit,
    errorMessage: String?,
    isLoading: Boolean,
    fullName: MutableState<String>,
    email: MutableState<String>,
    showCountryPicker: MutableState<Boolean>,
    selectedCountry: MutableState<DialCountry>,
    phone: MutableState<String>,
    password: MutableState<String>,
    confirmPassword: MutableState<String>,
    acceptedTerms: MutableState<Boolean>,
    validationError: MutableState<String?>,
) {
    // One KeyboardActions shared by the four fields before the last; its Next moves focus to the
    // field below.
    val next = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    Column(modifier = Modifier.padding(20.dp)) {
        Text(text = "Create your driver account", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = brandColor)
        Spacer(modifier = Modifier.height(16.dp))
        OutlinedTextField(
            value = fullName.value, onValueChange = { fullName.value = it }, label = { Text("Full name") },
            singleLine = true, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next), keyboardActions = next,
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = email.value, onValueChange = { email.value = it }, label = { Text("Email") },
            singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = next, modifier = Modifier.fillMaxWidth()
        )
        // The country button only sets showCountryPicker; this view does not draw the picker.
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedButton(onClick = { showCountryPicker.value = true }) {
                Text("${selectedCountry.value.flag} +${selectedCountry.value.dialCode}", color = secondaryTextColor)
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Placed after the button in the Row, fillMaxWidth takes the width the button leaves.
            OutlinedTextField(
                value = phone.value, onValueChange = { phone.value = it }, label = { Text("Phone number") },
                placeholder = { RouteLambdas.routeDialogLambda.Content() },
                singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
                keyboardActions = next, modifier = Modifier.fillMaxWidth()
            )
        }
        OutlinedTextField(
            value = password.value, onValueChange = { password.value = it }, label = { Text("Password") },
            singleLine = true, visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
            keyboardActions = next, modifier = Modifier.fillMaxWidth()
        )
        // Done on the last field only clears focus and closes the keyboard; unlike on the login
        // screen, the keyboard never submits this form.
        OutlinedTextField(
            value = confirmPassword.value, onValueChange = { confirmPassword.value = it }, label = { Text("Confirm password") },
            singleLine = true, visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }), modifier = Modifier.fillMaxWidth()
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The terms flag follows the checkbox directly; submitRegistration checks it only
            // after the other fields pass.
            Checkbox(checked = acceptedTerms.value, onCheckedChange = { acceptedTerms.value = it })
            Text("I accept the terms and conditions", color = secondaryTextColor)
        }
        // The form's own check comes first; the server's message shows once the form is sent.
        val message = validationError.value ?: errorMessage
        // Hidden when both messages are null or blank.
        if (!message.isNullOrBlank()) {
            // The same red as the login screen's error line.
            Text(text = message, color = Color(0xFFB91C1C), modifier = Modifier.padding(vertical = 8.dp))
        }
        // Disabled while isLoading, so the button can't send the form twice; its content comes
        // from SignatureSwitchContent with case 9.
        Button(onClick = onSubmit, enabled = !isLoading, modifier = Modifier.fillMaxWidth().height(48.dp)) {
            SignatureSwitchContent(isLoading, 9)
        }
    }
}
