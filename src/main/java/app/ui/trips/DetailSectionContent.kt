/*
 * Lays out a titled detail section: a semibold small title, a divider, then the caller's content,
 * all stacked from the top and start-aligned inside 12 dp of padding.
 */
package app.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun DetailSectionContent(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold
        )
        // The 6 dp vertical padding puts space above and below the rule, separating the title from
        // the body.
        HorizontalDivider(modifier = Modifier.padding(vertical = 6.dp))
        // The content runs in this Column's ColumnScope, so its children stack below the divider
        // and can use column modifiers such as weight.
        content()
    }
}
