/*
 * Passes a ReceiptService to AppModule.INSTANCE.provideReceiptRepo and returns the ReceiptService2
 * it yields; a null result throws NullPointerException through Dagger's check.
 */
package app.di2;

import com.news.receipt.ReceiptService;

import app.comments2.ReceiptService2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReceiptServiceModule implements Factory {
    public static ReceiptService2 provide(ReceiptService receiptService) {
        return (ReceiptService2) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReceiptRepo(receiptService));
    }
}
