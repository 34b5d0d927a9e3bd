/*
 * Loads subscription prices once, when the view model is created. Product ids come from a string
 * array resource with empty entries removed. They are passed to the application's receipt service
 * on the IO dispatcher, and the returned details are published through prices.
 */
package com.sylavel.handset.subscription

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.news.receipt.ReceiptService
import com.news.receipt.datasource.BillingDataSource
import com.sylavel.handset.BaseApplication
import com.sylavel.heraldsun.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionViewModel(val app: Application) : ViewModel() {

    /**
     * The cast is deferred until first use and needs the Application to be a BaseApplication.
     */
    private val receiptService: ReceiptService by lazy { (app as BaseApplication).receiptService }

    private val _prices = MutableLiveData<List<BillingDataSource.SubscriptionPriceDetails>>()
    val prices: LiveData<List<BillingDataSource.SubscriptionPriceDetails>> = _prices

    init {
        loadPrices()
    }

    private fun loadPrices() {
        val idsList = app.resources.getStringArray(R.array.sku_product_ids)
            .toList()
            .filter {
                it.isNotEmpty()
            }

        viewModelScope.launch(Dispatchers.IO) {
            val priceDetails = receiptService.getPriceDetails(idsList)
            // postValue is needed off the main thread; a null result leaves prices without a
            // value.
            priceDetails?.let { list ->  _prices.postValue(list) }
        }
    }
}
