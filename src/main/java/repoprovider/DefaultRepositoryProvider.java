package repoprovider;

/** The singleton default repository that FeatureEntryPoint hands out (AppComponent binds app.di3.DefaultRepository). */
public interface DefaultRepositoryProvider {
}
