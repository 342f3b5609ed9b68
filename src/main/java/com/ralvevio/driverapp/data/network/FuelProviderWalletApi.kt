package com.ralvevio.driverapp.data.network

import com.ralvevio.driverapp.domain.model.ProviderAction
import com.ralvevio.driverapp.domain.model.ProviderBankInstructions
import com.ralvevio.driverapp.domain.model.ProviderPurchaseOptions
import com.ralvevio.driverapp.domain.model.ProviderVoucher
import com.ralvevio.driverapp.domain.model.ProviderWallet
import com.ralvevio.driverapp.domain.model.ProviderWalletChoice
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The driver's wallets held with fuel providers ("network" or "supplier"), each named by provider
 * type, provider id and currency. Paths are relative, like DriverApiService's. The calls that take
 * no provider type (order options, voucher) are for suppliers only.
 */
interface FuelProviderWalletApi {
    @GET("api/v1/driver/provider-wallets")
    suspend fun providerWallets(
        @Query("user_id") userId: Int,
    ): ApiEnvelope<List<ProviderWalletChoice>>

    /** page numbers the wallet's order history, from 1. */
    @GET("api/v1/driver/provider-wallets/{providerType}/{providerId}/{currency}")
    suspend fun providerWallet(
        @Path("providerType") providerType: String,
        @Path("providerId") providerId: Long,
        @Path("currency") currency: String,
        @Query("page") page: Int,
    ): ApiEnvelope<ProviderWallet>

    @GET("api/v1/driver/provider-wallets/supplier/{providerId}/{currency}/order-options")
    suspend fun providerOrderOptions(
        @Path("providerId") providerId: Long,
        @Path("currency") currency: String,
        @Query("page") page: Int,
    ): ApiEnvelope<ProviderPurchaseOptions>

    /** Bank details and payment reference for one funding request of the wallet. */
    @GET("api/v1/driver/provider-wallets/{providerType}/{providerId}/{currency}/funding/{fundingRequestId}/instructions")
    suspend fun providerInstructions(
        @Path("providerType") providerType: String,
        @Path("providerId") providerId: Long,
        @Path("currency") currency: String,
        @Path("fundingRequestId") fundingRequestId: Long,
    ): ApiEnvelope<ProviderBankInstructions>

    @GET("api/v1/driver/provider-wallets/supplier/{providerId}/{currency}/orders/{orderId}/voucher")
    suspend fun providerVoucher(
        @Path("providerId") providerId: Long,
        @Path("currency") currency: String,
        @Path("orderId") orderId: Long,
    ): ApiEnvelope<ProviderVoucher>

    /**
     * action is one of "funding", "refunds", "orders" or "cancel-order"; body carries the action's
     * fields and always an idempotency_key.
     */
    @POST("api/v1/driver/provider-wallets/{providerType}/{providerId}/{currency}/{action}")
    suspend fun providerWalletAction(
        @Path("providerType") providerType: String,
        @Path("providerId") providerId: Long,
        @Path("currency") currency: String,
        @Path("action") action: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): ApiEnvelope<ProviderAction>

    /** Proof of payment for a funding request: a PDF, JPEG or PNG in the part named "proof". */
    @Multipart
    @POST("api/v1/driver/provider-wallets/{providerType}/{providerId}/{currency}/proof")
    suspend fun providerProof(
        @Path("providerType") providerType: String,
        @Path("providerId") providerId: Long,
        @Path("currency") currency: String,
        @Part("funding_request_id") fundingRequestId: RequestBody,
        @Part("idempotency_key") idempotencyKey: RequestBody,
        @Part proof: MultipartBody.Part,
    ): ApiEnvelope<ProviderAction>
}
