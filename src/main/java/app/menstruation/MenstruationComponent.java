package app.menstruation;

import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface MenstruationComponent {
    @org.jetbrains.annotations.NotNull
    MenstruationService getMenstruationService();
}
