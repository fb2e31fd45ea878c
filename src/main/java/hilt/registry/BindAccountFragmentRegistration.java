/*
 * Adds the BindAccountFragment injector interface to FragmentComponent, which Hilt then implements
 * to inject fields into that fragment.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.android.components.FragmentComponent",
        entryPoints =
                "com.fenvatia.haoqing.ui.activity.bindaccount.BindAccountFragment_GeneratedInjector")
public class BindAccountFragmentRegistration {}
