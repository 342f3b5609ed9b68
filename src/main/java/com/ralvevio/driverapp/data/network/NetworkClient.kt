package com.ralvevio.driverapp.data.network

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.AppDependencies

object NetworkClient {
    /**
     * Retrofit with Gson over OkHttp, against deps.baseUrl. Every request carries the access token
     * stored at the moment it is sent, as "Authorization: Bearer <token>"; none is sent while
     * signed out.
     */
    fun createDriverApi(deps: AppDependencies): DriverApiService {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = runBlocking { deps.accessToken.first() }
                val request = chain.request()
                chain.proceed(
                    if (token.isNullOrBlank()) request
                    else request.newBuilder().header("Authorization", "Bearer $token").build()
                )
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(deps.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DriverApiService::class.java)
    }
}
