// Stand-in for Firebase Remote Config's ConfigUpdate (firebase-config is not served by any registry).
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
