package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import com.airbnb.epoxy.SimpleEpoxyModel;
import com.fenvatia.scale.R;

/**
 * The blank row HSIController adds at the end of the check-in list for an HSIBottomPlaceholder
 * (the class stands nowhere in the sources; written from the controller and its Epoxy helper):
 * an empty view of layout health_sign_in_bottom_placeholder, so the last card can scroll clear
 * of the screen's bottom edge.
 */
public class BottomPlaceholderEpoxyModel extends SimpleEpoxyModel {

    public BottomPlaceholderEpoxyModel() {
        super(R.layout.health_sign_in_bottom_placeholder);
    }
}
