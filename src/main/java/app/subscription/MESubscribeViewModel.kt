/*
 * Fetches subscription prices once, at construction, and exposes them as read-only LiveData. SKU
 * ids come from a string-array resource, and the lookup runs on the IO dispatcher within
 * viewModelScope, so it is cancelled along with the view model.
 */
package app.subscription

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.news.receipt.ReceiptService
import com.sylavel.handset.BaseApplication
import com.sylavel.heraldsun.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MESubscribeViewModel(app: Application) : ViewModel() {
    val app = app
    
    private val receiptService: ReceiptService by lazy {
        (app as BaseApplication).receiptService
    }
    
    private val priceDetails: MutableLiveData<List<Any?>> = MutableLiveData()
    
    val priceDetailsLiveData: LiveData<List<Any?>> = priceDetails
    
    init {
        loadPriceDetails()
    }
    
    private fun loadPriceDetails() {
        // Empty entries in the resource array are dropped before the lookup.
        val skuIds = app.resources.getStringArray(R.array.sku_product_ids).filter { it.isNotEmpty() }
        
        viewModelScope.launch(Dispatchers.IO) {
            val priceInformation = receiptService.getPriceDetails(skuIds)
            
            // postValue is used because this runs off the main thread, and a null result posts
            // nothing.
            priceInformation?.let { nonNullPriceInformation ->
                priceDetails.postValue(nonNullPriceInformation)
            }
        }
    }
}
