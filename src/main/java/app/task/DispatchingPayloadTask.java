/*
 * Publishes the task's payload unconditionally. The background step only turns the JSONObject into
 * text, and finish, on the main thread, sends that text with the task timestamp to every
 * registered listener whose id appears in targetKeys. The payload stored in the callback is
 * neither read nor changed.
 */
package app.task;

import java.util.Collection;
import java.util.HashSet;

import app.listener.AnalyticsListener;
import app.registry.ListenerRegistry;

import org.json.JSONObject;

public class DispatchingPayloadTask extends PayloadTask {
  public DispatchingPayloadTask(TaskCallback callback, HashSet targetKeys, JSONObject payload,
      long timestamp) {
    super(callback, targetKeys, payload, timestamp);
  }

  @Override
  protected String doInBackground(Object... objects) {
    return payload.toString();
  }

  private void dispatchEvent(String payload) {
    ListenerRegistry registry = ListenerRegistry.getInstance();

    if (registry != null) {
      Collection<AnalyticsListener> listeners = registry.getListeners();

      for (AnalyticsListener listener : listeners) {
        if (targetKeys.contains(listener.getId())) {
          listener.getPublisher().publishPayload(payload, timestamp);
        }
      }
    }
  }

  @Override
  protected void finish(String payload) {
    // Dispatch runs before super.finish, so listeners receive the payload before the queue starts
    // its next task.
    dispatchEvent(payload);
    super.finish(payload);
  }

  @Override
  protected void onPostExecute(Object result) {
    finish((String) result);
  }
}
