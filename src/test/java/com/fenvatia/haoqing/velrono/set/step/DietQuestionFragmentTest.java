package com.fenvatia.haoqing.velrono.set.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 17, AI weight-loss plan: the questionnaire's first step (eating habits) moves on only when an answer is
 * chosen, to the step that answer leads to. The questionnaire's activity is not in the tree, so the step is hosted
 * as that activity would host it: in its fragment container, with a step listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DietQuestionFragmentTest {

    private final List<EnumVelroNoQuestionStep> steps = new ArrayList<>();

    @Test
    public void movesOnOnlyAfterAnAnswerToTheStepItLeadsTo() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9040, "Qian");
        DietQuestionFragment diet = openDietStep();
        RecyclerView answers = diet.getView().findViewById(R.id.rv_question_answer);
        assertEquals(diet.getTitleText(), ((TextView) diet.getView().findViewById(R.id.tv_question_title)).getText().toString());
        assertEquals(4, answers.getAdapter().getItemCount());
        assertTrue(steps.isEmpty());

        click(answers, 1);
        assertEquals(List.of(EnumVelroNoQuestionStep.EXPENDITURE), steps);
        click(answers, 2);
        assertEquals(List.of(EnumVelroNoQuestionStep.EXPENDITURE, EnumVelroNoQuestionStep.INTAKE), steps);
        List<VelroNoAnswerOptionBean> options = diet.getAnswerAdapter().getData();
        assertTrue(options.get(2).isSelected() && !options.get(1).isSelected());
        assertEquals(List.of(options.get(2)), diet.getSelectedAnswers());

        // The chosen answer tapped again confirms it: the step moves on again, the answer is kept once.
        click(answers, 2);
        assertEquals(EnumVelroNoQuestionStep.INTAKE, steps.get(2));
        assertEquals(List.of(options.get(2)), diet.getSelectedAnswers());
    }

    private DietQuestionFragment openDietStep() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DietQuestionFragment diet = new DietQuestionFragment();
        diet.setQuestionStepListener(new QuestionStepListener() {
            @Override
            public void onNext(@NonNull EnumVelroNoQuestionStep questionStep) {
                steps.add(questionStep);
            }

            @Override
            public void onPost() {
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, diet).commitNow();
        ShadowLooper.idleMainLooper();
        return diet;
    }

    private static void click(RecyclerView answers, int position) {
        answers.measure(0, 0);
        answers.layout(0, 0, 720, 1280);
        answers.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }
}
