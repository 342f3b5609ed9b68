/*
 * Draws the driver profile editor as one scrolling Compose list, handing saves, uploads and
 * account actions to callbacks supplied by the caller rather than performing them itself.
 * ProfileScreen copies the incoming DriverProfile into local editable state keyed on that profile.
 * It lays out message cards, the picture card, form sections and action buttons as list items, and
 * passes the edited strings out through onSave only after checking name and surname.
 * ProfilePictureCard resolves the stored picture address but prefers a just-picked image, which
 * ProfileScreen holds until the stored address changes. FormSection, MessageCard, ProfileTextField
 * and ProfileStatCard are small styled building blocks, and the colour constants are shared across
 * them.
 */
package app.profile

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.driver.ui.DriverInputFieldColors
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvevio.driverapp.R
import com.ralvevio.driverapp.domain.model.DriverProfile

const val PROFILE_SCREEN_DEFAULT = 0

/**
 * ColorGreen is also the success accent in MessageCard and the tint for the initials and the
 * loading spinner. ColorSecondaryText, ColorBorder and ColorSurfaceTint style the secondary text,
 * the avatar ring and the list background.
 */
val ColorGreen = Color(0xFF22C55E)
val ColorGreenLight = Color(0xFFDCFCE7)
val ColorBlue = Color(0xFF3B82F6)
val ColorBlueLight = Color(0xFFDBEAFE)
val ColorPurple = Color(0xFFA855F7)
val ColorPurpleLight = Color(0xFFF3E8FF)
val ColorOrange = Color(0xFFF97316)
val ColorOrangeLight = Color(0xFFFFF7ED)
val ColorSecondaryText = Color(0xFF6B7280)
val ColorBorder = Color(0xFFE5E7EB)
val ColorSurfaceTint = Color(0xFFF9FAFB)

/**
 * Wraps caller content in a white card with 12dp rounded corners and a title. The content runs in
 * ColumnScope so fields stack vertically, and callers add their own spacers between fields.
 */
@Composable
fun FormSection(
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(16.dp)
    ) {
        Text(title, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = Color(0xFF111827))
        Spacer(Modifier.height(16.dp))
        content()
    }
}

/**
 * Shows a status strip in which isError alone picks the fill, icon and accent. The border reuses
 * the accent at 30% alpha, so it reads as a lighter edge of the same hue.
 */
@Composable
fun MessageCard(
    message: String,
    isError: Boolean
) {
    val backgroundColor = Color(if (isError) 0xFFFEE2E2 else 0xFFDCFCE7)
    val accentColor = if (isError) Color(0xFFEF4444) else ColorGreen
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .border(1.dp, accentColor.copy(alpha = 0.3f), RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = if (isError) Icons.Default.Error else Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = accentColor
        )
        Spacer(Modifier.width(8.dp))
        Text(message, color = accentColor, fontSize = 14.sp)
    }
}

/**
 * Shows the avatar, name, email and change-photo button. It only reads its inputs and raises
 * onChangePhoto, leaving picking and uploading to the caller. While isSaving, the button is
 * disabled and relabelled, so a second upload cannot be started from here.
 */
@Composable
fun ProfilePictureCard(
    profile: DriverProfile?,
    selectedImageUri: Uri?,
    isSaving: Boolean,
    onChangePhoto: () -> Unit
) {
    // Missing parts become empty strings and trim drops the joining space, so a null profile gives
    // "" and a profile with only the surname "Lee" gives "Lee". Blank results fall back to "?"
    // initials and to "Driver" below.
    val displayName = "${profile?.name.orEmpty()} ${profile?.surname.orEmpty()}".trim()
    val rawImageUrl = profile?.profileImageUrl?.trim().orEmpty()
    // Relative picture paths are resolved against the site root
    val imageUrl = when {
        // A blank value yields null, so the initials are shown, and an http or https value is used
        // as is. A value starting with two slashes just gains the https: scheme. Anything else,
        // such as "/img/a.jpg" or "img/a.jpg", is joined to the fixed root with exactly one slash,
        // because the root's trailing slashes and the path's leading slashes are both stripped
        // first.
        rawImageUrl.isBlank() -> null
        rawImageUrl.startsWith("http://") || rawImageUrl.startsWith("https://") -> rawImageUrl
        rawImageUrl.startsWith("//") -> "https:$rawImageUrl"
        else -> "${"https://drivers.example/".trim().trimEnd('/')}/${rawImageUrl.trimStart('/')}"
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(16.dp)
    ) {
        Text("Profile Picture", fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = Color(0xFF111827))
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .border(3.dp, ColorBorder, CircleShape)
                    .background(Color(0xFFF3F4F6)),
                contentAlignment = Alignment.Center
            ) {
                // A freshly picked picture is shown before the stored one
                val imageModel: Any? = selectedImageUri ?: imageUrl
                // When there is a source, the same logo drawable covers both loading and failed
                // loads. With no source, the box shows initials from the first two words of the
                // display name, so "Ann Lee" gives "AL".
                if (imageModel != null) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(imageModel)
                            .crossfade(true)
                            .build(),
                        contentDescription = displayName,
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(R.drawable.logo_icon_black),
                        error = painterResource(R.drawable.logo_icon_black),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    val initials = displayName.split(" ")
                        .take(2)
                        .mapNotNull { it.firstOrNull()?.uppercaseChar() }
                        .joinToString("")
                    // A blank display name splits into one empty word whose first character is
                    // null, which leaves no initials, hence the "?" fallback.
                    Text(
                        if (initials.isBlank()) "?" else initials,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold,
                        color = ColorGreen
                    )
                }
            }
            Spacer(Modifier.width(16.dp))
            Column {
                Text(
                    if (displayName.isBlank()) "Driver" else displayName,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFF111827)
                )
                // A missing email renders as empty text rather than removing the line.
                Text(profile?.email.orEmpty(), fontSize = 13.sp, color = ColorSecondaryText)
                Spacer(Modifier.height(8.dp))
                OutlinedButton(
                    onClick = onChangePhoto,
                    enabled = !isSaving,
                    shape = RoundedCornerShape(8.dp),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp)
                ) {
                    Text(if (isSaving) "Uploading..." else "Change Photo", fontSize = 13.sp)
                }
            }
        }
    }
}

/**
 * Loading, saving and the profile come in as parameters, and results go out through callbacks. The
 * screen owns only the edit buffer, the dialog and menu flags, the picked-image preview and the
 * validation text.
 */
@Composable
fun ProfileScreen(
    isLoading: Boolean,
    isSaving: Boolean,
    profile: DriverProfile?,
    message: String?,
    onSave: (String, String, String, String, String, String, String, String) -> Unit,
    onUpdatePhoto: (Uri) -> Unit,
    onUpdatePhotoError: () -> Unit,
    onPasswordChangeSuccess: () -> Unit,
    onPasswordChangeError: () -> Unit,
    onRefreshProfile: () -> Unit,
    onDeleteAccount: () -> Unit,
    onSignOut: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each field is remembered with profile as its key. When the caller supplies a profile that is
    // not equal to the previous one, every field reloads and unsaved edits are dropped. A null
    // profile gives empty fields.
    var name by remember(profile) { mutableStateOf(profile?.name.orEmpty()) }
    var surname by remember(profile) { mutableStateOf(profile?.surname.orEmpty()) }
    var phone by remember(profile) { mutableStateOf(profile?.contactNumber.orEmpty()) }
    // WhatsApp falls back to the contact number only when whatsappNumber is null, not when it is
    // empty. A null WhatsApp number with contact "0821" shows "0821", while "" stays empty.
    var whatsApp by remember(profile) {
        mutableStateOf(profile?.whatsappNumber ?: profile?.contactNumber.orEmpty())
    }
    // Country and vehicle are kept as MutableState objects as well as delegated vars, because the
    // holders themselves are handed to ProfileSectionsLambda below.
    val countryState = remember(profile) { mutableStateOf(profile?.countryOfResidence.orEmpty()) }
    var country by countryState
    val vehicleState = remember(profile) { mutableStateOf(profile?.vehicleType.orEmpty()) }
    var vehicle by vehicleState
    var vehicleRegistration by remember(profile) { mutableStateOf(profile?.vehicleRegistration.orEmpty()) }
    var licence by remember(profile) { mutableStateOf(profile?.licenseNumber.orEmpty()) }
    val countries = listOf(
        "South Africa", "Nigeria", "Kenya", "Ghana", "Tanzania",
        "Uganda", "Zimbabwe", "Botswana", "Zambia", "Mozambique"
    )
    // These flags are not keyed on profile, so a reload leaves an open menu, a preview, a
    // validation message or a dialog as it was.
    var showCountryMenu by remember { mutableStateOf(false) }
    var selectedImageUri by remember { mutableStateOf<Uri?>(null) }
    var validationMessage by remember { mutableStateOf<String?>(null) }
    var showChangePasswordDialog by remember { mutableStateOf(false) }
    // Set by the Account Actions section's "Delete Account" button; the dialog below reads it.
    val showDeleteAccountDialog = remember { mutableStateOf(false) }

    // GetContent returns null when the picker is cancelled, and then nothing changes. A real pick
    // shows the image at once, clears any validation error and starts the upload through
    // onUpdatePhoto.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            selectedImageUri = uri
            validationMessage = null
            onUpdatePhoto(uri)
        }
    }
    val profileImageUrl = profile?.profileImageUrl
    // Because it is keyed on the stored address, this effect runs on first composition and
    // whenever the address changes. If an upload leaves the address unchanged, the local preview
    // stays.
    LaunchedEffect(profileImageUrl) {
        // Once the stored picture changes the local preview is no longer needed
        if (profile?.profileImageUrl != null) {
            selectedImageUri = null
        }
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(ColorSurfaceTint),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The spinner is added as an extra item above the content instead of replacing it, so the
        // form stays visible while loading. The caller's message and the local validation error
        // can both appear, with the caller's first.
        if (isLoading) {
            item {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = ColorGreen)
                }
            }
        }
        message?.let { item { MessageCard(it, isError = false) } }
        validationMessage?.let { item { MessageCard(it, isError = true) } }
        item {
            ProfilePictureCard(
                profile = profile,
                selectedImageUri = selectedImageUri,
                isSaving = isSaving,
                onChangePhoto = { photoPicker.launch("image/*") }
            )
        }
        item {
            FormSection("Personal Information") {
                ProfileTextField(name, { name = it }, "Name", enabled = !isSaving)
                Spacer(Modifier.height(12.dp))
                ProfileTextField(surname, { surname = it }, "Surname", enabled = !isSaving)
                Spacer(Modifier.height(12.dp))
                ProfileTextField(
                    phone,
                    { phone = it },
                    "Contact Number",
                    enabled = !isSaving,
                    keyboardType = KeyboardType.Phone
                )
                Spacer(Modifier.height(12.dp))
                ProfileTextField(
                    whatsApp,
                    { whatsApp = it },
                    "WhatsApp Number",
                    enabled = !isSaving,
                    keyboardType = KeyboardType.Phone
                )
                Spacer(Modifier.height(12.dp))
                // The country is chosen only from the fixed list, which is why it goes to onSave
                // untrimmed. A stored country outside the list still shows on the button until
                // another is picked.
                Box {
                    OutlinedButton(
                        onClick = { showCountryMenu = true },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isSaving
                    ) {
                        Text(country.ifBlank { "Select Country" })
                    }
                    DropdownMenu(
                        expanded = showCountryMenu,
                        onDismissRequest = { showCountryMenu = false }
                    ) {
                        countries.forEach { option ->
                            DropdownMenuItem(
                                text = { Text(option) },
                                onClick = {
                                    country = option
                                    showCountryMenu = false
                                }
                            )
                        }
                    }
                }
            }
        }
        item {
            FormSection("Vehicle Information") {
                ProfileTextField(vehicle, { vehicle = it }, "Vehicle Type", enabled = !isSaving)
                Spacer(Modifier.height(12.dp))
                ProfileTextField(
                    vehicleRegistration,
                    { vehicleRegistration = it },
                    "Vehicle Registration",
                    enabled = !isSaving
                )
                Spacer(Modifier.height(12.dp))
                ProfileTextField(licence, { licence = it }, "License Number", enabled = !isSaving)
            }
        }
        // This item receives the same holders that back country and vehicle, plus the profile, and
        // is invoked in this item's scope.
        item { ProfileSectionsLambda(countryState, profile, vehicleState, 1)(this, currentComposer, 0) }
        item {
            // The button is disabled while isSaving, so a second save cannot start until the
            // caller clears the flag.
            Button(
                onClick = {
                    if (name.isBlank() || surname.isBlank()) {
                        validationMessage = "Name and surname are required"
                    } else {
                        validationMessage = null
                        onSave(
                            name.trim(),
                            surname.trim(),
                            phone.trim(),
                            whatsApp.trim(),
                            country,
                            vehicle.trim(),
                            vehicleRegistration.trim(),
                            licence.trim()
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isSaving
            ) {
                Text(if (isSaving) "Saving..." else "Save Changes")
            }
        }
        item {
            Column(Modifier.fillMaxWidth()) {
                // Change Password only opens the local confirmation dialog. The two help buttons
                // call onUpdatePhotoError and onPasswordChangeError directly, with no dialog.
                OutlinedButton(
                    onClick = { showChangePasswordDialog = true },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Change Password")
                }
                TextButton(onClick = onUpdatePhotoError, modifier = Modifier.fillMaxWidth()) {
                    Text("Photo Help")
                }
                TextButton(onClick = onPasswordChangeError, modifier = Modifier.fillMaxWidth()) {
                    Text("Password Help")
                }
            }
        }
        // The refresh and sign-out callbacks go straight in, together with the same holder that
        // the delete dialog below watches.
        item { AccountActionsLambda(onRefreshProfile, onSignOut, showDeleteAccountDialog, 0)(this, currentComposer, 0) }
    }

    // Both dialogs sit outside the LazyColumn, so they overlay the list at any scroll position.
    // Confirming closes this dialog first and then calls onPasswordChangeSuccess, which is the
    // only step this screen takes toward a password change.
    if (showChangePasswordDialog) {
        AlertDialog(
            onDismissRequest = { showChangePasswordDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showChangePasswordDialog = false
                        onPasswordChangeSuccess()
                    }
                ) {
                    Text("Confirm")
                }
            },
            dismissButton = {
                TextButton(onClick = { showChangePasswordDialog = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("Change Password") },
            text = { Text("Do you want to change your password?") }
        )
    }

    // Confirm closes the dialog before deleting the account.
    if (showDeleteAccountDialog.value) {
        // Tapping outside, pressing back or choosing Cancel only clears the flag, so
        // onDeleteAccount runs solely from Confirm.
        AlertDialog(
            onDismissRequest = { showDeleteAccountDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDeleteAccountDialog.value = false
                        onDeleteAccount()
                    }
                ) {
                    Text("Confirm")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteAccountDialog.value = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("Delete Account") },
            text = { Text("Do you want to delete your account?") }
        )
    }
}

/**
 * Produces a single-line field with the shared driver colours, applying fillMaxWidth after the
 * caller's modifier. When no placeholder is given, the placeholder slot is passed as null rather
 * than as an empty Text.
 */
@Composable
fun ProfileTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        enabled = enabled,
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = DriverInputFieldColors.driverInputColors(),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
    )
}

/**
 * Stacks an icon, a small label and a bold value in a tinted rounded tile. The value is capped at
 * one line so a long value cannot grow the tile, and width or weight come from the caller's
 * modifier.
 */
@Composable
fun ProfileStatCard(
    icon: ImageVector,
    label: String,
    value: String,
    color: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = color,
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.height(6.dp))
        Text(label, fontSize = 11.sp, color = ColorSecondaryText)
        Text(
            value,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            color = Color(0xFF111827),
            maxLines = 1
        )
    }
}
