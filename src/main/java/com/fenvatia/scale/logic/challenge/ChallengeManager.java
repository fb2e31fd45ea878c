package com.fenvatia.scale.logic.challenge;

/**
 * The older version's challenge state, written from its caller (the sport and diet records screen sets 2 as it
 * opens; it stands nowhere): the state last set, kept in memory; nothing in the sources reads it.
 */
public final class ChallengeManager {

    private static int state;

    private ChallengeManager() {
    }

    public static void setState(int newState) {
        state = newState;
    }
}
