/*
 * Callback that delivers the user's choice from the discard dialog.
 */
package com.fenvatia.haoqing.ems.activity.home.devices;

public interface OneDevicesControlerListener {

    void onChoiceWhat(int choice);
}
