/*
 * Grouping exercise card whose content list holds rows that each carry a setList, exposed through
 * getContent under the shared row type.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.util.List;

public class HealthSignInListItemGroupingExercise extends HealthSignInListItem {
    
    private List<HealthSignInListItemGroupingExerciseContent> content;

    /**
     * The cast through List<?> changes only the static type; callers receive this exact list, or
     * null before content is set.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<HealthSignInListItemContent> getContent() {
        return (List<HealthSignInListItemContent>) (List<?>) content;
    }

    /** The program's parser fills the card's rows through this (HealthSignInListItemDeserializer). */
    public void setContent(List<HealthSignInListItemGroupingExerciseContent> content) {
        this.content = content;
    }
}
