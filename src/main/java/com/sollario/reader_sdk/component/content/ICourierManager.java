package com.sollario.reader_sdk.component.content;

import android.content.Intent;
import android.os.Bundle;

import com.sollario.reader_sdk.IManager;

/**
 * Hands objects from one screen to the next: the object stays in memory and only its unique id
 * travels in the Bundle or Intent, under the given key (or the manager's own).
 */
public interface ICourierManager extends IManager {

    Object obtainObjectFromBundle(Bundle bundle);

    Object obtainObjectFromIntent(Intent intent);

    void passObjectViaBundle(Bundle bundle, Object stuff, String uniqueId);

    void passObjectViaIntent(Intent intent, Object stuff, String uniqueId);

    Object obtainObjectFromBundle(Bundle bundle, String key);

    Object obtainObjectFromIntent(Intent intent, String key);

    void passObjectViaBundle(Bundle bundle, Object stuff, String uniqueId, String key);

    void passObjectViaIntent(Intent intent, Object stuff, String uniqueId, String key);
}
