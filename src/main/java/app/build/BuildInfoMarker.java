/*
 * Empty class whose only role is to carry the data binding build-info annotation.
 */
package app.build;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BuildInfoMarker {
}
