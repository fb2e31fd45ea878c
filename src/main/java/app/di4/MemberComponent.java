package app.di4;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Entry point to the singleton PlusMemberService (AppComponent implements it). */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface MemberComponent {
    PlusMemberService getPlusMemberService();
}
