package com.fenvatia.scale.logic.callback;

import java.util.List;

/**
 * The older version's callback for the day's step records, written from its caller (the sport and
 * diet report): SubStepManager hands it the records it loads.
 */
public abstract class SubStepCallback<T> {

    public void onSuccess(List<T> list) {
    }
}
