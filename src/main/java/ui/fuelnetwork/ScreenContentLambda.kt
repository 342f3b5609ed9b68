/*
 * Draws one of nine small Compose blocks, chosen by variant, for the fuel-order, fuel-network,
 * cart, order-details, receipt, orders and route-stops screens, and every block routes its action
 * to the same onClick. The object is itself a three-argument function. invoke casts the first
 * argument to the layout scope the chosen block expects, then passes it with the composer and
 * change flags to render, which calls the composable content directly by casting it to a function
 * taking a value, a Composer and an Int. Callers must pass a ColumnScope for variant 0 and a
 * LazyItemScope for every other variant, followed by a Composer and an Int, or a cast throws
 * ClassCastException. Button labels come from content lambdas held in other objects.
 */
package ui.fuelnetwork

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.driver.ui.headerIconBackground
import app.ui.ops.CartScreenLambdas
import app.ui.ops.OrderDetailsLambdas
import app.ui.ops.OrderReceiptLambdas
import app.ui.ops.RoutesScreenLambdas
import app.ui.ops.accentColor
import app.ui.ops.ordersEmptyState
import app.ui.ops.subtitleColor

// Composable content shared by several screens; variant selects which block is drawn.
class ScreenContentLambda(val variant: Int, val onClick: () -> Unit) : (Any?, Any?, Any?) -> Any {
	/**
	 * p1 is the receiver scope, p2 the Composer and p3 the Int change flags, as render casts them.
	 * The Unit that render returns satisfies the Any return type. Variants 0 to 7 select fixed
	 * blocks, and any other value, such as 8 or -1, draws the stops header in the else branch.
	 */
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (variant) {
			0 -> {
					// Only this branch expects a ColumnScope. Passing a LazyItemScope here, or a
					// ColumnScope to a later branch, fails the cast before anything is drawn.
					val scope = p1 as ColumnScope
					
					// The content ignores the scope it receives, so the cast above only checks the
					// caller's argument type.
					render(scope, p2, p3) { _ ->
					Column(
					modifier = Modifier
						.padding(16.dp),
					verticalArrangement = Arrangement.spacedBy(8.dp),
					horizontalAlignment = Alignment.Start
					) {
						Text(
							text = "Fuel orders",
							fontWeight = FontWeight.SemiBold,
							style = MaterialTheme.typography.titleMedium,
						)
						Text(
							text = "Your company pays for fuel on this Network. Orders it places for you, with their vouchers, are listed here.",
							style = MaterialTheme.typography.bodyMedium,
						)
						// Full-width button whose label is the composable held in
						// FuelNetworkLambdas.
						Button(
							modifier = Modifier.fillMaxWidth(),
							onClick = onClick,
							content = FuelNetworkLambdas.fuelOrderHeaderLambda
						)
					}
					}
					
				}
			1 -> {
					val scope = p1 as LazyItemScope
					
					render(scope, p2, p3) { _ ->
					Text(
						text = "Fuel Networks",
						style = MaterialTheme.typography.headlineMedium,
					)
					// Only contentColor is overridden, so the label follows onSurface while the
					// border and container keep their default outlined colors.
					OutlinedButton(
						modifier = Modifier.fillMaxWidth(),
						onClick = onClick,
						content = PaymentLambdas.paymentLambda,
						colors = ButtonDefaults.outlinedButtonColors(
						contentColor = MaterialTheme.colorScheme.onSurface
						)
					)
					// Adds a small gap between the button and the explanatory note below it.
					Spacer(Modifier.height(4.dp))
					Text(
						text = "Fuel purchased through a Network is paid for directly by EFT; FleetLink records the transaction and commission.",
						color = MaterialTheme.colorScheme.onSurfaceVariant,
						style = MaterialTheme.typography.bodySmall,
					)
					}
					
				}
			2 -> {
					val scope = p1 as LazyItemScope
					
					// Empty-cart card: a centered icon, title, hint and button are separated by
					// spacers of 10, 6 and 16 dp. Padding comes after background, so the rounded
					// white fill reaches the card edge and the content sits 24 dp inside it.
					render(scope, p2, p3) { _ ->
					Column(Modifier.fillMaxWidth().background(Color(0xFFFFFFFFL), RoundedCornerShape(12.dp)).padding(24.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
						Icon(
							imageVector = Icons.Default.ShoppingCart, contentDescription = null, tint = Color(0xFFD1D5DBL), modifier = Modifier.size(56.dp)
						)
						Spacer(Modifier.height(10.dp))
						Text("Your cart is empty", color = Color(0xFF111827L), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
						Spacer(Modifier.height(6.dp))
						Text("Add services or products to place an order.", color = subtitleColor, fontSize = 13.sp)
						Spacer(Modifier.height(16.dp))
						// The button is tinted with the shared accentColor. Clicking it runs
						// onClick, so where the user goes from an empty cart is decided by whoever
						// built this instance.
						Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = accentColor, contentColor = Color(0xFFFFFFFFL)), content = CartScreenLambdas.emptyCartButtonContent)
					}
					}
					
				}
			3 -> {
					val scope = p1 as LazyItemScope
					
					render(scope, p2, p3) { _ ->
					Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
						Text("Order Details", color = Color(0xFF111827L), fontSize = 22.sp, fontWeight = FontWeight.Bold)
						// Because the Row uses SpaceBetween, the header button sits at the far end
						// from the title.
						OutlinedButton(onClick = onClick, content = OrderDetailsLambdas.headerButtonContent)
					}
					}
					
				}
			4 -> {
					val scope = p1 as LazyItemScope
					
					// Variants 4 and 6 draw the same full-width footer button and differ only in
					// the label lambda they take from OrderDetailsLambdas or OrderReceiptLambdas.
					render(scope, p2, p3) { _ ->
					Button(
						modifier = Modifier.fillMaxWidth(),
						onClick = onClick,
						shape = RoundedCornerShape(10.dp),
						content = OrderDetailsLambdas.footerButtonContent,
						colors = ButtonDefaults.buttonColors(
						containerColor = headerIconBackground, contentColor = Color(0xFFFFFFFFL)
					)
				)
					}
					
				}
			5 -> {
					val scope = p1 as LazyItemScope
					
					render(scope, p2, p3) { _ ->
					Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
						// This header has the same layout as variant 3, with the receipt title and
						// the receipt header button.
						Text("Order Receipt", color = Color(0xFF111827L), fontSize = 22.sp, fontWeight = FontWeight.Bold)
						OutlinedButton(onClick = onClick, content = OrderReceiptLambdas.headerButtonContent)
					}
					}
					
				}
			6 -> {
					val scope = p1 as LazyItemScope
					
					render(scope, p2, p3) { _ ->
					Button(
						modifier = Modifier.fillMaxWidth(),
						onClick = onClick,
						shape = RoundedCornerShape(10.dp),
						content = OrderReceiptLambdas.footerButtonContent,
						colors = ButtonDefaults.buttonColors(
						containerColor = headerIconBackground, contentColor = Color(0xFFFFFFFFL)
					)
				)
					}
					
				}
			7 -> {
					val scope = p1 as LazyItemScope
					
					// ordersEmptyState draws the whole block and receives onClick itself, so what
					// the click does depends on that function.
					render(scope, p2, p3) { _ ->
					ordersEmptyState(onClick)
					}
					
				}
			else -> {
					val scope = p1 as LazyItemScope
					
					// This branch is reached for every variant outside 0 to 7, so a mistyped
					// variant draws this stops row instead of failing.
					render(scope, p2, p3) { _ ->
					Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
						Text("Stops (optional)", color = Color(0xFF111827L), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
						// A TextButton keeps this optional action lighter than the filled and
						// outlined buttons of the other headers.
						TextButton(onClick = onClick, content = RoutesScreenLambdas.stopsButtonContent)
					}
					}
					
				}
		}

	// Runs the composable content with the composer and change flags this function was invoked with.
	@Suppress("UNCHECKED_CAST")
	private fun render(scope: Any?, composer: Any?, changed: Any?, content: @Composable (Any?) -> Unit) {
		(content as (Any?, Composer, Int) -> Unit).invoke(scope, composer as Composer, changed as Int)
	}
}
