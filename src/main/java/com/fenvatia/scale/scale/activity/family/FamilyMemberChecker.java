/*
 * Classifies a family member into one life stage from an age and a type code, and offers one
 * boolean check per stage that compares against that classification.
 */
package com.fenvatia.scale.scale.activity.family;

public class FamilyMemberChecker {

    /**
     * Each checker recomputes the stage, so the age thresholds live only in getGeneration.
     */
    public static boolean isChild(int age, int type) {
        return ((Generation.getGeneration(age, type)) == Generation.CHILD);
    }

    public static boolean isAdult(int age, int type) {
        return ((Generation.getGeneration(age, type)) == Generation.ADULT);
    }

    public static boolean isPet(int age, int type) {
        return ((Generation.getGeneration(age, type)) == Generation.PET);
    }

    public static boolean isTeenager(int age, int type) {
        return ((Generation.getGeneration(age, type)) == Generation.TEENAGER);
    }

    public static boolean isBaby(int age, int type) {
        return ((Generation.getGeneration(age, type)) == Generation.BABY);
    }

    public enum Generation {
        BABY,
        CHILD,
        TEENAGER,
        ADULT,
        PET;

        /**
         * A type of 1 means PET whatever the age. Otherwise, ages below 3 are BABY, below 7 CHILD,
         * below 18 TEENAGER, and the rest ADULT; for example, 6 gives CHILD, 7 gives TEENAGER and
         * 18 gives ADULT. Negative ages fall into BABY.
         */
        public static Generation getGeneration(int age, int type) {
            if (type == 1) {
                return PET;
            } else if (age < 3) {
                return BABY;
            } else if (age < 7) {
                return CHILD;
            } else if (age < 18) {
                return TEENAGER;
            } else {
                return ADULT;
            }
        }
    }

}
