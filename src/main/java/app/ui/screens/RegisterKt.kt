/*
 * Builds the sign-up screen in Jetpack Compose, with the JvmName annotation making the top-level
 * members compile into a JVM class named RegisterKt. RegisterScreen keeps every form field, the
 * chosen dialling country, and the picker's open flag and search text in remembered state. It
 * passes the MutableState holders themselves, not their values, to RegisterFormContent,
 * CountryPickerContent and submitRegistration. africanCountries is the one table behind the
 * picker's filter, the default country and parsePhoneNumber. parsePhoneNumber turns a typed
 * international number back into a country and its national digits.
 */
@file:JvmName("RegisterKt")

package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.ralvevio.driverapp.R
import java.util.Locale

val brandColor: Color = Color(4279116096L)

val backgroundColor: Color = Color(4293257195L)

private val lightBorderColor: Color = Color(4291941851L)

val accentColor: Color = Color(4279310375L)

val secondaryTextColor: Color = Color(4283127139L)

/**
 * Fifteen entries, each of which also appears in africanCountries below with the same code, name
 * and dial code.
 */
val sadcCountries: List<DialCountry> = listOf(
    DialCountry("za", "South Africa", "27", "🇿🇦"),
    DialCountry("bw", "Botswana", "267", "🇧🇼"),
    DialCountry("sz", "Eswatini", "268", "🇸🇿"),
    DialCountry("ls", "Lesotho", "266", "🇱🇸"),
    DialCountry("na", "Namibia", "264", "🇳🇦"),
    DialCountry("mw", "Malawi", "265", "🇲🇼"),
    DialCountry("mz", "Mozambique", "258", "🇲🇿"),
    DialCountry("cd", "DR Congo", "243", "🇨🇩"),
    DialCountry("ao", "Angola", "244", "🇦🇴"),
    DialCountry("tz", "Tanzania", "255", "🇹🇿"),
    DialCountry("ke", "Kenya", "254", "🇰🇪"),
    DialCountry("ug", "Uganda", "256", "🇺🇬"),
    DialCountry("ng", "Nigeria", "234", "🇳🇬"),
    DialCountry("zm", "Zambia", "260", "🇿🇲"),
    DialCountry("zw", "Zimbabwe", "263", "🇿🇼")
)

/**
 * Entries are in alphabetical order by name. That order matters where dial codes collide: Morocco
 * and Western Sahara both use 212. parsePhoneNumber's sort by code length is stable and keeps list
 * order among equal lengths, so a 212 number always resolves to Morocco.
 */
val africanCountries: List<DialCountry> = listOf(
    DialCountry("dz", "Algeria", "213", "🇩🇿"),
    DialCountry("ao", "Angola", "244", "🇦🇴"),
    DialCountry("bj", "Benin", "229", "🇧🇯"),
    DialCountry("bw", "Botswana", "267", "🇧🇼"),
    DialCountry("bf", "Burkina Faso", "226", "🇧🇫"),
    DialCountry("bi", "Burundi", "257", "🇧🇮"),
    DialCountry("cv", "Cabo Verde", "238", "🇨🇻"),
    DialCountry("cm", "Cameroon", "237", "🇨🇲"),
    DialCountry("cf", "Central African Republic", "236", "🇨🇫"),
    DialCountry("td", "Chad", "235", "🇹🇩"),
    DialCountry("km", "Comoros", "269", "🇰🇲"),
    DialCountry("cg", "Congo", "242", "🇨🇬"),
    DialCountry("cd", "DR Congo", "243", "🇨🇩"),
    DialCountry("ci", "Cote d'Ivoire", "225", "🇨🇮"),
    DialCountry("dj", "Djibouti", "253", "🇩🇯"),
    DialCountry("eg", "Egypt", "20", "🇪🇬"),
    DialCountry("gq", "Equatorial Guinea", "240", "🇬🇶"),
    DialCountry("er", "Eritrea", "291", "🇪🇷"),
    DialCountry("sz", "Eswatini", "268", "🇸🇿"),
    DialCountry("et", "Ethiopia", "251", "🇪🇹"),
    DialCountry("ga", "Gabon", "241", "🇬🇦"),
    DialCountry("gm", "Gambia", "220", "🇬🇲"),
    DialCountry("gh", "Ghana", "233", "🇬🇭"),
    DialCountry("gn", "Guinea", "224", "🇬🇳"),
    DialCountry("gw", "Guinea-Bissau", "245", "🇬🇼"),
    DialCountry("ke", "Kenya", "254", "🇰🇪"),
    DialCountry("ls", "Lesotho", "266", "🇱🇸"),
    DialCountry("lr", "Liberia", "231", "🇱🇷"),
    DialCountry("ly", "Libya", "218", "🇱🇾"),
    DialCountry("mg", "Madagascar", "261", "🇲🇬"),
    DialCountry("mw", "Malawi", "265", "🇲🇼"),
    DialCountry("ml", "Mali", "223", "🇲🇱"),
    DialCountry("mr", "Mauritania", "222", "🇲🇷"),
    DialCountry("mu", "Mauritius", "230", "🇲🇺"),
    DialCountry("ma", "Morocco", "212", "🇲🇦"),
    DialCountry("mz", "Mozambique", "258", "🇲🇿"),
    DialCountry("na", "Namibia", "264", "🇳🇦"),
    DialCountry("ne", "Niger", "227", "🇳🇪"),
    DialCountry("ng", "Nigeria", "234", "🇳🇬"),
    DialCountry("rw", "Rwanda", "250", "🇷🇼"),
    DialCountry("st", "Sao Tome and Principe", "239", "🇸🇹"),
    DialCountry("sn", "Senegal", "221", "🇸🇳"),
    DialCountry("sc", "Seychelles", "248", "🇸🇨"),
    DialCountry("sl", "Sierra Leone", "232", "🇸🇱"),
    DialCountry("so", "Somalia", "252", "🇸🇴"),
    DialCountry("za", "South Africa", "27", "🇿🇦"),
    DialCountry("ss", "South Sudan", "211", "🇸🇸"),
    DialCountry("sd", "Sudan", "249", "🇸🇩"),
    DialCountry("tz", "Tanzania", "255", "🇹🇿"),
    DialCountry("tg", "Togo", "228", "🇹🇬"),
    DialCountry("tn", "Tunisia", "216", "🇹🇳"),
    DialCountry("ug", "Uganda", "256", "🇺🇬"),
    DialCountry("eh", "Western Sahara", "212", "🇪🇭"),
    DialCountry("zm", "Zambia", "260", "🇿🇲"),
    DialCountry("zw", "Zimbabwe", "263", "🇿🇼")
)

@Composable
fun RegisterScreen(
    isLoading: Boolean,
    errorMessage: String?,
    onRegister: (String, String, String, String) -> Unit,
    onSuccess: () -> Unit,
    onLoginClick: () -> Unit
) {
    // These use remember rather than rememberSaveable, so typed values survive recomposition but
    // not recreation of the composition, for example on an activity restart.
    val fullName: MutableState<String> = remember { mutableStateOf("") }
    val email: MutableState<String> = remember { mutableStateOf("") }
    val phone: MutableState<String> = remember { mutableStateOf("") }
    val password: MutableState<String> = remember { mutableStateOf("") }
    val confirmPassword: MutableState<String> = remember { mutableStateOf("") }
    val acceptedTerms: MutableState<Boolean> = remember { mutableStateOf(false) }
    val showCountryPicker: MutableState<Boolean> = remember { mutableStateOf(false) }
    val countrySearch: MutableState<String> = remember { mutableStateOf("") }
    // first throws if no entry has code "za". The table contains one, so South Africa is always
    // the starting country.
    val selectedCountry: MutableState<DialCountry> = remember {
        mutableStateOf(africanCountries.first { it.code == "za" })
    }
    // Kept apart from errorMessage, which comes from the caller. This one lives in local state and
    // is handed to both submitRegistration and the form.
    val validationError: MutableState<String?> = remember { mutableStateOf(null) }
    val focusManager = LocalFocusManager.current

    // Matches the search text against country name, ISO code or dial code; a leading "+" is ignored
    val filteredCountries: List<DialCountry> = remember(countrySearch.value) {
        // Example: "  +26 " trims to "+26", then lowercases and loses the plus to become "26".
        // Matching uses contains, so this finds Burkina Faso (226) as well as Zambia, Madagascar,
        // Malawi and the other 26x codes.
        val query = countrySearch.value.trim().toString().lowercase(Locale.ROOT).removePrefix("+")
        // A blank query returns the full table itself rather than a filtered copy. The block
        // reruns only when the search text changes.
        if (query.isBlank()) {
            africanCountries
        } else {
            africanCountries.filter {
                it.name.lowercase(Locale.ROOT).contains(query) ||
                    it.code.lowercase(Locale.ROOT).contains(query) ||
                    it.dialCode.contains(query)
            }
        }
    }

    // Keyed only on onRegister. The holders it captures are remembered and never replaced, so the
    // lambda does not need rebuilding when field values change, and anything reading the holders
    // at call time sees current values.
    val onSubmit: () -> Unit = remember(onRegister) {
        {
            submitRegistration(
                onRegister,
                validationError,
                password,
                confirmPassword,
                acceptedTerms,
                selectedCountry,
                phone,
                fullName,
                email
            )
        }
    }

    // The dialog is in composition only while this flag is true. CountryPickerContent also
    // receives the flag, the search text and the selectedCountry holder.
    if (showCountryPicker.value) {
        val onDismiss: () -> Unit = remember {
            {
                // Clearing the search on dismiss means the next opening starts with the full list,
                // because filteredCountries is keyed on this text.
                showCountryPicker.value = false
                countrySearch.value = ""
            }
        }
        Dialog(onDismissRequest = onDismiss) {
            CountryPickerContent(filteredCountries, countrySearch, selectedCountry, showCountryPicker)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .statusBarsPadding()
    ) {
        // Fixed 72 dp bar in brandColor holding the logo and title. It sits outside the scrolling
        // column, so it stays in place while the form scrolls.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .background(brandColor)
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.truckers_logo_white),
                    contentDescription = "Roadlink Haulage Logo",
                    modifier = Modifier.size(30.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = "ROADLINK HAULAGE",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // verticalScroll comes before imePadding, so the keyboard inset is added inside the
        // scrollable area and the lowest fields can still be scrolled into view above the
        // on-screen keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .imePadding()
                .padding(start = 18.dp, top = 24.dp, end = 18.dp, bottom = 24.dp)
        ) {
            Card(
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                // Takes the focus manager, the remembered submit lambda, the caller's errorMessage
                // and isLoading, and every state holder, including validationError.
                RegisterFormContent(
                    focusManager,
                    onSubmit,
                    errorMessage,
                    isLoading,
                    fullName,
                    email,
                    showCountryPicker,
                    selectedCountry,
                    phone,
                    password,
                    confirmPassword,
                    acceptedTerms,
                    validationError
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "Already have an account? ", color = secondaryTextColor)
                Text(
                    text = "Login here",
                    modifier = Modifier.clickable(onClick = onLoginClick),
                    color = brandColor,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

// Splits an international number into its country (longest dial code first) and the national part without leading zeros
fun parsePhoneNumber(input: String): Pair<DialCountry, String>? {
    // Empty or blank input passes through to the length check below and returns null.
    val trimmed = input.trim().toString()
    // A leading "00" is kept among the digits, so only "+" needs to be put back
    val prefix = if (trimmed.startsWith("+")) "+" else ""
    // Every non-digit is dropped, including spaces, dashes, brackets and any "+" that is not at
    // the start.
    val digits = StringBuilder()
    for (ch in trimmed) {
        if (Character.isDigit(ch)) {
            digits.append(ch)
        }
    }
    var normalized = prefix + digits.toString()
    // The length test counts the restored "+". So "+27" (three characters) is rejected, while
    // "+271" passes and resolves to South Africa with national part "1".
    if (normalized.length < 4) {
        return null
    }
    // Only one international prefix is stripped. Input with neither prefix is treated as already
    // starting with a dial code, so a local number such as "0821234567" matches no code and yields
    // null.
    if (normalized.startsWith("+")) {
        normalized = normalized.drop(1)
    } else if (normalized.startsWith("00")) {
        normalized = normalized.drop(2)
    }
    // Three-digit codes are tried before two-digit ones, so a longer code is never hidden by a
    // shorter code it begins with. Example: "+260971234567" becomes "260971234567" and matches
    // Zambia's 260, giving national part "971234567". The sort is redone on every call.
    val country = africanCountries
        .sortedByDescending { it.dialCode.length }
        .firstOrNull { normalized.startsWith(it.dialCode) }
        ?: return null
    // Example: "0027 082 123 4567" becomes "00270821234567", loses "00", matches 27, and the
    // remaining "0821234567" has its leading zero trimmed to "821234567". Input such as "+2700"
    // returns South Africa with an empty national part rather than null.
    val nationalNumber = normalized.removePrefix(country.dialCode).trimStart('0')
    return Pair(country, nationalNumber)
}
