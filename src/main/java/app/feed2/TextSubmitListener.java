/*
 * Callback that receives the text when it is submitted.
 */
package app.feed2;

public interface TextSubmitListener {
  void onSubmit(String s);
}
