/*
 * Clock backed by System.currentTimeMillis that returns wall-clock milliseconds since the Unix
 * epoch, exposed as one shared instance created on first use.
 */
package app.time;

public class SystemClock implements Clock {
  private static SystemClock instance;

  private SystemClock() {}

  public static SystemClock getInstance() {
    if (instance == null) {
      instance = new SystemClock();
    }
    return instance;
  }

  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
