package app.dialog4;

/**
 * Single-method callback that hands an integer index to its implementer.
 */
public interface IndexCallback {
    void onIndexSelected(int index);
}
