/*
 * Keeps the user's ID5 token and the results of two repository calls in LiveData for the UI.
 * refreshId5 reads Auth0 credentials on the IO dispatcher, takes the profile id from the ID token
 * and posts it to id5Token. refreshSnowplowId sends whatever token is cached at that moment, so it
 * must run after that post has landed. Both request builders read the cached AppConfig, app
 * strings and preferences.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.auth0.android.Auth0Exception
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.auth0.android.result.Credentials
import com.sylavel.api.config.ConfigManager as ConfigProvider
import com.sylavel.api.content.model.id5.Id5Request
import com.sylavel.api.content.model.snowplow.Consent
import com.sylavel.api.content.model.snowplow.Data
import com.sylavel.api.content.model.snowplow.ProfileIdentifiers
import com.sylavel.api.content.model.snowplow.SnowplowRequest
import com.sylavel.api.swg.Jwt
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppVersionProvider
import com.sylavel.heraldsun.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import auth.AuthHelper
import device.DeviceIdProvider
import repository.Id5Repository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * ViewModel for Id5Manager
 *
 */
class Id5ManagerViewModel(
    application: Application,
    private val repository: Id5Repository,
    private val helper: AuthHelper
) : AndroidViewModel(application) {

    /**
     * This cast throws ClassCastException unless the app's Application class is a BaseApplication.
     */
    val baseApplication: BaseApplication =
        application as BaseApplication

    private val _id5Token = MutableLiveData<String>()
    val id5Token = _id5Token as LiveData<String>

    private val _snowplowId = MutableLiveData<String>()
    val snowplowId = _snowplowId as LiveData<String>

    private val _refreshed = MutableLiveData<Boolean>()
    val refreshed = _refreshed as LiveData<Boolean>

    companion object

    fun refreshId5() {
        // postValue is used because setValue may only be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            _id5Token.postValue(loadAuthToken())
        }
    }

    /**
     * viewModelScope launches on the main dispatcher, so setting value inside collect is allowed,
     * and each emission replaces the previous snowplowId.
     */
    fun fetchId5(hashEmail: String) = viewModelScope.launch {
        val id5Request = buildId5Request(hashEmail)
        repository.fetchId5(id5Request)
            .collect { _snowplowId.value = it }
    }

    fun refreshSnowplowId(originalUid: String) = viewModelScope.launch {
        // If refreshId5 has not posted yet, the value is null and orEmpty sends an empty id5.
        val id5 = id5Token.value.orEmpty()
        val snowPlowRequest = buildSnowplowRequest(id5, originalUid)
        repository.sendSnowplowRefresh(snowPlowRequest)
            .collect { _refreshed.value = it }
    }

    fun isUserAuthenticated(): Boolean {
        return helper.session().isAuthenticated()
    }

    private suspend fun loadAuthToken(): String {
        // An Auth0Exception while fetching credentials ends the method with an empty string, the
        // same result as a missing profile id.
        val credentials: Credentials? = try {
            helper.auth0Client().credentialsAsync().await()
        } catch (e: Auth0Exception) {
            e.printStackTrace()
            return ""
        }

        return try {
            // A null credentials object or idToken leaves userProfile null.
            val userProfile: Jwt.Profile? = credentials?.idToken?.let { idToken ->
                JWT(idToken)
                    .getClaim("http://login.newscorpaustralia.com.au/profile")
                    .asObject(Jwt.Profile::class.java)
            }

            // Keeps the text before the first dot and prefixes it with "1=". For example, id
            // "abc.xyz" gives "1=abc", while a null or empty id gives an empty string.
            val id5 = userProfile?.id?.split(".")?.firstOrNull().orEmpty()
            if (id5.isNotBlank()) "1=$id5" else id5
        } catch (ex: Auth0Exception) {
            ex.printStackTrace()
            ""
        } catch (ex: DecodeException) {
            ex.printStackTrace()
            ""
        }
    }

    private fun buildId5Request(hashEmail: String): Id5Request {
        // The cast throws if the cached config is null or not an AppConfig.
        val config = ConfigProvider.getInstance(baseApplication).getCachedConfig(AppConfig::class.java) as AppConfig
        return Id5Request(
            gdpr = "0",
            consentString = "",
            partner = config.id5PartnerId,
            partnerVersion = "1",
            sourceType = "pbjs",
            hashEmail = hashEmail,
            phone = "",
            originalUid = baseApplication.getString(R.string.my_account_url),
            signature = AppPreferences.getKeyId5Signature(baseApplication),
            creativeId = "1",
            domain = baseApplication.getString(R.string.my_account_url),
            tcfString = "",
            appVersion = AppVersionProvider.getAppVersion(baseApplication)
        )
    }

    private fun buildSnowplowRequest(
        id5: String,
        originalUid: String
    ): SnowplowRequest {
        // UTC timestamp formatter
        val dateFormatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).also {
                // Formatting in UTC makes the timestamp independent of the device time zone, and
                // the pattern has no zone marker.
                it.timeZone = TimeZone.getTimeZone("UTC")
            }

        // Each call creates a new random event id and the current timestamp. id5Ver throws
        // NumberFormatException unless id5PartnerId is a decimal integer.
        return SnowplowRequest(
            consent = Consent(true),
            data = Data(
                eventId = UUID.randomUUID().toString(),
                trueTimeStamp = dateFormatter.format(Date()),
                eventName = "id5_refreshed",
                siteName = baseApplication.getString(R.string.my_account_url)
            ),
            profileIdentifiers = ProfileIdentifiers(
                originalUid = originalUid,
                id5 = id5,
                id5Ver = (ConfigProvider.getInstance(baseApplication)
                    .getCachedConfig(AppConfig::class.java) as AppConfig)
                    .id5PartnerId
                    .toInt(),
                deviceId = DeviceIdProvider(baseApplication).id()
            ),
            schema = "iglu:com.snowplowanalytics.snowplow/nca_id_payload/jsonschema/1-0-1"
        )
    }
}
