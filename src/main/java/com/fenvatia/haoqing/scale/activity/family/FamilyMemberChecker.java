/*
 * Sorts a family member into an age group, or into the pet group when the pet flag is 1, and
 * offers one boolean check per group. Each check recomputes the group through
 * Generation.getGeneration.
 */
package com.fenvatia.haoqing.scale.activity.family;

public class FamilyMemberChecker {

    public static boolean isChild(int age, int isPetFlag) {
        Generation generation = Generation.getGeneration(age, isPetFlag);
        return generation == Generation.CHILD;
    }

    public static boolean isPet(int age, int isPetFlag) {
        Generation generation = Generation.getGeneration(age, isPetFlag);
        return generation == Generation.PET;
    }

    public static boolean isBaby(int age, int isPetFlag) {
        Generation generation = Generation.getGeneration(age, isPetFlag);
        return generation == Generation.BABY;
    }

    public static boolean isTeenager(int age, int isPetFlag) {
        Generation generation = Generation.getGeneration(age, isPetFlag);
        return generation == Generation.TEENAGER;
    }

    public static boolean isAdult(int age, int isPetFlag) {
        Generation generation = Generation.getGeneration(age, isPetFlag);
        return generation == Generation.ADULT;
    }

    public enum Generation {
        BABY,
        CHILD,
        TEENAGER,
        ADULT,
        PET;

        public static Generation getGeneration(int age, int isPetFlag) {
            // The pet flag wins over age. Only the exact value 1 counts; any other flag falls
            // through to the age bands.
            if (isPetFlag == 1) {
                return PET;
            }
            // The bands are half-open: age 2 is BABY, 3 to 6 is CHILD, 7 to 17 is TEENAGER, and 18
            // and up is ADULT. Negative ages land in BABY.
            if (age < 3) {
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
