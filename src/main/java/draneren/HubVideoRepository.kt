/*
 * Turns the hub slug from the cached app config into a list of video stories for the player. Each
 * time the returned flow is collected, it calls the content API for that route through
 * ApiCaller.safeCall. It keeps only news stories, maps each one with toVideoStory, and emits a
 * ViewState that holds either stories or an ApiException.
 */
package draneren

import android.content.Context
import app.content2.ConfigMapper
import app.network.ApiCaller
import app.network.ApiResult
import com.sylavel.api.config.ConfigManager
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.api.content.service.tcog.TcogAPI
import com.sylavel.handset.config.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import video.VideoAction
import video.player.models.ApiException
import video.player.models.ViewState

class HubVideoRepository(
    private val context: Context,
    private val draneRenApiClient: TcogAPI,
    val apiKey: String
) : VideoAction {

    /**
     * This is read once when the repository is built, so a config that changes later is not seen
     * by execute.
     */
    val appConfig: AppConfig =
        ConfigManager.getInstance(context).getCachedConfig(AppConfig::class.java) as AppConfig

    override suspend fun execute(): Flow<ViewState> = flow {
        val route = appConfig.hubIndexConfig?.slug
        // With no slug, no request is made and collectors get an error state with no stories.
        if (route == null) {
            emit(
                ViewState(
                    stories = null,
                    error = ApiException(message = "empty video content route")
                )
            )
            return@flow
        }
        // Each branch below emits one ViewState, built from the safeCall outcome.
        when (val result = ApiCaller.safeCall {
            draneRenApiClient.getContentsByRoute(route, apiKey)
        }) {

            is ApiResult.Success -> {
                // A null response or a null results list gives stories as null with no error, not
                // an empty list.
                val value = result.value as TcogResponse?
                val stories =
                    value?.results?.let(ConfigMapper::filterNewsStories)?.map { item ->
                        item.toVideoStory()
                    }

                emit(ViewState(stories = stories, error = null))
            }

            is ApiResult.GenericError -> {
                emit(
                    ViewState(
                        stories = null,
                        error = ApiException(
                            code = result.code,
                            message = result.error
                        )
                    )
                )
            }

            is ApiResult.NetworkError -> {
                // The ApiException is built with its defaults, so no server code or message is
                // passed on.
                emit(
                    ViewState(
                        stories = null,
                        error = ApiException()
                    )
                )
            }
        }


    }
}
