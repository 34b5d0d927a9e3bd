/*
 * Builds an identity-refresh pipeline: it reads a hash from the signed-in user's ID token,
 * requests an ID5 identity through the repository, and reports a refresh event to Snowplow,
 * publishing each result through LiveData. Calls depend on each other in order: getHashEmail must
 * have posted a value before sendSnowplowEvent sends anything. getId5 reuses the signature stored
 * by saveId5ForNextRequest, so saving a successful response makes the next request carry its
 * signature. Network work goes through the repository's flows, and every emission is forwarded to
 * observers.
 */
package com.news.metroreel.util.id5

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.auth0.android.Auth0Exception
import com.auth0.android.jwt.JWT
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.model.id5.Id5RequestBody
import com.news.metroreel.model.id5.Id5Response
import com.news.metroreel.model.snowplow.Consent
import com.news.metroreel.model.snowplow.Data
import com.news.metroreel.model.snowplow.ProfileIdentifiers
import com.news.metroreel.model.snowplow.SnowplowRequestBody
import com.news.metroreel.model.snowplow.SnowplowResponse
import com.news.metroreel.network.ResultWrapper
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.repositories.Id5Repository
import com.sylavel.api.auth.AuthAPI
import com.sylavel.api.auth.AuthStorage
import com.sylavel.api.swg.Jwt
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Id5ViewModel @Inject constructor(
    application: Application,
    private val repository: Id5Repository
) : AndroidViewModel(application) {

    val authAPI = AuthAPI.getInstance(application)
    val app: MEApp = application as MEApp


    private val _hashEmail = MutableLiveData<String>()
    val hashEmail: LiveData<String> = _hashEmail

    private val _id5Response = MutableLiveData<ResultWrapper<Id5Response>>()
    val id5Response: LiveData<ResultWrapper<Id5Response>> = _id5Response

    private val _snowplowResponse = MutableLiveData<ResultWrapper<SnowplowResponse>>()
    val snowplowResponse: LiveData<ResultWrapper<SnowplowResponse>> = _snowplowResponse

    /**
     * Returns the first part of the profile's ATS hash prefixed with "1=",
     * or an empty string when the user is not authenticated or no hash is available.
     */
    private suspend fun getHashEmailFromAuth(): String {
        // Unauthenticated users get the empty string without any credential fetch.
        if (!authAPI.isAuthenticated()) return EMPTY_STRING

        var id5Partid: String = EMPTY_STRING

        try {
            val credentials = authAPI.credentialsAsync.await()
            // A missing ID token, profile claim or atsHash leaves id5Partid empty. When a hash is
            // present, only the part before the first dot is kept, so "abc.def" becomes "abc".
            credentials?.idToken?.let {
                val decodedJWT = JWT(it)
                val profile = decodedJWT.getClaim("http://login.newscorpaustralia.com.au/profile")
                    .asObject(Jwt.Profile::class.java)
                id5Partid = profile?.atsHash?.split(".")?.firstOrNull() ?: ""
            }
            // The prefix is added only to a non-blank value, so a missing hash returns "" rather
            // than "1=". For example, "abc" becomes "1=abc".
            if (id5Partid.isNotBlank()) id5Partid = "1=$id5Partid"
            return  id5Partid
        } catch (e: Auth0Exception) {
            e.printStackTrace()
        }

        return EMPTY_STRING
    }

    private fun getId5RequestBody(
        hashedEmail: String,
        partnerId: String,
        previousSignature: String = ""
    ): Id5RequestBody {
        // The same string is passed in two positions of the request body.
        val url = app.getString(R.string.external_link_url)
        return Id5RequestBody(
            0,
            "",
            1,
            "pbjs",
            partnerId,
            hashedEmail,
            url,
            previousSignature,
            1,
            url,
            "4.35.0",
            "",
            ""
        )
    }

    private fun getSnowplowRequestBody(
        hashEmail: String,
        id5Token: String,
    ): SnowplowRequestBody {

        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. The pattern has millisecond precision and a literal 'Z', which is only correct
        // because the zone is set to UTC next.
        val formatter = SimpleDateFormat(SNOWPLOW_DATE_FORMAT, Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")

        // A fresh random UUID gives each event its own ID.
        val uuid = UUID.randomUUID().toString()
        val timeStamp = formatter.format(Date())
        val appKey = app.getString(R.string.app_name)

        val authStorage = AuthStorage(app)
        val uiaId = authStorage.getUUID()

        val data = Data(
            eventId = uuid,
            eventTime = timeStamp,
            eventType = EVENT_TYPE_ID5_REFRESHED,
            source = appKey
        )

        val profileIdentifiers = ProfileIdentifiers(
            encryptedId5 = id5Token,
            hashedEmail = hashEmail,
            id5PartnerId = 701,
            newskeyId = uiaId
        )

        return SnowplowRequestBody(
            consent = Consent(true),
            data = data,
            profileIdentifiers = profileIdentifiers,
            schema = SNOWPLOW_REQUEST_SCHEMA
        )
    }


    /*
     * ====================================
     *
     * Public methods
     *
     * ====================================
    * */
    fun getHashEmail() {
        // The credential await runs on the IO dispatcher, so postValue is used instead of
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val hashEmail = getHashEmailFromAuth()
            _hashEmail.postValue(hashEmail)
        }
    }

    fun getId5(hashEmail: String, partnerId: String) = viewModelScope.launch {
        // With no saved response, an empty signature is sent.
        val lastId5Response =  AppPreferences.getLastId5Response()
        val previousSignature = lastId5Response?.signature ?: ""
        val requestBody = getId5RequestBody(hashEmail, partnerId, previousSignature)

        // Each value the repository flow emits is posted in turn, so observers of id5Response see
        // every state it produces.
        repository.getId5(requestBody).collect {
            _id5Response.postValue(it)
        }
    }

    fun saveId5ForNextRequest() {
        (id5Response.value as? ResultWrapper.Success)?.value?.let {
            AppPreferences.saveId5ResponseForNextRequest(it)
        }
    }

    fun sendSnowplowEvent(
        id5Token: String
    ) = viewModelScope.launch {
        // If getHashEmail has not posted yet, nothing is sent. An empty hash from an
        // unauthenticated user still passes this check and is sent.
        val hashEmail = hashEmail.value ?: return@launch
        val requestBody = getSnowplowRequestBody(hashEmail, id5Token)

        // Every emission of the send flow is forwarded to snowplowResponse observers.
        repository.sendSnowplowEvent(requestBody).collect {
            _snowplowResponse.postValue(it)
        }
    }

    companion object {
        private const val EMPTY_STRING = ""
        private const val EVENT_TYPE_ID5_REFRESHED = "id5_refreshed"
        /**
         * The UTC timestamp pattern used for the event time.
         */
        private const val SNOWPLOW_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val SNOWPLOW_REQUEST_SCHEMA = "iglu:com.snowplowanalytics.snowplow/nca_id_payload/jsonschema/1-0-1"
    }


}
