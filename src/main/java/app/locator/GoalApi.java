package app.locator;

import app.core.CoreProvidedType;
import wa0.a_2;

@ha0.b_2
@ha0.e(a_2.class)
public interface GoalApi {
    @vf0.k
    CoreProvidedType getGoalService();
}
