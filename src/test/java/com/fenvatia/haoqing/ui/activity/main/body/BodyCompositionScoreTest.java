/*
 * Pins sample outputs of BodyCompositionScore's static scoring functions with exact integer
 * expectations. It covers fat percent and muscle rate scored by sex code (short 1 or 2) and age,
 * the two balance scores, and BMI.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Body composition report: the body fat score follows the curve of the user's sex and age. */
public class BodyCompositionScoreTest {

    @Test
    public void fatScoreFollowsTheCurveOfSexAndAge() {
        // Same age and fat, different sex code: 20.0% scores 96 for code 1 but 89 for code 2.
        assertEquals(91, BodyCompositionScore.scoreFatPercent(18.2f, (short) 1, 24));
        assertEquals(96, BodyCompositionScore.scoreFatPercent(20.0f, (short) 1, 24));
        assertEquals(89, BodyCompositionScore.scoreFatPercent(20.0f, (short) 2, 24));
    }

    @Test
    public void fatOutsideTheCurvesScoresLowAndTheBottomEdgeScoresItsBaseline() {
        // 65% for code 1 and 8% for code 2 both land on 59, while 10% for code 1 at age 50 sits on
        // the bottom edge and gets its baseline of 75.
        assertEquals(59, BodyCompositionScore.scoreFatPercent(65f, (short) 1, 35));
        assertEquals(59, BodyCompositionScore.scoreFatPercent(8f, (short) 2, 50));
        assertEquals(75, BodyCompositionScore.scoreFatPercent(10f, (short) 1, 50));
    }

    @Test
    public void muscleRateOfTenFollowsTheMaleCurve() {
        assertEquals(95, BodyCompositionScore.scoreMuscleRate(10f, (short) 1, 24));
    }

    @Test
    public void balanceScoresFallAwayFromTheIdealAndStopBelowAHundred() {
        // Balance three drops from 99 at 3 to 80 at 7.
        assertEquals(99, BodyCompositionScore.scoreBalanceThree(3));
        assertEquals(80, BodyCompositionScore.scoreBalanceThree(7));
        assertEquals(60, BodyCompositionScore.scoreBalanceOne(6));
    }

    @Test
    public void scoreBmiFallsAboveItsStandardRangeOf16To20() {
        assertEquals(87, BodyCompositionScore.scoreBmi(21f));
        assertEquals(60, BodyCompositionScore.scoreBmi(30f));
    }
}
