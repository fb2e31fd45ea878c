/*
 * Invoked by WearClient when a received message carries an empty url.
 */
package app.wear;

public interface WearCallback {

    void onEmptyUrl();
}
