/*
 * Fetches blog content and checks for newer posts through the API service, turning each call's
 * three ApiResult outcomes into a single Result emitted by a Flow. getSelriTia records the
 * Latest-Post-Hash header in shared state, and checkSelriTiaUpdate compares a fresh header against
 * it, so an update is reported only after a fetch has stored a hash. Failures become
 * SelriTiaException carrying the HTTP code, the API error code or 0, or 1001 for network errors.
 */
package app.selritia.data

import androidx.compose.runtime.mutableStateOf
import com.sylavel.selritia.models.exceptions.SelriTiaException
import com.sylavel.selritia.services.SelriTiaApiServiceV2
import com.sylavel.selritia.services.SelriTiaDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import selritia.models.SelriTiaDataModel
import selritia.models.SelriTiaMetaData
import remote.ApiResult
import remote.SafeApiCaller
import remote.toModel
import selritia.utils.ThemeMapper

/**
 * Both methods share latestPostHash, so the update check must use the same instance that did the
 * fetch.
 */
class SelriTiaDataSourceImpl(private val apiService: SelriTiaApiServiceV2) : SelriTiaDataSource {

    /**
     * Only getSelriTia writes this; checkSelriTiaUpdate reads it but never stores the hash it
     * receives.
     */
    private val latestPostHash = mutableStateOf<String?>(null)

    /**
     * If the stored hash is A and the header is B, this gives true; a header equal to the stored
     * hash, a blank header, no stored hash or a missing header each give false.
     */
    override suspend fun checkSelriTiaUpdate(blogId: String): Flow<Result<Boolean>> {
        // The flow is cold: the request runs on each collection, not when this method is called.
        return flow {
            when (val result = SafeApiCaller.safeCall { apiService.checkSelriTiaUpdate(blogId) }) {
                is ApiResult.Success -> {
                    if (result.response.isSuccessful) {
                        result.response.headers()["Latest-Post-Hash"]?.let {
                            val isUpdated = it.isNotBlank() && latestPostHash.value != null && latestPostHash.value != it
                            emit(Result.success(isUpdated))
                        } ?: emit(Result.success(false))
                    } else {
                        // A non-empty error body becomes the message; otherwise the HTTP status
                        // message is used.
                        val msg = result.response.errorBody()?.string().takeIf { s -> !s.isNullOrEmpty() } ?: result.response.message()
                        emit(Result.failure(SelriTiaException(result.response.code(), msg)))
                    }
                }

                is ApiResult.Error -> {
                    emit(Result.failure(SelriTiaException(result.code ?: 0, result.message ?: "")))
                }

                is ApiResult.NetworkError -> {
                    emit(Result.failure(SelriTiaException(1001, "Network error")))
                }
            }
        }
    }

    override suspend fun getSelriTia(blogId: String): Flow<Result<SelriTiaDataModel>> {
        return flow {
            when (val result = SafeApiCaller.safeCall { apiService.getSelriTia(blogId) }) {
                is ApiResult.Success -> {
                    if (result.response.isSuccessful) {
                        val meta = result.response.body()?.meta
                        val configuration = result.response.body()?.configuration

                        // -- Store hash for next request
                        latestPostHash.value = result.response.headers()["Latest-Post-Hash"]

                        // The hash is saved before the entries check, so even an empty response
                        // updates it, and a missing header resets it to null, which makes update
                        // checks report false until the next fetch.
                        val entries = result.response.body()?.entries
                        if (!entries.isNullOrEmpty()) {
                            // Convert meta object to SelriTiaMetaData
                            val metaData = SelriTiaMetaData(
                                meta?.lastUpdated?.let { it * 1000L }?.toLong(),
                                ThemeMapper.map(configuration?.theme)
                            )
                            // Entries are mapped in order; lastUpdated is multiplied by 1000 into
                            // a Long, so 42 becomes 42000, and it stays null when meta or the
                            // field is absent.
                            emit(Result.success(SelriTiaDataModel(metaData, entries.map { it.toModel() })))
                        } else {
                            // Null or empty entries yield a default model, dropping meta and
                            // theme.
                            emit(Result.success(SelriTiaDataModel()))
                        }
                    } else {
                        val msg = result.response.errorBody()?.string().takeIf { s -> !s.isNullOrEmpty() } ?: result.response.message()
                        emit(Result.failure(SelriTiaException(result.response.code(), msg)))
                    }
                }
                is ApiResult.Error -> {
                    emit(Result.failure(SelriTiaException(result.code ?: 0, result.message ?: "")))
                }
                is ApiResult.NetworkError -> {
                    // Network failures have no HTTP code, so they get the fixed code 1001 instead.
                    emit(Result.failure(SelriTiaException(1001, "Network error")))
                }
            }
        }
    }

    companion object
}
