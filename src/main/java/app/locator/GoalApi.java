package app.locator;

import core.CoreProvidedType;
import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface GoalApi {
    @org.jetbrains.annotations.NotNull
    CoreProvidedType getGoalService();
}
