/*
 * Adds a fixed set of app and device headers to each request passing through this interceptor,
 * then hands the rebuilt request down the OkHttp chain. Device type, OS level, model and
 * manufacturer come from DeviceUtils and Build, and screen size comes from getScreenWidth and
 * getScreenHeight.
 */
package com.news.screens.util

import android.app.Application
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Interceptor for adding different devices information to the request headers.
 */
open class DeviceInfoInterceptor(private val app: Application) : Interceptor {

    companion object {
        private const val headerAppVersion = "App-Version"
        private const val headerAppIdentifier = "App-Identifier"
        private const val headerDeviceType = "Device-Type"
        private const val headerOsVersion = "OS-Version"
        private const val headerOsName = "OS-Name"
        private const val headerDeviceName = "Device-Name"
        private const val headerDeviceBrand = "Device-Brand"
        private const val headerScreenWidth = "Screen-Width"
        private const val headerScreenHeight = "Screen-Height"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // newBuilder copies the incoming request, so the headers go on the copy that proceed
        // sends, and addHeader appends rather than replaces, so an existing header of the same
        // name stays.
        val builder = chain.request().newBuilder()
        builder.addHeader(headerAppVersion, "1")
        builder.addHeader(headerAppIdentifier, "com.news.screens")
        builder.addHeader(headerDeviceType, DeviceUtils.getDeviceType(app).toString())
        builder.addHeader(headerOsVersion, Build.VERSION.SDK_INT.toString())
        builder.addHeader(headerOsName, "Android")
        builder.addHeader(headerDeviceName, Build.MODEL)
        builder.addHeader(headerDeviceBrand, Build.MANUFACTURER)
        builder.addHeader(headerScreenWidth, getScreenWidth(app).toString())
        builder.addHeader(headerScreenHeight, getScreenHeight(app).toString())
        return chain.proceed(builder.build())
    }
}
