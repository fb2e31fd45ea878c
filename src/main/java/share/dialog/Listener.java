/*
 * Callback interface with five actions, ordered primary through quinary.
 */
package share.dialog;

public interface Listener {
  void onPrimary();

  void onSecondary();

  void onTertiary();

  void onQuaternary();

  void onQuinary();
}
