/*
 * Base for tasks that carry a JSON payload, a timestamp and the set of listener ids the task
 * targets.
 */
package app.task;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class PayloadTask extends BaseTask {
  protected final HashSet targetKeys;
  protected final JSONObject payload;
  protected final long timestamp;

  public PayloadTask(TaskCallback callback, HashSet targetKeys, JSONObject payload,
      long timestamp) {
    super(callback);

    // The set is copied so later changes to the caller's set do not change which listeners this
    // task reaches. The payload object is kept by reference.
    this.targetKeys = new HashSet<>(targetKeys);
    this.payload = payload;
    this.timestamp = timestamp;
  }
}
