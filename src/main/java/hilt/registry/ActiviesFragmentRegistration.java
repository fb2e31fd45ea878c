/*
 * Adds the ActiviesFargment injector interface to FragmentComponent, which Hilt implements to
 * inject fields into that fragment.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.android.components.FragmentComponent",
        entryPoints =
                "com.fenvatia.haoqing.community.ui.ActiviesFargment_GeneratedInjector")
public class ActiviesFragmentRegistration {}
