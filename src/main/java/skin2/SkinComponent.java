package skin2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton SkinService (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SkinComponent {
    SkinService getSkinService();
}
