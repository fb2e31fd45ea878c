/*
 * Single action with no arguments and no result, run through execute.
 */
package app.messagepush.dialog;

public interface Callback {
  void execute();
}
