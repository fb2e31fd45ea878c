package com.fenvatia.scale.logic.challenge;

/**
 * The older version's challenge state, written from its caller (the sport and diet records screen sets 2 as it
 * opens; it stands nowhere). Nothing in the sources reads the state, so it is not kept.
 */
public final class ChallengeManager {

    private ChallengeManager() {
    }

    public static void setState(int newState) {
    }
}
