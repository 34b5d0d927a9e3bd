/*
 * Abstraction that returns the current time as a long value.
 */
package app.time;

public interface Clock {
  long now();
}
