/*
 * Adds the CydeTorFragment injector interface to FragmentComponent, which Hilt implements to
 * inject fields into that fragment.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.android.components.FragmentComponent",
        entryPoints =
                "com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorFragment_GeneratedInjector")
public class CydeTorFragmentRegistration {}
