/*
 * Forwards the comment module's receipt calls to ReceiptService, passing email and id through
 * unchanged, null included.
 */
package app.bridge

import app.comments2.ReceiptService2
import com.news.receipt.ReceiptService

class ReceiptServiceAdapter(private val receiptService: ReceiptService): ReceiptService2 {
    override fun setReceiptEmail(email: String?) {
        receiptService.setEmail(email)
    }

    override suspend fun linkAccount(id: String?) {
        receiptService.connectAccount(id)
    }
}
