// Stand-in for livefront's Bridge (com.livefront.bridge, not served by any registry): how a target's state is
// written to and read from a Bundle.
package com.livefront.bridge;

import android.os.Bundle;

public interface SavedStateHandler {
    void saveInstanceState(Object target, Bundle state);

    void restoreInstanceState(Object target, Bundle state);
}
