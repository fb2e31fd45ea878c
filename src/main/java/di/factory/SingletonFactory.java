package di.factory;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.v;
import dagger.internal.w;

/**
 * This factory is shared through its holder, but get() builds a new MenstruationServiceImpl on
 * every call.
 */
@e
@v
@w("javax.inject.Singleton")
public final class SingletonFactory implements h<MenstruationServiceImpl> {

    /**
     * INSTANCE is created the first time Holder is used.
     */
    public static final class Holder {

        public static final SingletonFactory INSTANCE = new SingletonFactory();

    }

    public static SingletonFactory getInstance() {

        return Holder.INSTANCE;

    }

    public static MenstruationServiceImpl newInstance() {

        return new MenstruationServiceImpl();

    }

    @Override
    public MenstruationServiceImpl get() {

        return newInstance();

    }

}
