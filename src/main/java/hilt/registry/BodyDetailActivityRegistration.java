/*
 * Adds the BodyDetailActivity injector interface to ActivityComponent, which Hilt then implements
 * to inject fields into that activity.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity_GeneratedInjector")
public class BodyDetailActivityRegistration {}
