/*
 * Shows each suggestion as a full-width navy text row, in list order, with a divider under it;
 * tapping anywhere on a row passes that row's string to onSuggestionSelected.
 */
package operations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ops.navyColor

/** The address suggestions under a route field; a tap picks one. */
@Composable
fun RouteSuggestionList(suggestions: List<String>, onSuggestionSelected: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        suggestions.forEach { suggestion ->
            Text(
                suggestion,
                color = navyColor,
                modifier = Modifier.fillMaxWidth().clickable { onSuggestionSelected(suggestion) }.padding(vertical = 10.dp),
            )
            // Every row gets a divider, the last one included, so a non-empty list ends with a
            // line and an empty list draws nothing.
            HorizontalDivider()
        }
    }
}
