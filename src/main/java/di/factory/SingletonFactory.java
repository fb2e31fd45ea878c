/*
 * Dagger factory for MenstruationServiceImpl with a lazily built shared factory instance.
 */
package di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SingletonFactory implements Factory<MenstruationServiceImpl> {

    public static final class Holder {

        /**
         * Built on first access to Holder, which gives a lazy, thread-safe single factory.
         */
        public static final SingletonFactory INSTANCE = new SingletonFactory();

    }

    public static SingletonFactory getInstance() {

        return Holder.INSTANCE;

    }

    public static MenstruationServiceImpl newInstance() {

        return new MenstruationServiceImpl();

    }

    /**
     * Creates a new impl on every call; singleton scope is left to the component, not this
     * factory.
     */
    @Override
    public MenstruationServiceImpl get() {

        return newInstance();

    }

}
