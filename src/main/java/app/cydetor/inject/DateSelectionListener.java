/*
 * Callback for a picked day code and for the dialog closing.
 */
package app.cydetor.inject;

public interface DateSelectionListener {

    void onDateClick(int dayCode);

    void onDialogDismissed();
}
