/*
 * Observer with pre-scroll and scroll hooks, each taking a RotaryScrollEvent and returning a
 * boolean.
 */
package input;

import layout.observer.Observer;

public interface RotaryInputHandler extends Observer {
    boolean onPreRotaryScroll(RotaryScrollEvent rotaryScrollEvent);

    boolean onRotaryScroll(RotaryScrollEvent rotaryScrollEvent);
}
