// Stand-in for the Medallia Digital SDK's com.medallia.digital.mobilesdk.MedalliaDigital (not served by any
// registry): keeps the custom parameters it is given, readable back with getCustomParameters(), and the id of the
// last form asked for with showForm(), readable back with getShownFormId(); nothing is sent or shown.
package com.medallia.digital.mobilesdk;

import java.util.HashMap;
import java.util.Map;

public final class MedalliaDigital {
    private static final Map<String, Object> CUSTOM_PARAMETERS = new HashMap<>();

    private static String shownFormId;

    private MedalliaDigital() {
    }

    public static synchronized void setCustomParameter(String name, Object value) {
        CUSTOM_PARAMETERS.put(name, value);
    }

    public static synchronized Map<String, Object> getCustomParameters() {
        return new HashMap<>(CUSTOM_PARAMETERS);
    }

    public static synchronized void showForm(String formId) {
        shownFormId = formId;
    }

    public static synchronized String getShownFormId() {
        return shownFormId;
    }
}
