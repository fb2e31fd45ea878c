package com.fenvatia.scale.logic.bean;

/**
 * The older version's user info row, written from its caller (the sport and diet records screen reads its weight
 * goal only; it stands nowhere): the weight goal type, 1 losing, 2 keeping, 3 gaining weight.
 */
public class UserInfoVo {

    private final int weightGoalType;

    public UserInfoVo(int weightGoalType) {
        this.weightGoalType = weightGoalType;
    }

    public int getWeightGoalType() {
        return weightGoalType;
    }
}
