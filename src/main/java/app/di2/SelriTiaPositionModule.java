/*
 * Supplies the SelriTiaRowPosition from AppModule.INSTANCE.provideSelriTiaRowPosition; Dagger's
 * checkNotNullFromProvides throws NullPointerException rather than letting a null position into
 * the graph.
 */
package app.di2;

import com.sylavel.selritia.ui.rowtypes.SelriTiaRowPosition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SelriTiaPositionModule implements Factory {
    /**
     * No inputs; the provideSelriTiaRowPosition result is cast to SelriTiaRowPosition.
     */
    public static SelriTiaRowPosition provide() {
        return (SelriTiaRowPosition) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSelriTiaRowPosition());
    }
}
