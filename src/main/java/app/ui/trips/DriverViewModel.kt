package app.ui.trips

/** The name SubmitActionCoroutine and the notification handler give the trip view model. */
typealias DriverViewModel = TripViewModel
