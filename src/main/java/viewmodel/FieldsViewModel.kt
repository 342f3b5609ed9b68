package viewmodel

/** The login screen's view model under the name its submit action (app.ui.trips.ScreenLambda kind 7) uses. */
typealias FieldsViewModel = app.ui.screens.RegistrationViewModel
