package app.ui.nav

import androidx.navigation.NavController
import app.ui.ops.OrderHistoryViewModel
import kotlinx.coroutines.flow.update

/** Done on a sent incident report: the form is reset for the next report and the screen closes. */
class ViewModelNavigationAction(
    private val viewModel: OrderHistoryViewModel,
    private val navController: NavController,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiStateFlow.update { it.copy(incidentSuccess = false, incidentError = null) }
        navController.popBackStack()
    }
}
