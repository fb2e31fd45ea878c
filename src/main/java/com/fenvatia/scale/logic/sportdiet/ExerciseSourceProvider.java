package com.fenvatia.scale.logic.sportdiet;

import android.content.Context;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.FoodSearchHistory;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.db.DietDatabaseDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's exercise source of the add screen, written from its callers: the tabs
 * (exercise_types_aerobic_exercise_names with their icons, as the check-in's exercise screen
 * shows them) and the exercises of a tab. The first tab's exercises come from the server (the
 * list fragment asks request 617); the other tabs read the exercises stored on this phone, which
 * are the user's exercise search history (the only exercise table the program's database
 * creates), those of the tab's type.
 */
public class ExerciseSourceProvider implements ExerciseSource {
    private static ExerciseSourceProvider instance;

    private final Context context;

    public ExerciseSourceProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ExerciseSourceProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ExerciseSourceProvider(context);
        }
        return instance;
    }

    public static ExerciseSource getSource(Context context) {
        return getInstance(context);
    }

    @Override
    public List<TabInfo> getTabs() {
        return TabInfo.read(context, R.array.exercise_types_aerobic_exercise_names, R.array.exercise_types_aerobic_exercise_icon, R.array.exercise_types_aerobic_exercise_icon_off);
    }

    @Override
    public List<Exercise> getListByType(String type) {
        List<FoodSearchHistory> rows = new DietDatabaseDao(context, 3,
                new Object[]{UserManager.getInstance().getUserId()}).query(FoodSearchHistory.class);
        List<Exercise> result = new ArrayList<>();
        if (rows == null) {
            return result;
        }
        for (FoodSearchHistory row : rows) {
            if (type == null || !type.equals(row.getType())) {
                continue;
            }
            Exercise e = new Exercise();
            e.setId(row.getId());
            e.setName(row.getName());
            e.setType(row.getType());
            e.setMet(row.getMet());
            e.setCalory(row.getCalory());
            e.setUpdate_time(row.getUpdate_time());
            e.setAdd_count(row.getAdd_count());
            e.setIsadd(row.isadd());
            e.setUseDegree(row.getUseDegree());
            e.setStatus(row.getStatus());
            e.setAdd_timestamp(row.getAdd_timestamp());
            result.add(e);
        }
        return result;
    }
}
