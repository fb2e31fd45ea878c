/*
 * Dagger factory for StatisticsStepListRepository, which has no dependencies. A single factory
 * instance lives in a lazily loaded holder, and get() constructs a new repository on each call;
 * reuse comes from the component's singleton scope.
 */
package app.statistics.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StatisticsRepositoryFactory implements Factory<StatisticsStepListRepository> {

    public static StatisticsRepositoryFactory getInstance() {
        return StatisticsRepositoryFactory.InstanceHolder.INSTANCE;
    }

    public static StatisticsStepListRepository newInstance() {
        return new StatisticsStepListRepository();
    }

    @Override
    public StatisticsStepListRepository get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        /**
         * Created by the JVM when the holder class is first touched.
         */
        public static final StatisticsRepositoryFactory INSTANCE = new StatisticsRepositoryFactory();
    }
}
