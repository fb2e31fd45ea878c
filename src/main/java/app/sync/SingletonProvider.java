/*
 * Dagger factory that produces CourseActionImpl objects and exposes one lazily held shared
 * factory.
 */
package app.sync;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SingletonProvider implements Factory<CourseActionImpl> {

    public static final class SingletonHolder{
        /**
         * The nested holder delays creating the shared factory until getInstance() first touches
         * it.
         */
        public static final SingletonProvider INSTANCE=new SingletonProvider();
    }

    public static  SingletonProvider getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public static CourseActionImpl createInstance(){
        return new CourseActionImpl();
    }

    @Override
    public CourseActionImpl get() {
        // Each get() call builds a new CourseActionImpl; this factory itself caches nothing.
        return createInstance();
    }
}
