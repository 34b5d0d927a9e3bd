/*
 * Base for AsyncTask jobs: a subclass does its work in doInBackground and returns a String, and
 * onPostExecute passes that String to finish. finish then tells the registered TaskListener that
 * the task is done. TaskCallback is the shared store whose payload subclasses read and replace.
 */
package app.task;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class BaseTask extends AsyncTask {
  protected final TaskCallback callback;
  private TaskListener listener;

  public interface TaskListener {
    void onTaskFinished(BaseTask task);
  }

  public interface TaskCallback {
    void setPayload(JSONObject payload);

    JSONObject getPayload();
  }

  public BaseTask(TaskCallback callback) {
    this.callback = callback;
  }

  /**
   * Subclasses override this to act on the result and then call it, so the listener still learns
   * that the task ended.
   */
  protected void finish(String payload) {
    if (listener != null) {
      listener.onTaskFinished(this);
    }
  }

  @Override
  protected void onPostExecute(Object result) {
    // doInBackground must return a String or null, otherwise this cast throws.
    finish((String) result);
  }

  public void executeOn(ThreadPoolExecutor executor) {
    executeOnExecutor(executor);
  }

  public void setListener(TaskListener listener) {
    this.listener = listener;
  }
}
