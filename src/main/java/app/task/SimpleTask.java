package app.task;

/**
 * Clears the stored payload on the background thread.
 */
public class SimpleTask extends BaseTask {
  public SimpleTask(TaskCallback callback) {
    super(callback);
  }

  @Override
  protected String doInBackground(Object... objects) {
    // Returns null, so the base finish only notifies the listener.
    callback.setPayload(null);
    return null;
  }
}
