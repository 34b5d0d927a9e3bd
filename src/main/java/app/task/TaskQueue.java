/*
 * Runs BaseTask instances strictly one after another. enqueue registers the queue as the task's
 * listener and starts the task if nothing is running. Each task's completion callback clears
 * current and starts the next pending task. The single-thread executor also keeps the background
 * work serial.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue implements BaseTask.TaskListener {
  /**
   * pending and current are not synchronized, so enqueue must run on the same thread that delivers
   * onTaskFinished, which arrives from AsyncTask.onPostExecute.
   */
  private final ArrayDeque<BaseTask> pending = new ArrayDeque<>();
  private BaseTask current = null;
  private final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
  private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, queue);

  private void runNext() {
    current = pending.poll();

    if (current != null) {
      current.executeOn(executor);
    }
  }

  @Override
  public void onTaskFinished(BaseTask task) {
    current = null;
    runNext();
  }

  public void enqueue(BaseTask task) {
    task.setListener(this);
    pending.add(task);

    if (current == null) {
      runNext();
    }
  }
}
