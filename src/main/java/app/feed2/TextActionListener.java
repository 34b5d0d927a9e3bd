/*
 * Callback that receives the current text each time it changes.
 */
package app.feed2;

public interface TextActionListener {
  void onTextChanged(String s);
}
