/*
 * Adds the BBSHomeFragment injector interface to FragmentComponent, which Hilt implements to
 * inject fields into that fragment.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.android.components.FragmentComponent",
        entryPoints =
                "com.fenvatia.haoqing.community.ui.BBSHomeFragment_GeneratedInjector")
public class BBSHomeFragmentRegistration {}
