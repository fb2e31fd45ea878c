package com.fenvatia.haoqing.velrono.set.step;

/**
 * Steps a QuestionStepListener is told to move to through onNext.
 */
public enum EnumVelroNoQuestionStep {
    DIET,   //饮食评估
    INTAKE,  // 摄入卡路里
    EXPENDITURE, //消耗卡路里
    SPORT,  //运动减脂
    FASTING, //断食
    STAPLE_FOOD, //主食量
    VEGETABLE, //蔬菜
    FRUIT, //水果
    ALLERGEN, //过敏原
    SPORT_LEVEL, //运动水平
    BIG_JUMP
}
