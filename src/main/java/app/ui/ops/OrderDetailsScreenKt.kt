/*
 * Renders an order's details as a scrolling list on a light grey background. OrderDetailsScreen
 * puts a single item in the list, OrderDetailsHeader, and hands it the summary, the caller's
 * onAction as its route-opening callback, and the composition's URI handler. DetailsRow lays out
 * one label and value pair across the full width and styles the value by whether it is clickable
 * or highlighted. displayOrNotAvailable turns missing text into a fixed placeholder, and the three
 * top-level colours are shared by these functions.
 */
@file:JvmName("OrderDetailsScreenKt")

package app.ui.ops

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvevio.driverapp.domain.model.OrderSummary

val OrderDetailsBackground = Color(0xFFF9FAFB)
val OrderDetailsBorder = Color(0xFFE5E7EB)
val OrderDetailsMutedText = Color(0xFF6B7280)

@Composable
fun DetailsRow(
    label: String,
    value: String,
    highlight: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The row only becomes clickable when a handler is given, so plain rows get no click handling
    // or ripple.
    val clickableModifier = if (onClick != null) {
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    } else {
        Modifier.fillMaxWidth()
    }
    
    // A handler takes precedence over highlight for colour: a clickable highlighted value is drawn
    // in the link blue, while its size and weight still follow highlight.
    val textColor = if (onClick != null) {
        Color(0xFF1D4ED8) // Link color for clickable values
    } else if (highlight) {
        Color(0xFF111827) // Near-black for emphasized values
    } else {
        OrderDetailsMutedText
    }
    
    val textSize = if (highlight) 16.sp else 13.sp
    val fontWeight = if (highlight) FontWeight.Bold else FontWeight.Medium
    
    Row(
        modifier = clickableModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = OrderDetailsMutedText,
            fontSize = 13.sp
        )
        // Only the value is underlined when clickable; the label keeps the muted style in every
        // case.
        Text(
            text = value,
            color = textColor,
            fontSize = textSize,
            fontWeight = fontWeight,
            textDecoration = if (onClick != null) TextDecoration.Underline else TextDecoration.None
        )
    }
}

@Composable
fun OrderDetailsScreen(
    summary: OrderSummary,
    onAction: () -> Unit,
    modifier: Modifier
) {
    val uriHandler = LocalUriHandler.current
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(OrderDetailsBackground),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            OrderDetailsHeader(
                summary = summary, 
                onOpenRoute = onAction,
                uriHandler = uriHandler
            )
        }
    }
}

/**
 * Trims before testing and returns the trimmed text, so " 42 " becomes "42", while null, "" or "
 * " all become "Not available".
 */
fun displayOrNotAvailable(value: String?): String {
    val trimmed = value?.trim()
    return if (trimmed.isNullOrBlank()) "Not available" else trimmed
}
