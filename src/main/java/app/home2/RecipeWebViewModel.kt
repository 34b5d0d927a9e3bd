package app.home2

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home2.model.RecipeEffect
import app.home2.model.RecipeEvent
import app.logging2.Logger2
import app.recipe.coral.CoralRepository
import app.recipe.mapper.LruMap
import app.recipe.mapper.PreferencesStore
import app.recipe.mapper.Result2
import app.recipe.webview.RecipeWebViewManager
import com.sylavel.torvitec.coral.model.CoralTokenResponse
import com.sylavel.torvitec.interfaces.AuthRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Class contains states and business logic for recipe/cooking details
 */
class RecipeWebViewModel(
    private val recipeWebViewManager: RecipeWebViewManager,
    private val coralRepository: CoralRepository,
    private val sharedPreferencesManager: PreferencesStore,
    private val authenticationRepository: AuthRepository
) : ViewModel() {

    /**
     * Lru map of webView instances
     */
    private val webViews = LruMap(10)

    /**
     * Mutable state flow of String type for pending state
     */
    private var pendingState = MutableStateFlow<String?>(null)
    val pendingStateFlow = pendingState.asStateFlow()

    /**
     * Channel of RecipeEffect types for effects sent to the view
     */
    private val events = Channel<RecipeEffect>()

    /**
     * Flow of RecipeEffect type for view to observe the events send by the Channel
     */
    val effect = events.receiveAsFlow()

    /**
     * Both collectors live until viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            // Every true emission starts a new token fetch, each with its own collector.
            authenticationRepository.isLoggedIn().collect{
              if(it)  handleEvent(RecipeEvent.FetchCoralToken)
            }
        }
        viewModelScope.launch {
            // Blank tokens are ignored. Channel() has no buffer, so send suspends until a
            // collector receives this effect.
            sharedPreferencesManager.coralTokenFlow.collect {
                if (!it.isNullOrBlank()) {
                    events.send(RecipeEffect.CoralTokenReady)
                }
            }
        }
    }

    /**
     * Clear the cached web views
     */
    private fun clearWebViews() {
        // Remove every cached web view while holding the lock on the map
        val webViewIds = webViews.keys.toSet()
        // Removal walks a copied key set, so the map is not modified while its own key view is
        // being iterated.
        synchronized(webViews) {
            webViewIds.forEach {
                Logger2.forest.debug("RecipeReviewsWebViewModel disposal customwebview: $it")
                webViews.remove(it)
            }
        }
    }

    /**
     * Fetch coral token from Coral repository
     */
    private fun fetchCoralToken() {
        viewModelScope.launch {
            coralRepository.coralTokenResponses().collect {
                when (it) {
                    is Result2.Success -> {
                        // A success without a result or token leaves the stored token unchanged.
                        (it.value as? CoralTokenResponse)?.result?.token?.let { token ->
                            sharedPreferencesManager.setCoralToken(
                                token
                            )
                        }
                    }

                    is Result2.GenericError -> {
                        Logger2.forest.error("Error in fetching coral token ${it.error}")
                    }

                    is Result2.Idle -> {
                        // The Idle result is treated as a network failure.
                        Logger2.forest.error("Error in fetching coral token due to Network")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Performs user login
     * @param activity : AppCompatActivity to be used in auth manager
     * @param siteId : Optional site id to be used to login
     * @param forceUserInput : Force user input
     */
    private fun login(
        activity: AppCompatActivity,
        siteId: String? = null,
        forceUserInput: Boolean = false
    ) = viewModelScope.launch {
        authenticationRepository.performLogin(activity, siteId, forceUserInput)
    }

    /**
     * Returns the cached web view for [recipeId], creating and caching one first if there is none
     */
    fun getRecipeWebView(
        activity: Context,
        recipeId: String,
        recipeSlug: String,
        versionNumber: Int?
    ): FrameLayout? {
        // The cache is keyed by recipeId. For an existing entry, the slug and version number passed
        // later are ignored; an entry made for another activity (one since recreated) is made anew.
        return (webViews[recipeId] as FrameLayout?)?.takeIf { it.context === activity } ?: run {
            webViews.put(
                recipeId,
                recipeWebViewManager.createWebView(
                    activity,
                    recipeId,
                    recipeSlug,
                    versionNumber
                ) {
                    // The context given when the view is created must be an AppCompatActivity, or
                    // this cast throws when a login is requested.
                    handleEvent(RecipeEvent.Login(activity as AppCompatActivity))
                }
            )
            webViews[recipeId] as FrameLayout?
        }
    }

    /**
     * Handle the given recipe event
     */
    fun handleEvent(event: RecipeEvent) {
        when (event) {
            is RecipeEvent.ShowWebView -> getRecipeWebView(
                event.context,
                event.recipeId,
                event.recipeSlug,
                event.versionNumber
            )

            is RecipeEvent.Login -> login(event.activity)
            is RecipeEvent.FetchCoralToken -> fetchCoralToken()
        }
    }

    override fun onCleared() {
        // Cached web views are dropped before the ViewModel is torn down, so they are not held
        // past its lifetime.
        clearWebViews()
        super.onCleared()
    }

}
