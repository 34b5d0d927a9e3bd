/*
 * Callback with a single retry hook that takes no arguments.
 */
package app.feed2;

public interface RetryListener {
  void onRetry();
}
