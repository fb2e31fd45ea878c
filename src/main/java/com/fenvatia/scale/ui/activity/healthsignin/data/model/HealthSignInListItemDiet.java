/*
 * Diet card whose content list holds diet rows; the base type's getContent exposes that list as a
 * list of the shared row supertype.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.util.List;

public class HealthSignInListItemDiet extends HealthSignInListItem {
    
    private List<HealthSignInListItemDietContent> content;

    /**
     * The double cast through List<?> returns the same list object without copying it, so a row
     * added through the result lands in this typed field.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<HealthSignInListItemContent> getContent() {
        return (List<HealthSignInListItemContent>) (List<?>) content;
    }

    /** The program's parser fills the card's rows through this (HealthSignInListItemDeserializer). */
    public void setContent(List<HealthSignInListItemDietContent> content) {
        this.content = content;
    }
}
