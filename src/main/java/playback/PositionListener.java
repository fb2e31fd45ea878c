/*
 * Receives status codes and position updates as plain ints.
 */
package playback;

public interface PositionListener {

    void onStatusChanged(int status);

    void onPositionChanged(int position);
}
