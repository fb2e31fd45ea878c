package app.di3;

import repoprovider.DefaultRepositoryProvider;

/** The default repository AppComponent builds once for FeatureEntryPoint.getDefaultRepositoryProvider(). */
public class DefaultRepository implements DefaultRepositoryProvider {
}
