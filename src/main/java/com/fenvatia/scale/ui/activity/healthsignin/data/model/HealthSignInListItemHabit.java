package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.util.List;

/**
 * Habit card, chosen for a punchType above the meals (10 and up); its content is the habit's name
 * (the check-in pages cast a habit card's first content to HealthSignInHabitContent).
 */
public class HealthSignInListItemHabit extends HealthSignInListItem {

    private List<HealthSignInHabitContent> content;

    @SuppressWarnings("unchecked")
    @Override
    public List<HealthSignInListItemContent> getContent() {
        return (List<HealthSignInListItemContent>) (List<?>) content;
    }
}
