/*
 * Exercise card whose content list holds plain exercise rows, exposed through getContent under the
 * common row type.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.util.List;

public class HealthSignInListItemExercise extends HealthSignInListItem {

    private List<HealthSignInListItemExerciseContent> content;

    /**
     * Returns the stored list itself, not a copy, or null when content was never set.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<HealthSignInListItemContent> getContent() {
        return (List<HealthSignInListItemContent>) (List<?>) content;
    }

    /** The program's parser fills the card's rows through this (HealthSignInListItemDeserializer). */
    public void setContent(List<HealthSignInListItemExerciseContent> content) {
        this.content = content;
    }
}
