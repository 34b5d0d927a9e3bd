// Stand-in for Firebase Remote Config's ConfigUpdateListenerRegistration (firebase-config is not served by any
// registry).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
