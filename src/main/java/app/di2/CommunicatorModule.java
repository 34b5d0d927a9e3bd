package app.di2;

import com.sylavel.torvitec.interfaces.Communicator;

import q70.Factory;
import q70.Preconditions;

public abstract class CommunicatorModule implements Factory {
    /**
     * No inputs; the provideCommunicator result is cast to Communicator.
     */
    public static Communicator provide() {
        return (Communicator) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCommunicator());
    }
}
