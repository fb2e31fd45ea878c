package com.fenvatia.scale.logic.sportdiet;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.haoqing.logic.bean.sport.MySportVo;


/**
 * The older version's picker of foods and exercises for the add screen, written from its callers
 * (the add screen's lists, the brand list, the search screen): each pick becomes a sport record
 * in ObserverManager's selection, which the add screen saves.
 * Chosen here (the sources show no amount input): a food is added as one portion of 100 of its
 * unit, its calories per 100 as the food gives them; an exercise as 30 minutes, its calories
 * MET x body weight (kg) x hours. Picked records take negative local ids, unique while the app
 * runs (the server gives the saved ones theirs). The pick's source code (list, search ...) is not used.
 */
public class DietRecordManager {
    private static final int FOOD_QUANTITY = 100;
    private static final int EXERCISE_MINUTES = 30;

    private static DietRecordManager instance;
    private long nextLocalId = -1;

    public static synchronized DietRecordManager getInstance() {
        if (instance == null) {
            instance = new DietRecordManager();
        }
        return instance;
    }

    public void addFood(int dietType, Food food, int source) {
        if (food == null) {
            return;
        }
        MySportVo vo = newRecord();
        vo.setType(MySportVo.TYPE_FOOD);
        vo.setMealType(dietType);
        vo.setTargetId(food.getId());
        vo.setName(food.getName());
        vo.setUnit(food.getUnit());
        vo.setQuantifier(food.getUnit());
        vo.setCalory(food.getCalory());
        vo.setQuantity(FOOD_QUANTITY);
        vo.setNum(1);
        vo.setFoodBrand(food.getFoodBrand());
        ObserverManager.getInstance().addSelected(vo);
    }

    public void addExercise(Exercise exercise, SportDataHelper helper, int source) {
        if (exercise == null) {
            return;
        }
        float weight = helper.getWeight();
        MySportVo vo = newRecord();
        vo.setType(MySportVo.TYPE_SPORT);
        vo.setMealType(MySportVo.TYPE_SPORT);
        vo.setTargetId(exercise.getId());
        vo.setName(exercise.getName());
        vo.setSportType(exercise.getType());
        vo.setMet(exercise.getMet());
        vo.setWeight(weight);
        vo.setNum(EXERCISE_MINUTES);
        vo.setCalory(exercise.getMet() * weight * EXERCISE_MINUTES / 60f);
        ObserverManager.getInstance().addSelected(vo);
    }

    /** Called as a picking screen opens; the selection keeps the picked records until it is saved. */
    public void clear() {
    }

    /** Called as a picking screen closes. */
    public void release() {
    }

    private MySportVo newRecord() {
        MySportVo vo = new MySportVo();
        vo.setId(nextLocalId--);
        vo.setUserId(UserManager.getInstance().getUserId());
        vo.setCreateDate(System.currentTimeMillis());
        return vo;
    }
}
