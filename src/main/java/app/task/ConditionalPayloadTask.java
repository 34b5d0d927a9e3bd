/*
 * The background step compares the task's payload with the one stored in the callback. An equal
 * payload yields null, while a different one is stored and returned as JSON text. On the main
 * thread, finish then publishes that text as a changed payload to each registered listener whose
 * id is in targetKeys. It always reports completion, so the queue moves on.
 */
package app.task;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;

import app.listener.AnalyticsListener;
import app.registry.ListenerRegistry;
import app.util.AnalyticsUtils;

import org.json.JSONObject;

/**
 * Stores the payload and dispatches it unless it matches the stored one.
 */
public class ConditionalPayloadTask extends PayloadTask {
  public ConditionalPayloadTask(TaskCallback callback, HashSet targetKeys, JSONObject payload,
      long timestamp) {
    super(callback, targetKeys, payload, timestamp);
  }

  @Override
  protected String doInBackground(Object... objects) {
    // Comparing before storing means an unchanged payload is neither written again nor published.
    boolean matches = AnalyticsUtils.isEqual(payload, callback.getPayload());

    if (matches) {
      return null;
    }

    callback.setPayload(payload);

    return payload.toString();
  }

  private void dispatchEvent(String payload) {
    ListenerRegistry registry = ListenerRegistry.getInstance();

    if (registry != null) {
      Collection<AnalyticsListener> listeners = registry.getListeners();

      for (AnalyticsListener listener : listeners) {
        // Only listeners whose id appears in the task's own copy of the key set receive the
        // payload.
        if (targetKeys.contains(listener.getId())) {
          listener.getPublisher().publishChangedPayload(payload, timestamp);
        }
      }
    }
  }

  @Override
  protected void finish(String payload) {
    // TextUtils.isEmpty also covers the null returned for a matching payload, so nothing is
    // published in that case.
    if (!TextUtils.isEmpty(payload)) {
      dispatchEvent(payload);
    }

    super.finish(payload);
  }

  @Override
  protected void onPostExecute(Object result) {
    finish((String) result);
  }
}
