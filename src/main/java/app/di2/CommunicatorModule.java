/*
 * Returns the Communicator from AppModule.INSTANCE.provideCommunicator with no inputs; Dagger's
 * check turns a null result into NullPointerException.
 */
package app.di2;

import com.sylavel.torvitec.interfaces.Communicator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommunicatorModule implements Factory {
    public static Communicator provide() {
        return (Communicator) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCommunicator());
    }
}
