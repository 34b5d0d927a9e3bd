package com.sylavel.handset.subscription

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.recipe.mapper.PreferencesStore
import app.subscription.MESubscribeContent
import app.subscription.MESubscribeUiState
import app.subscription.PlanUiState
import com.news.receipt.ReceiptService
import com.news.receipt.datasource.BillingDataSource
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener
import com.sylavel.api.auth.AuthAPI
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.WebViewActivity
import com.sylavel.handset.config.AppConfig
import com.sylavel.heraldsun.R
import theme.applyTheme
import tracking.ArticleFeed

/**
 * The Handset's subscribe screen (paywall, settings, My News, the menu): the plans the store
 * prices (SubscriptionViewModel), bought through the app's receipt service. A purchase that is not
 * yet tied to an account goes on to the connect screen.
 */
class MESubscribeActivity : Hilt_MESubscribeActivity(), SubscriptionStatusListener {

    lateinit var preferencesStore: PreferencesStore

    lateinit var articleFeed: ArticleFeed

    /** Only a result that follows a tap on subscribe is handled. */
    private var isSubscribeClicked = false

    private val receiptService: ReceiptService by lazy { (application as BaseApplication).receiptService }

    private val viewModel: SubscriptionViewModel by viewModels {
        viewModelFactory { initializer { SubscriptionViewModel(application) } }
    }

    private val uiState = mutableStateOf(MESubscribeUiState())

    private val appConfig: AppConfig?
        get() = ConfigManager.getInstance(applicationContext).getCachedConfig(AppConfig::class.java) as AppConfig?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removal in onDestroy: the service outlives this screen.
        receiptService.addSubscriptionListener(this)
        viewModel.prices.observe(this) { uiState.value = subscribeUiState(it) }
        setContent {
            applyTheme {
                MESubscribeContent(
                    uiState = uiState.value,
                    onSkip = { finish() },
                    onSubscribeMonthly = { subscribe() },
                    onSubscribeYearly = { subscribe() },
                    onAlreadySubscriber = { startActivity(Intent(this, MEConnectActivity::class.java)) },
                    onOpenTerms = { openPage(appConfig?.termsConditions, R.string.label_terms) },
                    onOpenPrivacy = { openPage(appConfig?.privacyPolicy, R.string.label_privacy) }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        receiptService.removeSubscriptionListener(this)
    }

    private fun subscribe() {
        // Set first, so a result given during subscribe() is still handled.
        isSubscribeClicked = true
        receiptService.subscribe(AuthAPI.getInstance(this).userProfile?.email, this)
    }

    /** Nothing opens while the config gives no address. */
    private fun openPage(url: String?, titleRes: Int) {
        url ?: return
        startActivity(Intent(this, WebViewActivity::class.java)
            .putExtra("extra_url", url)
            .putExtra("extra_title", getString(titleRes)))
    }

    override fun onSubscriptionResult(status: SubscriptionStatus) {
        if (!isSubscribeClicked) return
        isSubscribeClicked = false
        when (status) {
            SubscriptionStatus.SUBSCRIBED_CONNECTED -> finish()
            SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED -> {
                finish()
                startActivity(Intent(applicationContext, MEConnectActivity::class.java))
            }
            SubscriptionStatus.NOT_SUBSCRIBED ->
                Toast.makeText(this, "Unable to subscribe, please try again", Toast.LENGTH_LONG).show()
            else -> {}
        }
    }

    /**
     * A plan for each product the store prices by the month or the year: its first price (an offer's
     * when one is given), renewing at the price of the phase that recurs.
     */
    private fun subscribeUiState(prices: List<BillingDataSource.SubscriptionPriceDetails>): MESubscribeUiState {
        fun plan(period: String): PlanUiState {
            val phases = prices.map { it.offerDetails?.firstOrNull()?.pricingPhases ?: it.pricingPhases.orEmpty() }
                .firstOrNull { phases -> phases.lastOrNull()?.billingPeriod == period } ?: return PlanUiState()
            return PlanUiState(
                isVisible = true,
                amount = phases.first().formattedPrice,
                renewalAmount = phases.last().formattedPrice
            )
        }
        return MESubscribeUiState(monthlyPlan = plan("P1M"), yearlyPlan = plan("P1Y"))
    }
}
