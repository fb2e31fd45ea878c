/*
 * Dagger factory that builds PetSkinService with its no-argument constructor, while create() hands
 * out the one factory stored in InstanceHolder.
 */
package app.di.scale;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ScaleProviderFactory implements Factory<PetSkinService> {
    public static final class InstanceHolder {
        public static final ScaleProviderFactory INSTANCE = new ScaleProviderFactory();
    }

    public static ScaleProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PetSkinService newInstance() {
        return new PetSkinService();
    }

    /**
     * Each call returns a fresh PetSkinService; this class holds no cache, so sharing one instance
     * is left to the component.
     */
    @Override
    public PetSkinService get() {
        return newInstance();
    }
}
