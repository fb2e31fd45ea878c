/*
 * Dagger factory that creates RopeRecordSync through its no-argument constructor, while create()
 * returns one shared factory held in InstanceHolder.
 */
package app.di.rope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RopeProviderFactory implements Factory<RopeRecordSync> {
    public static final class InstanceHolder {
        public static final RopeProviderFactory INSTANCE = new RopeProviderFactory();
    }

    public static RopeProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RopeRecordSync newInstance() {
        return new RopeRecordSync();
    }

    /**
     * Builds a new object on every call; this factory keeps no cache, so any reuse of one instance
     * comes from the component, not from here.
     */
    @Override
    public RopeRecordSync get() {
        return newInstance();
    }
}
