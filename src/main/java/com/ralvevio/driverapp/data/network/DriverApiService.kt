/*
 * Declares the driver app's HTTP API as a Retrofit service interface, mapping each backend
 * operation to a suspend function that returns an ApiEnvelope around its typed payload. Retrofit
 * builds the implementation at runtime, and each relative path here is resolved against the
 * client's base URL. The calls are grouped by feature: auth and profile, notifications, rewards,
 * fuel networks and wallets, trips with their uploads, driving sessions, SOS and incidents, orders
 * and services, routes, and geo lookups. Nullable query and part parameters let callers leave
 * fields out of a request.
 */
package com.ralvevio.driverapp.data.network

import com.ralvevio.driverapp.domain.model.AddressSuggestion
import com.ralvevio.driverapp.domain.model.AllServicesPayload
import com.ralvevio.driverapp.domain.model.AuthPayload
import com.ralvevio.driverapp.domain.model.BusinessLocation
import com.ralvevio.driverapp.domain.model.ChangePasswordRequest
import com.ralvevio.driverapp.domain.model.CreateRouteRequest
import com.ralvevio.driverapp.domain.model.CreateTripRequest
import com.ralvevio.driverapp.domain.model.DashboardStats
import com.ralvevio.driverapp.domain.model.DriverNotification
import com.ralvevio.driverapp.domain.model.DriverProfile
import com.ralvevio.driverapp.domain.model.DriverRoute
import com.ralvevio.driverapp.domain.model.DrivingSession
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
import com.ralvevio.driverapp.domain.model.GoogleAuthRequest
import com.ralvevio.driverapp.domain.model.GroupedOrderHistory
import com.ralvevio.driverapp.domain.model.ListingDetails
import com.ralvevio.driverapp.domain.model.LoginRequest
import com.ralvevio.driverapp.domain.model.MarkNotificationReadRequest
import com.ralvevio.driverapp.domain.model.MerchantDetails
import com.ralvevio.driverapp.domain.model.PlaceOrderRequest
import com.ralvevio.driverapp.domain.model.PlaceOrderResponse
import com.ralvevio.driverapp.domain.model.PodUploadResult
import com.ralvevio.driverapp.domain.model.RefreshTokenRequest
import com.ralvevio.driverapp.domain.model.RegisterDeviceTokenRequest
import com.ralvevio.driverapp.domain.model.RegisterRequest
import com.ralvevio.driverapp.domain.model.RewardNetworkHistoryPayload
import com.ralvevio.driverapp.domain.model.RewardPinRequest
import com.ralvevio.driverapp.domain.model.RewardProgramListPayload
import com.ralvevio.driverapp.domain.model.RewardProgramSummary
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
import com.ralvevio.driverapp.domain.model.SosContactsResponse
import com.ralvevio.driverapp.domain.model.SosRequest
import com.ralvevio.driverapp.domain.model.SubmitLocationRequest
import com.ralvevio.driverapp.domain.model.ToggleRouteSavedPayload
import com.ralvevio.driverapp.domain.model.Trip
import com.ralvevio.driverapp.domain.model.TripActionRequest
import com.ralvevio.driverapp.domain.model.TripDetailPayload
import com.ralvevio.driverapp.domain.model.TripDocumentType
import com.ralvevio.driverapp.domain.model.TripExpenseCategory
import com.ralvevio.driverapp.domain.model.TripStatus
import com.ralvevio.driverapp.domain.model.TripsListPayload
import com.ralvevio.driverapp.domain.model.UpdateProfileRequest
import com.ralvevio.driverapp.domain.model.UpdateSessionStatusRequest
import com.ralvevio.driverapp.domain.model.UpdateStatusRequest

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Extends FuelProviderWalletApi, so one Retrofit proxy serves both sets of endpoints. Every
 * function here is suspend with a plain body return type, so Retrofit throws HttpException on a
 * non-2xx status and an IOException on transport failure, rather than returning an envelope for
 * those cases.
 */
interface DriverApiService : FuelProviderWalletApi {
    /**
     * register, login and googleAuth all return the same AuthPayload envelope, so one handler can
     * process the result of every sign-in path.
     */
    @POST("api/v1/driver/auth/register")
    suspend fun register(@Body request: RegisterRequest): ApiEnvelope<AuthPayload>

    @POST("api/v1/driver/auth/login")
    suspend fun login(@Body request: LoginRequest): ApiEnvelope<AuthPayload>

    @POST("api/v1/driver/auth/google")
    suspend fun googleAuth(@Body request: GoogleAuthRequest): ApiEnvelope<AuthPayload>

    /**
     * The RefreshTokenRequest body carries the token, so this call is sent the same way as the
     * other auth calls.
     */
    @POST("api/v1/driver/auth/refresh")
    suspend fun refresh(@Body request: RefreshTokenRequest): ApiEnvelope<AuthPayload>

    @GET("api/v1/driver/profile")
    suspend fun getProfile(): ApiEnvelope<DriverProfile>

    @POST("api/v1/driver/profile")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): ApiEnvelope<DriverProfile>

    /**
     * The payload is typed Any?, so callers should rely on the envelope and the HTTP status rather
     * than on any returned data.
     */
    @POST("api/v1/driver/password")
    suspend fun updatePassword(@Body request: ChangePasswordRequest): ApiEnvelope<Any?>

    /**
     * Declares no body, so Retrofit sends this POST with an empty request body. The same applies
     * to deleteAccount, cancelSos, cancelOrder and toggleRouteSaved.
     */
    @POST("api/v1/driver/auth/logout")
    suspend fun logout(): ApiEnvelope<Any?>

    @POST("api/v1/driver/notifications/device-token")
    suspend fun registerDeviceToken(@Body request: RegisterDeviceTokenRequest): ApiEnvelope<Any?>

    @GET("api/v1/driver/notifications")
    suspend fun getNotifications(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("unread_only") unreadOnly: Boolean? = null,
    ): ApiEnvelope<List<DriverNotification>>

    /**
     * Which notification to mark comes only from the request body, since this path takes no
     * notification id.
     */
    @POST("api/v1/driver/notifications/read")
    suspend fun markNotificationRead(@Body request: MarkNotificationReadRequest): ApiEnvelope<Any?>

    @POST("api/v1/driver/account/delete")
    suspend fun deleteAccount(): ApiEnvelope<Any?>

    @GET("api/v1/driver/rewards")
    suspend fun getRewards(): ApiEnvelope<RewardsPayload>

    @GET("api/v1/driver/rewards/programs")
    suspend fun getRewardPrograms(): ApiEnvelope<RewardProgramListPayload>

    /**
     * Sets the rewards PIN through the request body. The reply carries no typed payload.
     */
    @POST("api/v1/driver/rewards/pin")
    suspend fun setRewardsPin(@Body request: RewardPinRequest): ApiEnvelope<Any?>

    /**
     * Unlike setRewardsPin, this call returns a typed RewardTransferPayload describing the
     * transfer.
     */
    @POST("api/v1/driver/rewards/transfer")
    suspend fun transferRewards(@Body request: RewardTransferRequest): ApiEnvelope<RewardTransferPayload>

    @GET("api/v1/driver/fuel-networks")
    suspend fun listFuelNetworks(): ApiEnvelope<FuelNetworksPayload>

    /**
     * Each Long path value is written into the URL as its decimal string, so networkId 12 becomes
     * fuel-networks/12/branches.
     */
    @GET("api/v1/driver/fuel-networks/{networkId}/branches")
    suspend fun getFuelNetworkBranches(
        @Path("networkId") networkId: Long,
    ): ApiEnvelope<FuelNetworkBranchesPayload>

    /**
     * Order creation and order listing share one path and differ only by HTTP method. Both are
     * scoped to the network in the path.
     */
    @POST("api/v1/driver/fuel-networks/{networkId}/orders")
    suspend fun createFuelNetworkOrder(
        @Path("networkId") networkId: Long,
        @Body request: FuelNetworkOrderCreateRequest,
    ): ApiEnvelope<FuelNetworkOrderCreatePayload>

    @GET("api/v1/driver/fuel-networks/{networkId}/orders")
    suspend fun listFuelNetworkOrders(
        @Path("networkId") networkId: Long,
    ): ApiEnvelope<FuelNetworkOrdersPayload>

    @GET("api/v1/driver/fuel-networks/{networkId}/orders/{orderId}")
    suspend fun getFuelNetworkOrderDetail(
        @Path("networkId") networkId: Long,
        @Path("orderId") orderId: Long,
    ): ApiEnvelope<FuelNetworkOrderDetailPayload>

    /**
     * The receipt is a separate call from getFuelNetworkOrderDetail, even though both take the
     * same networkId and orderId pair.
     */
    @GET("api/v1/driver/fuel-networks/{networkId}/orders/{orderId}/receipt")
    suspend fun getFuelNetworkOrderReceipt(
        @Path("networkId") networkId: Long,
        @Path("orderId") orderId: Long,
    ): ApiEnvelope<FuelNetworkReceiptPayload>

    /**
     * The dispute goes to the order identified by both path ids. The FuelNetworkDisputeRequest
     * body carries the dispute fields.
     */
    @POST("api/v1/driver/fuel-networks/{networkId}/orders/{orderId}/disputes")
    suspend fun openFuelNetworkDispute(
        @Path("networkId") networkId: Long,
        @Path("orderId") orderId: Long,
        @Body request: FuelNetworkDisputeRequest,
    ): ApiEnvelope<FuelNetworkDisputePayload>

    /**
     * Returns the network-scoped reward summary, while getNetworkRewardHistory below returns its
     * history for the same networkId.
     */
    @GET("api/v1/driver/fuel-networks/{networkId}/rewards")
    suspend fun getNetworkRewards(
        @Path("networkId") networkId: Long,
    ): ApiEnvelope<RewardProgramSummary>

    @GET("api/v1/driver/fuel-networks/{networkId}/rewards/history")
    suspend fun getNetworkRewardHistory(
        @Path("networkId") networkId: Long,
    ): ApiEnvelope<RewardNetworkHistoryPayload>

    /**
     * The three lookups feed trip screens with status, document-type and expense-category lists.
     * Their codes are the values that the multipart uploads below send as document_type_code and
     * category_code.
     */
    @GET("api/v1/driver/trips/lookups/statuses")
    suspend fun getTripStatuses(): ApiEnvelope<List<TripStatus>>

    @GET("api/v1/driver/trips/lookups/document-types")
    suspend fun getTripDocumentTypes(): ApiEnvelope<List<TripDocumentType>>

    @GET("api/v1/driver/trips/lookups/expense-categories")
    suspend fun getTripExpenseCategories(): ApiEnvelope<List<TripExpenseCategory>>

    @GET("api/v1/driver/trips")
    suspend fun listTrips(): ApiEnvelope<TripsListPayload>

    /**
     * ref is a String path value that Retrofit URL-encodes. A reference containing "/" is
     * therefore sent as %2F inside one segment and does not add extra segments.
     */
    @GET("api/v1/driver/trips/load/{ref}")
    suspend fun getTripByLoadRef(
        @Path("ref") ref: String,
    ): ApiEnvelope<Trip>

    @POST("api/v1/driver/trips")
    suspend fun createTrip(@Body request: CreateTripRequest): ApiEnvelope<Trip>

    /**
     * Returns a non-null Trip type. How the server reports the case of no active trip is left to
     * the envelope and the HTTP status.
     */
    @GET("api/v1/driver/trips/active")
    suspend fun getActiveTrip(): ApiEnvelope<Trip>

    @GET("api/v1/driver/trips/{id}")
    suspend fun getTripDetail(
        @Path("id") tripId: Long,
    ): ApiEnvelope<TripDetailPayload>

    /**
     * startJourney and completeTrip both send a TripActionRequest to the trip's id and return the
     * updated Trip, so callers can replace their cached copy.
     */
    @POST("api/v1/driver/trips/{id}/start")
    suspend fun startJourney(
        @Path("id") tripId: Long,
        @Body request: TripActionRequest,
    ): ApiEnvelope<Trip>

    /**
     * Sends one location sample per call for the trip in the path. The reply is untyped.
     */
    @POST("api/v1/driver/trips/{id}/location")
    suspend fun submitTripLocation(
        @Path("id") tripId: Long,
        @Body request: SubmitLocationRequest,
    ): ApiEnvelope<Any?>

    @POST("api/v1/driver/trips/{id}/status")
    suspend fun updateTripStatus(
        @Path("id") tripId: Long,
        @Body request: UpdateStatusRequest,
    ): ApiEnvelope<Trip>

    @POST("api/v1/driver/trips/{id}/complete")
    suspend fun completeTrip(
        @Path("id") tripId: Long,
        @Body request: TripActionRequest,
    ): ApiEnvelope<Trip>

    /**
     * Multipart form. Only document_type_code, captured_at and the file are required. Retrofit
     * drops any null RequestBody part, so a missing latitude, notes or device_id is simply absent
     * from the form. The unnamed file part takes its field name from the MultipartBody.Part
     * itself.
     */
    @Multipart
    @POST("api/v1/driver/trips/{id}/documents/upload")
    suspend fun uploadTripDocument(
        @Path("id") tripId: Long,
        @Part("document_type_code") documentTypeCode: RequestBody,
        @Part("notes") notes: RequestBody?,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?,
        @Part("accuracy_meters") accuracyMeters: RequestBody?,
        @Part("device_id") deviceId: RequestBody?,
        @Part("captured_at") capturedAt: RequestBody,
        @Part file: MultipartBody.Part,
    ): ApiEnvelope<Any?>

    /**
     * Has the same parts as uploadTripDocument but targets the POD path and returns a typed
     * PodUploadResult instead of an untyped payload.
     */
    @Multipart
    @POST("api/v1/driver/trips/{id}/pod/upload")
    suspend fun uploadPod(
        @Path("id") tripId: Long,
        @Part("document_type_code") documentTypeCode: RequestBody,
        @Part("notes") notes: RequestBody?,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?,
        @Part("accuracy_meters") accuracyMeters: RequestBody?,
        @Part("device_id") deviceId: RequestBody?,
        @Part("captured_at") capturedAt: RequestBody,
        @Part file: MultipartBody.Part,
    ): ApiEnvelope<PodUploadResult>

    /**
     * Category, currency, amount and expense_datetime are required text parts. The file is
     * nullable here, so an expense without a receipt sends no file part at all, and the optional
     * text fields are dropped when null in the same way.
     */
    @Multipart
    @POST("api/v1/driver/trips/{id}/expenses")
    suspend fun submitExpense(
        @Path("id") tripId: Long,
        @Part("category_code") categoryCode: RequestBody,
        @Part("currency_code") currencyCode: RequestBody,
        @Part("amount") amount: RequestBody,
        @Part("expense_datetime") expenseDateTime: RequestBody,
        @Part("supplier_name") supplierName: RequestBody?,
        @Part("notes") notes: RequestBody?,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?,
        @Part("accuracy_meters") accuracyMeters: RequestBody?,
        @Part("device_id") deviceId: RequestBody?,
        @Part file: MultipartBody.Part?,
    ): ApiEnvelope<ExpenseSubmitResult>

    /**
     * The payload is nullable, so a successful envelope may still carry no session, and callers
     * must check it before reading session fields.
     */
    @POST("api/v1/driver/session/start")
    suspend fun startDrivingSession(): ApiEnvelope<DrivingSession?>

    /**
     * Changes the status of the session in the path and returns that session as a non-null
     * DrivingSession.
     */
    @POST("api/v1/driver/session/{id}/status")
    suspend fun updateDrivingSessionStatus(
        @Path("id") sessionId: Long,
        @Body request: UpdateSessionStatusRequest,
    ): ApiEnvelope<DrivingSession>

    /**
     * The payload is nullable, so an envelope without a session can be read as the driver having
     * no current session.
     */
    @GET("api/v1/driver/session/current")
    suspend fun getCurrentDrivingSession(): ApiEnvelope<DrivingSession?>

    @POST("api/v1/driver/sos")
    suspend fun submitSos(@Body request: SosRequest): ApiEnvelope<SosAlertResponse>

    /**
     * The nullable SosAlertResponse lets the app tell that no SOS alert is active without treating
     * it as an error.
     */
    @GET("api/v1/driver/sos/active")
    suspend fun getSosActive(): ApiEnvelope<SosAlertResponse?>

    @POST("api/v1/driver/sos/cancel")
    suspend fun cancelSos(): ApiEnvelope<Any?>

    /**
     * Each element of the list is added as its own part in order. An empty list sends only the
     * text parts, and null latitude, longitude or description parts are omitted.
     */
    @Multipart
    @POST("api/v1/driver/incident-report")
    suspend fun submitIncidentReport(
        @Part("incident_type") incidentType: RequestBody,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?,
        @Part("description") description: RequestBody?,
        @Part files: List<MultipartBody.Part>,
    ): ApiEnvelope<Any?>

    @GET("api/v1/driver/sos-contacts")
    suspend fun getSosContacts(): ApiEnvelope<SosContactsResponse>

    @POST("api/v1/driver/sos-contacts")
    suspend fun saveSosContacts(@Body request: SaveSosContactsRequest): ApiEnvelope<Any?>

    /**
     * status is a free-form String sent as-is. A null value removes the filter, and the result is
     * a list of grouped order history entries.
     */
    @GET("api/v1/driver/orders")
    suspend fun getOrders(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("status") status: String? = null,
    ): ApiEnvelope<List<GroupedOrderHistory>>

    @POST("api/v1/driver/orders")
    suspend fun placeOrder(@Body request: PlaceOrderRequest): ApiEnvelope<PlaceOrderResponse>

    @POST("api/v1/driver/orders/{id}/cancel")
    suspend fun cancelOrder(@Path("id") orderId: Long): ApiEnvelope<Any?>

    @GET("api/v1/driver/services/categories")
    suspend fun getServiceCategories(): ApiEnvelope<List<ServiceCategory>>

    /**
     * The category filter is an Int id here, unlike the String status filter on getOrders.
     */
    @GET("api/v1/driver/services/all")
    suspend fun getAllServices(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("category") category: Int? = null,
    ): ApiEnvelope<AllServicesPayload>

    /**
     * q is non-null and required, while paging and the category filter stay optional. An empty
     * query string is still sent as q=.
     */
    @GET("api/v1/driver/services/search")
    suspend fun searchServices(
        @Query("q") query: String,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("category") category: Int? = null,
    ): ApiEnvelope<List<ServiceListing>>

    @GET("api/v1/driver/services/locations")
    suspend fun getBusinessLocations(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
    ): ApiEnvelope<List<BusinessLocation>>

    /**
     * Reads the fuel-orders collection into a MelvoLinListPayload. getFuelOrderDetail fetches a
     * single entry from the same path by id.
     */
    @GET("api/v1/driver/fuel-orders")
    suspend fun listMelvoLin(): ApiEnvelope<MelvoLinListPayload>

    @GET("api/v1/driver/fuel-orders/{id}")
    suspend fun getFuelOrderDetail(@Path("id") id: Long): ApiEnvelope<FuelOrderDetailPayload>

    @GET("api/v1/driver/dashboard/stats")
    suspend fun getDashboardStats(): ApiEnvelope<DashboardStats>

    /**
     * limit is optional, so omitting it leaves the number of recent routes to the server.
     */
    @GET("api/v1/driver/dashboard/recent-routes")
    suspend fun getRecentRoutes(
        @Query("limit") limit: Int? = null,
    ): ApiEnvelope<List<DriverRoute>>

    /**
     * When savedOnly is true, the URL carries saved_only=true. When it is null, the parameter is
     * omitted rather than sent as false.
     */
    @GET("api/v1/driver/routes")
    suspend fun getRoutes(
        @Query("saved_only") savedOnly: Boolean? = null,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
    ): ApiEnvelope<List<DriverRoute>>

    @GET("api/v1/driver/routes/{id}")
    suspend fun getRouteDetails(@Path("id") routeId: Long): ApiEnvelope<RouteDetails>

    @GET("api/v1/driver/listings/{id}")
    suspend fun getListingDetails(@Path("id") listingId: Long): ApiEnvelope<ListingDetails>

    @GET("api/v1/driver/merchants/{id}")
    suspend fun getMerchantDetails(@Path("id") merchantId: Long): ApiEnvelope<MerchantDetails>

    @POST("api/v1/driver/routes")
    suspend fun createRoute(@Body request: CreateRouteRequest): ApiEnvelope<DriverRoute>

    @DELETE("api/v1/driver/routes/{id}")
    suspend fun deleteRoute(@Path("id") routeId: Long): ApiEnvelope<Any?>

    /**
     * Takes no body, so the server decides the new saved state. The returned
     * ToggleRouteSavedPayload is the only way the client learns it.
     */
    @POST("api/v1/driver/routes/{id}/toggle-saved")
    suspend fun toggleRouteSaved(@Path("id") routeId: Long): ApiEnvelope<ToggleRouteSavedPayload>

    /**
     * Sits on the same fuel-networks/{networkId} path as the calls above. currency_code is
     * optional and omitted when null, so the server chooses the wallet currency.
     */
    @GET("api/v1/driver/fuel-networks/{networkId}/wallet")
    suspend fun getFuelNetworkWallet(
        @Path("networkId") networkId: Long,
        @Query("currency_code") currencyCode: String? = null,
    ): ApiEnvelope<FuelNetworkWallet>

    /**
     * Funding and refunds both return the FuelNetworkWallet, so the caller can refresh the balance
     * from the reply without another getFuelNetworkWallet call.
     */
    @POST("api/v1/driver/fuel-networks/{networkId}/funding")
    suspend fun requestFuelNetworkFunding(
        @Path("networkId") networkId: Long,
        @Body request: FuelNetworkFundingSubmit,
    ): ApiEnvelope<FuelNetworkWallet>

    /**
     * Sends a FuelNetworkRefundSubmit for the network in the path. The reply is the wallet, the
     * same as for funding.
     */
    @POST("api/v1/driver/fuel-networks/{networkId}/refunds")
    suspend fun requestFuelNetworkRefund(
        @Path("networkId") networkId: Long,
        @Body request: FuelNetworkRefundSubmit,
    ): ApiEnvelope<FuelNetworkWallet>

    /**
     * Autocomplete goes through the backend's geo endpoint rather than a map SDK. q is required
     * and limit is optional.
     */
    @GET("api/v1/driver/geo/autocomplete")
    suspend fun autocompleteAddresses(
        @Query("q") query: String,
        @Query("limit") limit: Int? = null,
    ): ApiEnvelope<List<AddressSuggestion>>

    /**
     * A POST with a RouteGeometryRequest body returns the computed route geometry. No request
     * fields go into the URL.
     */
    @POST("api/v1/driver/geo/route")
    suspend fun calculateRouteGeometry(
        @Body request: RouteGeometryRequest,
    ): ApiEnvelope<RouteGeometryResponse>
}
