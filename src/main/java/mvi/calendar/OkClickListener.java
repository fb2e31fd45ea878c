/*
 * Callback with a single no-argument method run on an OK click.
 */
package mvi.calendar;

public interface OkClickListener {
    void onOkClick();
}
