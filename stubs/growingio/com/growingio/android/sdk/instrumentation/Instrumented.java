// Stand-in for the GrowingIO SDK annotation com.growingio.android.sdk.instrumentation.Instrumented
// (marks methods and classes its build plugin instrumented; it has no effect).
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
