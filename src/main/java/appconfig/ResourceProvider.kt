package appconfig

import android.content.Context
import com.sylavel.heraldsun.R

/**
 * The roadblock's texts and product ids from the app's resources.
 */
class ResourceProvider(private val context: Context) {

    fun getProductIds(): List<String> = context.resources.getStringArray(R.array.sku_product_ids).toList()

    /** The first of the product ids; blank when none is configured. */
    fun getPrimaryProductId(): String = getProductIds().firstOrNull().orEmpty()

    /** The site part that starts the app's analytics keys. */
    fun getSiteName(): String = context.getString(R.string.analytics_page_name_prefix)

    fun getMastTheAdBg(): Int = R.drawable.background_temp

    /** The ad unit the cached article ad views load. */
    fun getAdUnitId(): String = context.getString(R.string.banner_ad_unit_id)

    fun formatBlackFridayPrice(price: String, billingPeriod: String): String =
        context.getString(R.string.black_friday_offer_roadblock, price, billingPeriod)

    fun formatIntroPrice(price: String): String =
        context.getString(R.string.introductory_offer_roadblock, price)

    fun formatMonthlyPrice(price: String): String =
        context.getString(R.string.billed_monthly_template, price)
}
