package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil instantiates, as the data binding compiler writes it: it
 * merges the application module's mapper, which lists every module mapper as a dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenvatia.scale.DataBinderMapperImpl());
  }
}
