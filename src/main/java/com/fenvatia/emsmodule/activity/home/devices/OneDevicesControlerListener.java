/*
 * Carries the stop dialog's choice; the controller treats 1 as stop.
 */
package com.fenvatia.emsmodule.activity.home.devices;

public interface OneDevicesControlerListener {
    void onChoiceWhat(int which);
}
