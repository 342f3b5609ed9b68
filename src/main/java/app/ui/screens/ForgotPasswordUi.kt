/*
 * Draws the forgot-password screen as a full-screen column on a light background, with a dark
 * header bar holding a logo and the app name above a white rounded card. The card's contents come
 * from ScreenContentLambda. It receives the screen's title, subtitle, submit and back callbacks
 * and the email text state that the screen keeps. The ForgotPasswordUi object holds the palette
 * the screen reads, and other code can import the public colors from it.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.nav.ScreenContentLambda
import app.ui.screens.ForgotPasswordUi.backgroundColor
import app.ui.screens.ForgotPasswordUi.headerColor
import com.ralvevio.driverapp.R

/**
 * These colors are public in ForgotPasswordUi, so changing one changes every place that
 * references it.
 */
object ForgotPasswordUi {
val headerColor = Color(0xFF0E2140)
val backgroundColor = Color(0xFFE5E7EB)
private val borderColor = Color(0xFFD1D5DB)
val primaryColor = Color(0xFF111827)
val buttonColor = Color(0xFF4B5563)
/**
 * The annotation names the getter that Java callers see for this property.
 */
@get:JvmName("getLinkColor")
val linkColor = Color(0xFF6B7280)
}

@Composable
fun ForgotPasswordScreen(
    title: String?,
    subtitle: String?,
    onSubmit: (String) -> Unit,
    onBack: () -> Unit
) {
    // The entered email starts empty and survives recomposition through remember, but not
    // recreation of the activity. The same state object goes to the card content, so that content
    // both reads and writes the text shown here.
    val email = remember { mutableStateOf("") }

    // Top padding puts the header 30dp below the top edge. The remaining height goes to the card
    // area below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .padding(top = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header with logo and app name
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .background(headerColor)
                .padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inner row keeps the logo and name together as one group. This lets them be
            // aligned as a unit inside the fixed 72dp header.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.truckers_logo_white),
                    contentDescription = "Truckers Africa Logo",
                    modifier = Modifier.size(30.dp)
                )
                // A 10dp gap separates the 30dp logo from the name text.
                Spacer(modifier = Modifier.size(10.dp))
                Text(
                    text = "TRUCKERS AFRICA",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Main card container
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 18.dp, top = 14.dp, end = 18.dp, bottom = 14.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // The card sizes to its content and is centered at the top of the padded box. Its 2dp
            // elevation gives the only edge against the grey background.
            Card(
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                // A new ScreenContentLambda is built on each recomposition of the card content. It
                // is then called with the card's ColumnScope as receiver and two null arguments,
                // so the form is laid out in that column.
                ScreenContentLambda(onSubmit, title, subtitle, email, onBack)(this, null, null)
            }
        }

    }


}
