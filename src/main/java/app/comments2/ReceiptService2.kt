package app.comments2

/**
 * What the comment screens ask of the purchase-receipt service once a reader signs in: the
 * reader's email for the receipts, then the link of the receipts to the account.
 * ReceiptServiceAdapter hands it on to the app's ReceiptService.
 */
interface ReceiptService2 {
    fun setReceiptEmail(email: String?)

    suspend fun linkAccount(id: String?)
}
