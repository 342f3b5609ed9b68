/*
 * Wraps a DriverApiService in suspend functions that each return a Kotlin Result, so server and
 * transport failures reach callers as Result failures instead of thrown exceptions. Each method
 * calls one or more endpoints, then passes the returned ApiEnvelope through a private helper that
 * throws when success is false or data is null, and runCatching turns that throw into the failure.
 * Upload methods first read content URIs fully into memory through the ContentResolver and build
 * multipart parts plus plain-text form fields before the same unwrap step. The only state is the
 * injected service, so no call order is required between methods.
 */
package app.network.call

import android.content.Context
import android.net.Uri
import com.ralvevio.driverapp.data.network.ApiEnvelope
import com.ralvevio.driverapp.data.network.DriverApiService
import com.ralvevio.driverapp.domain.model.AllServicesPayload
import com.ralvevio.driverapp.domain.model.AddressSuggestion
import com.ralvevio.driverapp.domain.model.BusinessLocation
import com.ralvevio.driverapp.domain.model.CreateRouteRequest
import com.ralvevio.driverapp.domain.model.CreateTripRequest
import com.ralvevio.driverapp.domain.model.DashboardStats
import com.ralvevio.driverapp.domain.model.DriverRoute
import com.ralvevio.driverapp.domain.model.DrivingSession
import com.ralvevio.driverapp.domain.model.ExpenseFormData
import com.ralvevio.driverapp.domain.model.ExpenseSubmitResult
import com.ralvevio.driverapp.domain.model.FuelNetworkBranchesPayload
import com.ralvevio.driverapp.domain.model.FuelNetworkDisputePayload
import com.ralvevio.driverapp.domain.model.FuelNetworkDisputeRequest
import com.ralvevio.driverapp.domain.model.FuelNetworkFundingSubmit
import com.ralvevio.driverapp.domain.model.FuelNetworkOrderCreatePayload
import com.ralvevio.driverapp.domain.model.FuelNetworkOrderCreateRequest
import com.ralvevio.driverapp.domain.model.FuelNetworkOrderDetailPayload
import com.ralvevio.driverapp.domain.model.FuelNetworkOrdersPayload
import com.ralvevio.driverapp.domain.model.FuelNetworkReceiptPayload
import com.ralvevio.driverapp.domain.model.FuelNetworkRefundSubmit
import com.ralvevio.driverapp.domain.model.FuelNetworkWallet
import com.ralvevio.driverapp.domain.model.FuelNetworksPayload
import com.ralvevio.driverapp.domain.model.FuelOrderDetailPayload
import com.ralvevio.driverapp.domain.model.MelvoLinListPayload
import com.ralvevio.driverapp.domain.model.GpsData
import com.ralvevio.driverapp.domain.model.ListingDetails
import com.ralvevio.driverapp.domain.model.MarkNotificationReadRequest
import com.ralvevio.driverapp.domain.model.MerchantDetails
import com.ralvevio.driverapp.domain.model.DriverNotification
import com.ralvevio.driverapp.domain.model.GroupedOrderHistory
import com.ralvevio.driverapp.domain.model.PlaceOrderRequest
import com.ralvevio.driverapp.domain.model.PlaceOrderResponse
import com.ralvevio.driverapp.domain.model.PodUploadResult
import com.ralvevio.driverapp.domain.model.RewardNetworkHistoryPayload
import com.ralvevio.driverapp.domain.model.RewardPinRequest
import com.ralvevio.driverapp.domain.model.RewardProgramListPayload
import com.ralvevio.driverapp.domain.model.RewardTransferPayload
import com.ralvevio.driverapp.domain.model.RewardTransferRequest
import com.ralvevio.driverapp.domain.model.RewardsPayload
import com.ralvevio.driverapp.domain.model.RouteDetails
import com.ralvevio.driverapp.domain.model.RouteGeometryRequest
import com.ralvevio.driverapp.domain.model.RouteGeometryResponse
import com.ralvevio.driverapp.domain.model.SaveSosContactsRequest
import com.ralvevio.driverapp.domain.model.ServiceCategory
import com.ralvevio.driverapp.domain.model.ServiceListing
import com.ralvevio.driverapp.domain.model.SosAlertResponse
import com.ralvevio.driverapp.domain.model.SosContact
import com.ralvevio.driverapp.domain.model.SosContactsResponse
import com.ralvevio.driverapp.domain.model.SosRequest
import com.ralvevio.driverapp.domain.model.ToggleRouteSavedPayload
import com.ralvevio.driverapp.domain.model.Trip
import com.ralvevio.driverapp.domain.model.TripActionRequest
import com.ralvevio.driverapp.domain.model.TripDetailPayload
import com.ralvevio.driverapp.domain.model.TripsListPayload
import com.ralvevio.driverapp.domain.model.TripsLookups
import com.ralvevio.driverapp.domain.model.UpdateStatusRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Every public method wraps its body in runCatching, so an exception thrown by the service call,
 * by an unwrap helper or by reading a file becomes Result.failure.
 */
class DriverApiClient(private val api: DriverApiService) {

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * coroutines; forcing UTC makes the literal Z suffix accurate, and SSS always yields three
     * millisecond digits.
     */
    private fun currentTimestamp(): String = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        Locale.US
    ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    /**
     * Works on a null receiver: with no GPS fix every location field is null, and reportedAt is
     * always null whatever the input.
     */
    private fun GpsData?.toTripActionRequest(): TripActionRequest = TripActionRequest(
        reportedAt = null,
        latitude = this?.latitude,
        longitude = this?.longitude,
        accuracyMeters = this?.accuracyMeters,
        deviceId = this?.deviceId,
        gpsRecordedAt = this?.recordedAt,
    )

    /**
     * Checks success by hand instead of using an unwrap helper, because null data here is returned
     * as a successful null rather than raising the empty-response error.
     */
    suspend fun fetchActiveTrip(): Result<Trip?> = runCatching {
        val response = api.getActiveTrip()
        if (!response.success) {
            error(response.message ?: "Request failed")
        }
        response.data
    }

    /**
     * The envelope's message is copied into the unwrapped payload so callers get both from one
     * value.
     */
    suspend fun fetchTrips(): Result<TripsListPayload> = runCatching {
        val response = api.listTrips()
        response.unwrapValue().copy(message = response.message)
    }

    /**
     * The three lookups run one after another; if any fails, its exception ends the block, later
     * lookups are not requested and the whole Result is a failure.
     */
    suspend fun fetchTripLookups(): Result<TripsLookups> = runCatching {
        TripsLookups(
            statuses = api.getTripStatuses().unwrapValue(),
            documentTypes = api.getTripDocumentTypes().unwrapValue(),
            expenseCategories = api.getTripExpenseCategories().unwrapValue(),
        )
    }

    suspend fun fetchTripDetail(id: Long): Result<TripDetailPayload> = runCatching {
        api.getTripDetail(id).unwrapValue()
    }

    suspend fun fetchTripByLoadRef(loadRef: String): Result<Trip> = runCatching {
        api.getTripByLoadRef(loadRef).unwrapValue()
    }

    /**
     * A null location still sends the request, with every location field left null by
     * toTripActionRequest.
     */
    suspend fun startJourney(id: Long, location: GpsData?): Result<Trip> = runCatching {
        api.startJourney(id, location.toTripActionRequest()).unwrapValue()
    }

    /**
     * Same request shape as startJourney; only the endpoint differs.
     */
    suspend fun completeTrip(id: Long, location: GpsData?): Result<Trip> = runCatching {
        api.completeTrip(id, location.toTripActionRequest()).unwrapValue()
    }

    suspend fun createTrip(request: CreateTripRequest): Result<Trip> = runCatching {
        api.createTrip(request).unwrapValue()
    }

    /**
     * unwrapEnvelope declares its return type as T & Any, so the session is non-null even if the
     * service's type argument is nullable.
     */
    suspend fun getCurrentDrivingSession(): Result<DrivingSession> = runCatching {
        api.getCurrentDrivingSession().unwrapEnvelope()
    }

    suspend fun updateTripStatus(id: Long, request: UpdateStatusRequest): Result<Trip> =
        runCatching {
            api.updateTripStatus(id, request).unwrapValue()
        }

    /**
     * Numeric and optional form values are turned into text parts; a null optional value yields a
     * null part instead of an empty string.
     */
    suspend fun submitExpense(
        context: Context,
        tripId: Long,
        form: ExpenseFormData,
        receiptUri: Uri?,
    ): Result<ExpenseSubmitResult> = runCatching {
        // Without a receipt URI the file part is null; with one, the whole file is read into
        // memory before the request is made.
        val receipt = receiptUri?.let { uri -> toUploadPart(context, uri) }
        api.submitExpense(
            tripId = tripId,
            categoryCode = form.categoryCode.toTextRequestBody(),
            currencyCode = form.currencyCode.toTextRequestBody(),
            amount = form.amount.toString().toTextRequestBody(),
            expenseDateTime = form.expenseDatetime.toTextRequestBody(),
            supplierName = form.supplierName.toNullableTextRequestBody(),
            notes = form.notes.toNullableTextRequestBody(),
            latitude = form.latitude?.toString().toNullableTextRequestBody(),
            longitude = form.longitude?.toString().toNullableTextRequestBody(),
            accuracyMeters = form.accuracyMeters?.toString().toNullableTextRequestBody(),
            deviceId = form.deviceId.toNullableTextRequestBody(),
            file = receipt,
        ).unwrapValue()
    }

    suspend fun uploadPod(
        context: Context,
        tripId: Long,
        docType: String,
        fileUri: Uri,
        note: String?,
        location: GpsData?,
    ): Result<PodUploadResult> = runCatching {
        // Taken before the file is read, so it marks when the upload began and is used only when
        // the location has no recordedAt.
        val timestamp = currentTimestamp()
        val part = toUploadPart(context, fileUri)
        api.uploadPod(
            tripId,
            docType.toTextRequestBody(),
            note.toNullableTextRequestBody(),
            location?.latitude.toNullableTextRequestBody(),
            location?.longitude.toNullableTextRequestBody(),
            location?.accuracyMeters.toNullableTextRequestBody(),
            location?.deviceId.toNullableTextRequestBody(),
            // The GPS fix time is preferred over the upload time when known.
            (location?.recordedAt ?: timestamp).toTextRequestBody(),
            part,
        ).unwrapValue()
    }

    suspend fun uploadTripDocument(
        context: Context,
        tripId: Long,
        docType: String,
        fileUri: Uri,
        note: String?,
    ): Result<Unit> = runCatching {
        val timestamp = currentTimestamp()
        val part = toUploadPart(context, fileUri)
        // The four nulls fill the location slots in the same order uploadPod passes latitude,
        // longitude, accuracy and device id; the timestamp is always the current time, and the
        // response data is ignored after the success check.
        api.uploadTripDocument(
            tripId,
            docType.toTextRequestBody(),
            note.toNullableTextRequestBody(),
            null,
            null,
            null,
            null,
            timestamp.toTextRequestBody(),
            part,
        ).ensureSuccess()
    }

    suspend fun fetchDashboardStats(): Result<DashboardStats> = runCatching {
        api.getDashboardStats().unwrapEnvelope()
    }

    /**
     * The page argument is passed as the first query value and 0 as the second; a null isRead is
     * forwarded unchanged.
     */
    suspend fun fetchNotifications(page: Int = 50, isRead: Boolean? = null): Result<List<DriverNotification>> = runCatching {
        api.getNotifications(page, 0, isRead).unwrapEnvelope()
    }

    /**
     * markAll is set false explicitly so only the given notification id is marked.
     */
    suspend fun markNotificationRead(id: Long): Result<Unit> = runCatching {
        api.markNotificationRead(MarkNotificationReadRequest(notificationId = id, markAll = false)).ensureSuccess()
    }

    /**
     * No notification id is given; markAll true carries the whole request.
     */
    suspend fun markAllNotificationsRead(): Result<Unit> = runCatching {
        api.markNotificationRead(MarkNotificationReadRequest(markAll = true)).ensureSuccess()
    }

    suspend fun fetchRewardPrograms(): Result<RewardProgramListPayload> = runCatching {
        api.getRewardPrograms().unwrapContent()
    }

    suspend fun fetchRewards(): Result<RewardsPayload> = runCatching {
        api.getRewards().unwrapContent()
    }

    suspend fun fetchNetworkRewardHistory(networkId: Long): Result<RewardNetworkHistoryPayload> =
        runCatching {
            api.getNetworkRewardHistory(networkId).unwrapContent()
        }

    /**
     * Only the success flag is checked and any data is dropped; the fallback message differs from
     * the shared helpers so the failure names the PIN step.
     */
    suspend fun setRewardsPin(pin: String): Result<Unit> = runCatching {
        val response = api.setRewardsPin(RewardPinRequest(pin))
        if (!response.success) {
            error(response.message ?: "Could not set Rewards PIN")
        }
    }

    suspend fun transferRewards(request: RewardTransferRequest): Result<RewardTransferPayload> =
        runCatching {
            api.transferRewards(request).unwrapContent()
        }

    /**
     * unwrapResponse throws when success is false or data is null, so an empty category list is
     * returned only when the server sends one.
     */
    suspend fun fetchServiceCategories(): Result<List<ServiceCategory>> = runCatching {
        api.getServiceCategories().unwrapResponse()
    }

    suspend fun fetchBusinessLocations(limit: Int?, offset: Int?): Result<List<BusinessLocation>> = runCatching {
        api.getBusinessLocations(limit = limit, offset = offset).unwrapResponse()
    }

    suspend fun searchServices(keyword: String, limit: Int, offset: Int, categoryId: Int?): Result<List<ServiceListing>> = runCatching {
        api.searchServices(query = keyword, limit = limit, offset = offset, category = categoryId).unwrapResponse()
    }

    suspend fun fetchAllServices(limit: Int, offset: Int, categoryId: Int?): Result<List<ServiceListing>> = runCatching {
        // The type argument is given explicitly so the payload is unwrapped as AllServicesPayload
        // before its services list is taken.
        api.getAllServices(limit = limit, offset = offset, category = categoryId).unwrapResponse<AllServicesPayload>().services
    }

    /**
     * The fuel-network methods below all use unwrapBody, which behaves the same as the other
     * unwrap helpers.
     */
    suspend fun fetchFuelNetworks(): Result<FuelNetworksPayload> = runCatching {
        api.listFuelNetworks().unwrapBody()
    }

    suspend fun fetchMelvoLin(): Result<MelvoLinListPayload> = runCatching {
        api.listMelvoLin().unwrapResult()
    }

    suspend fun fetchFuelNetworkWallet(networkId: Long, currencyCode: String?): Result<FuelNetworkWallet> =
        runCatching {
            api.getFuelNetworkWallet(networkId, currencyCode).unwrapBody()
        }

    /**
     * Funding and refund both answer with the updated wallet, so callers can show the new balance
     * without another fetch.
     */
    suspend fun requestFuelNetworkFunding(networkId: Long, payload: FuelNetworkFundingSubmit): Result<FuelNetworkWallet> =
        runCatching {
            api.requestFuelNetworkFunding(networkId, payload).unwrapBody()
        }

    suspend fun requestFuelNetworkRefund(networkId: Long, payload: FuelNetworkRefundSubmit): Result<FuelNetworkWallet> =
        runCatching {
            api.requestFuelNetworkRefund(networkId, payload).unwrapBody()
        }

    suspend fun fetchFuelNetworkBranches(networkId: Long): Result<FuelNetworkBranchesPayload> = runCatching {
        api.getFuelNetworkBranches(networkId).unwrapBody()
    }

    suspend fun fetchFuelNetworkOrders(networkId: Long): Result<FuelNetworkOrdersPayload> = runCatching {
        api.listFuelNetworkOrders(networkId).unwrapBody()
    }

    suspend fun createFuelNetworkOrder(networkId: Long, payload: FuelNetworkOrderCreateRequest): Result<FuelNetworkOrderCreatePayload> =
        runCatching {
            api.createFuelNetworkOrder(networkId, payload).unwrapBody()
        }

    suspend fun fetchFuelNetworkOrderDetail(networkId: Long, orderId: Long): Result<FuelNetworkOrderDetailPayload> =
        runCatching {
            api.getFuelNetworkOrderDetail(networkId, orderId).unwrapBody()
        }

    suspend fun fetchFuelNetworkReceipt(networkId: Long, orderId: Long): Result<FuelNetworkReceiptPayload> =
        runCatching {
            api.getFuelNetworkOrderReceipt(networkId, orderId).unwrapBody()
        }

    /**
     * The order is addressed by both network id and order id, matching the detail and receipt
     * calls above.
     */
    suspend fun openFuelNetworkDispute(
        networkId: Long,
        orderId: Long,
        payload: FuelNetworkDisputeRequest,
    ): Result<FuelNetworkDisputePayload> = runCatching {
        api.openFuelNetworkDispute(networkId, orderId, payload).unwrapBody()
    }

    suspend fun fetchFuelOrderDetail(id: Long): Result<FuelOrderDetailPayload> = runCatching {
        api.getFuelOrderDetail(id).unwrapResult()
    }

    suspend fun fetchListingDetails(id: Long): Result<ListingDetails> = runCatching {
        api.getListingDetails(id).unwrapResponse()
    }

    suspend fun fetchMerchantDetails(id: Long): Result<MerchantDetails> = runCatching {
        api.getMerchantDetails(id).unwrapResponse()
    }

    suspend fun fetchOrders(limit: Int): Result<List<GroupedOrderHistory>> = runCatching {
        // Fixed offset 0 and a null third argument, so only the first page of grouped orders up to
        // limit is requested.
        api.getOrders(limit, 0, null).unwrapEnvelope()
    }

    suspend fun placeOrder(request: PlaceOrderRequest): Result<PlaceOrderResponse> = runCatching {
        api.placeOrder(request).unwrapEnvelope()
    }

    suspend fun cancelOrder(id: Long): Result<Unit> = runCatching {
        api.cancelOrder(id).ensureSuccess()
    }

    suspend fun fetchRecentRoutes(numOfRecords: Int): Result<List<DriverRoute>> = runCatching {
        api.getRecentRoutes(numOfRecords).unwrapEnvelope()
    }

    suspend fun fetchRouteDetails(id: Long): Result<RouteDetails> = runCatching {
        api.getRouteDetails(id).unwrapEnvelope()
    }

    suspend fun fetchRoutes(limit: Int): Result<List<DriverRoute>> = runCatching {
        // The first argument is null and the offset fixed at 0, so this returns at most limit
        // routes from the start of the list.
        api.getRoutes(null, limit, 0).unwrapEnvelope()
    }

    suspend fun createRoute(request: CreateRouteRequest): Result<DriverRoute> = runCatching {
        api.createRoute(request).unwrapEnvelope()
    }

    suspend fun calculateRouteGeometry(
        lngLat: List<List<Double>>,
        costing: String,
    ): Result<RouteGeometryResponse> = runCatching {
        // lngLat is a list of points, each itself a list of doubles, passed with the costing
        // string unchanged.
        api.calculateRouteGeometry(
            RouteGeometryRequest(lngLat = lngLat, costing = costing),
        ).unwrapEnvelope()
    }

    suspend fun toggleRouteSaved(id: Long): Result<ToggleRouteSavedPayload> = runCatching {
        api.toggleRouteSaved(id).unwrapEnvelope()
    }

    suspend fun deleteRoute(id: Long): Result<Unit> = runCatching {
        api.deleteRoute(id).ensureSuccess()
    }

    suspend fun fetchSosActive(): Result<SosAlertResponse> = runCatching {
        api.getSosActive().unwrapEnvelope()
    }

    suspend fun fetchSosContacts(): Result<SosContactsResponse> = runCatching {
        api.getSosContacts().unwrapEnvelope()
    }

    /**
     * An envelope with success false throws IllegalStateException, not HttpException, so
     * recoverCatching rethrows it unchanged; only HTTP error responses get the message rewrite.
     */
    suspend fun saveSosContacts(contacts: List<SosContact>): Result<Unit> = runCatching {
        api.saveSosContacts(SaveSosContactsRequest(contacts = contacts)).ensureSuccess()
    }.recoverCatching { failure ->
        if (failure !is HttpException) throw failure
        // Prefer the server's own error message for HTTP failures.
        val serverMessage: String? = try {
            // The error body can be read only once; a missing response or body leaves body null.
            val body = failure.response()?.errorBody()?.string()
            // A null body becomes an empty string, which JSONObject rejects with an exception;
            // optString with a null fallback returns null when the key is absent.
            JSONObject(body ?: "").optString("message", null)
        } catch (e: Exception) {
            // Any parse failure falls back to the generic message instead of replacing the
            // original error with a JSON error.
            null
        }
        // For example, a 500 response whose body is not JSON ends as IllegalStateException with
        // message "Save failed (HTTP 500)".
        throw IllegalStateException(serverMessage ?: "Save failed (HTTP ${failure.code()})")
    }

    suspend fun submitSos(latitude: Double, longitude: Double): Result<SosAlertResponse> = runCatching {
        api.submitSos(SosRequest(latitude = latitude, longitude = longitude)).unwrapEnvelope()
    }

    suspend fun cancelSos(): Result<Unit> = runCatching {
        api.cancelSos().ensureSuccess()
    }

    suspend fun autocompleteAddresses(input: String, limit: Int): Result<List<AddressSuggestion>> = runCatching {
        api.autocompleteAddresses(query = input, limit = limit).unwrapEnvelope()
    }

    suspend fun submitIncidentReport(
        context: Context,
        reportType: String,
        latitude: Double?,
        longitude: Double?,
        notes: String?,
        attachments: List<Uri>,
    ): Result<Unit> = runCatching {
        // Only the first five images are sent; unreadable ones are skipped.
        val parts = attachments.take(5).mapIndexedNotNull { index, uri ->
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?: return@mapIndexedNotNull null
            // A provider that reports no type is treated as JPEG.
            val contentType = context.contentResolver.getType(uri) ?: "image/jpeg"
            // Only PNG and WebP keep their own extension; any other type, including an unexpected
            // non-image type, is named .jpg while keeping its reported media type.
            val extension = when (contentType) {
                "image/png" -> "png"
                "image/webp" -> "webp"
                else -> "jpg"
            }
            // The index counts over the first five URIs, not the kept parts, so if the second
            // image cannot be read the names are image_0.jpg, image_2.jpg and so on; every part
            // shares the field name images[].
            MultipartBody.Part.createFormData(
                "images[]",
                "image_$index.$extension",
                bytes.toRequestBody(contentType.toMediaTypeOrNull()),
            )
        }
        // If every attachment is unreadable or none is given, the report is still sent with an
        // empty file list.
        api.submitIncidentReport(
            incidentType = reportType.toTextRequestBody(),
            latitude = latitude.toNullableTextRequestBody(),
            longitude = longitude.toNullableTextRequestBody(),
            description = notes.toNullableTextRequestBody(),
            files = parts,
        ).ensureSuccess()
    }

    /**
     * Reads the whole content into memory and names it upload plus an extension; for example a PDF
     * gives upload.pdf, while a provider with no type gives application/octet-stream named
     * upload.jpg.
     */
    private fun toUploadPart(context: Context, uri: Uri): MultipartBody.Part {
        val contentType = context.contentResolver.getType(uri) ?: "application/octet-stream"
        // If the provider returns no stream, the !! throws NullPointerException, which the
        // caller's runCatching turns into a failed Result.
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val extension = when (contentType) {
            "image/webp" -> "webp"
            "image/png" -> "png"
            "image/gif" -> "gif"
            "application/pdf" -> "pdf"
            else -> "jpg"
        }
        val fileName = "upload.$extension"
        return MultipartBody.Part.createFormData("file", fileName, bytes.toRequestBody(contentType.toMediaTypeOrNull()))
    }

    /**
     * Every plain form field is sent with media type text/plain.
     */
    private fun String.toTextRequestBody(): RequestBody = toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     * Accepts any value and uses its toString, so numbers such as 12.5 become "12.5"; a null
     * receiver gives a null body instead of the text "null".
     */
    private fun Any?.toNullableTextRequestBody(): RequestBody? = this?.toString()?.toTextRequestBody()

    /**
     * Used where the response data is not needed; only the success flag and message are checked.
     */
    private fun ApiEnvelope<*>.ensureSuccess() {
        if (!success) {
            error(message ?: "Request failed")
        }
    }

    /**
     * The unwrap helpers below share one body: throw with the server message or a fallback when
     * success is false, otherwise return data or throw when it is null.
     */
    private fun <T> ApiEnvelope<T>.unwrapResponse(): T {
        if (!success) {
            error(message ?: "Request failed")
        }
        return data ?: error("Response data is empty")
    }

    private fun <T> ApiEnvelope<T>.unwrapBody(): T {
        if (!success) {
            error(message ?: "Request failed")
        }
        return data ?: error("Response data is empty")
    }

    private fun <T> ApiEnvelope<T>.unwrapResult(): T {
        if (!success) {
            error(message ?: "Request failed")
        }
        return data ?: error("Response data is empty")
    }

    /**
     * Unlike the others, declares T & Any, so the result type is non-null even when T is a
     * nullable type argument.
     */
    private fun <T> ApiEnvelope<T>.unwrapEnvelope(): T & Any {
        if (!success) {
            error(message ?: "Request failed")
        }
        return data ?: error("Response data is empty")
    }

    private fun <T> ApiEnvelope<T>.unwrapContent(): T {
        if (!success) {
            error(message ?: "Request failed")
        }
        return data ?: error("Response data is empty")
    }

    /**
     * Used by the trip methods; a success envelope with null data fails with "Response data is
     * empty".
     */
    private fun <T> ApiEnvelope<T>.unwrapValue(): T {
        if (!success) {
            error(message ?: "Request failed")
        }
        return data ?: error("Response data is empty")
    }
}
