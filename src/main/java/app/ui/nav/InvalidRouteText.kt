package app.ui.nav

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The plain message a route shows for an argument it cannot read (the Java route contents call it). */
@Composable
fun InvalidRouteText(text: String) = Text(text)
