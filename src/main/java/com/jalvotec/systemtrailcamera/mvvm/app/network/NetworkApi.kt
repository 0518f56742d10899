/*
 * The top-level properties transactionService and userService look up their service through
 * INSTANCE.service on every read, so after resetService they return one built on the new address.
 * All services share the lazy okHttpClient, whose interceptor adds headers from MyPreference on
 * each request; a token saved later is therefore used without rebuilding anything. getApi builds
 * an uncached service for any base URL, while service caches one per interface class in services,
 * under that map's own lock.
 */
package com.jalvotec.systemtrailcamera.mvvm.app.network

import com.blankj.utilcode.util.AppUtils
import com.google.gson.GsonBuilder
import com.jalvotec.systemtrailcamera.mvvm.app.network.service.TransactionService
import com.jalvotec.systemtrailcamera.mvvm.app.network.service.UserService
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.MyPreference
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The plans and payments service of the account's regional server. */
val transactionService: TransactionService
    get() = NetworkApi.INSTANCE.service(TransactionService::class.java)

/** The account service of the account's regional server. */
val userService: UserService
    get() = NetworkApi.INSTANCE.service(UserService::class.java)

/**
 * Builds the Retrofit services of mvvm/app/network/service on one OkHttp client that sends the
 * app's headers (as the old http layer does: app type, language, app version, the account's token).
 * The services of the regional server (Constant.getIp(), known after sign-in) are built once and
 * kept until resetService(), which MainActivity.start calls so that a changed server address is
 * used from then on.
 */
class NetworkApi {

    companion object {
        /**
         * Created on first access; synchronized lazy guarantees a single instance across threads.
         */
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }

    // Built once on first use and shared by every service, including the uncached ones from
    // getApi.
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("appType", Constant.APP_TYPE.toString())
                    .header("acceptLang", MyPreference.getInstance().language ?: "")
                    .header("appVersion", AppUtils.getAppVersionName() ?: "")
                val token = MyPreference.getInstance().userToken
                // A userToken header the request already carries is kept. The stored token is
                // added only when the request has none and the stored one is non-empty.
                if (!token.isNullOrEmpty() && chain.request().header("userToken") == null) {
                    request.header("userToken", token)
                }
                chain.proceed(request.build())
            })
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    // Keyed by service interface class; the map also serves as the lock for service and
    // resetService.
    private val services = HashMap<Class<*>, Any>()

    /** A service of the server at baseUrl. */
    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(serviceClass)

    /** The service of the regional server, built on first use after the last reset. */
    @Suppress("UNCHECKED_CAST")
    fun <T> service(serviceClass: Class<T>): T = synchronized(services) {
        // getOrPut inside the lock builds at most one service per class between resets.
        // Constant.getIp() is read only at build time, so a changed address takes effect only
        // after resetService.
        services.getOrPut(serviceClass) { getApi(serviceClass, Constant.getIp()) as Any } as T
    }

    /** Forgets the built services: the next call builds them on the current server address. */
    fun resetService() {
        synchronized(services) { services.clear() }
    }
}
