package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import android.content.Context;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInHabitContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemGroupingExerciseContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListWaitPunch;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietPresenter;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietUtils;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.addedsignin.AddedSignInPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The check-in list's rows of a card (the mapping stands nowhere in the sources; written from
 * HSIController, which shows them, and the pages that list cards): a collapsed header (the type's
 * name, the count of its rows and its calories) whose sub list is a row per food, exercise or habit
 * (a grouped exercise followed by a row per set) and the card's options row (more; add for an
 * exercise or meal card). The options row carries the card's text, which publishing hands on. A
 * type not checked in yet is its header alone (tapping it opens its editor or habit dialog).
 */
public final class HSIRows {

    private HSIRows() {
    }

    public static HSIHeader header(Context context, HealthSignInListItem card, int index) {
        return header(context, card, index, typeName(context, card), "");
    }

    /** A type of the day's check-ins not done yet: its header alone, with the add button. */
    public static HSIHeader waiting(Context context, HealthSignInListWaitPunch type, int index) {
        return header(context, new HealthSignInListItem(type.getPunchType()), index,
                type.getName() != null ? type.getName() : "", type.getIcon() != null ? type.getIcon() : "");
    }

    private static HSIHeader header(Context context, HealthSignInListItem card, int index, String title, String iconUrl) {
        List<HealthSignInListItemContent> contents = card.getContent() != null ? card.getContent()
                : Collections.<HealthSignInListItemContent>emptyList();
        String key = card.getId() + "-" + card.getPunchType() + "-" + card.getPunchDay();
        List<HealthSignIn> rows = new ArrayList<>();
        StringBuilder text = new StringBuilder(title);
        for (int i = 0; i < contents.size(); i++) {
            HealthSignInListItemContent content = contents.get(i);
            String name = AddedSignInPresenter.nameOf(content);
            int calories = ExerciseDietPresenter.caloriesOf(content);
            boolean grouping = content instanceof HealthSignInListItemGroupingExerciseContent;
            rows.add(HSIItem.builder().setId(i).setStringId(key + "-" + i).setHealthSignInListItem(card)
                    .setIsGrouping(grouping).setIsWalk(context.getString(R.string.health_sign_in_walk).equals(name))
                    .setName(name).setValue("").setCalories(calories > 0 ? caloriesText(context, calories) : "").build());
            if (grouping) {
                List<?> sets = ((HealthSignInListItemGroupingExerciseContent) content).getSetList();
                for (int j = 0; sets != null && j < sets.size(); j++) {
                    rows.add(HSISubItem.builder().setId(j).setStringId(key + "-" + i + "-" + j).setHealthSignInListItem(card)
                            .setValue(context.getString(R.string.exercise_diet_sign_in_quantity_unit_set) + " " + (j + 1)).build());
                }
            }
            text.append('\n').append(name).append(calories > 0 ? " " + caloriesText(context, calories) : "");
        }
        if (card.getContent() != null) {
            rows.add(HSIOptionItem.builder().setId(index).setStringId(key).setHealthSignInListItem(card)
                    .setStepContent(text.toString()).setIsNeedShowAddOption(ExerciseDietUtils.isExerciseOrDiet(card.getPunchType())).build());
        }
        int calories = ExerciseDietPresenter.caloriesOf(contents);
        String kcal = context.getString(R.string.kcal);
        // A card without id (a type not checked in) is told apart by its type; the row ids must differ.
        return HSIHeader.builder().setId(card.getId() != 0 ? card.getId() : -card.getPunchType()).setIconUrl(iconUrl).setTitle(title)
                .setValue(contents.isEmpty() ? "" : String.valueOf(contents.size()))
                .setCalories(calories > 0 ? caloriesText(context, calories) : "").setCaloriesValue(calories)
                .setIsExpand(false).setIsShowAddBtn(card.getContent() == null).setHeaderIndex(index).setHealthSignInListItem(card)
                .setSubList(rows).setBg(R.drawable.health_sign_in_normal_bg).setIsReplenishHeader(false)
                .setIsReplenishCard(false).setPunchType(card.getPunchType())
                .setSuffixUnitLength(calories > 0 ? kcal.length() + 1 : 0).setIsShowIconBorder(false).build();
    }

    /** The card's type: a meal's or an exercise's name, a habit's own name. */
    public static String typeName(Context context, HealthSignInListItem card) {
        switch (card.getPunchType()) {
            case 4:
                return context.getString(R.string.health_sign_in_punch_type_aerobic_exercise);
            case 5:
                return context.getString(R.string.health_sign_in_punch_type_strength_training);
            case 6:
                return context.getString(R.string.health_sign_in_punch_type_breakfast);
            case 7:
                return context.getString(R.string.health_sign_in_punch_type_lunch);
            case 8:
                return context.getString(R.string.health_sign_in_punch_type_dinner);
            case 9:
                return context.getString(R.string.health_sign_in_punch_type_snacks);
            default:
                List<HealthSignInListItemContent> contents = card.getContent();
                return contents != null && !contents.isEmpty() && contents.get(0) instanceof HealthSignInHabitContent
                        ? ((HealthSignInHabitContent) contents.get(0)).getName() : "";
        }
    }

    private static String caloriesText(Context context, int calories) {
        return calories + " " + context.getString(R.string.kcal);
    }
}
