package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil instantiates, as the data binding compiler writes it: it
 * merges the application module's mapper, which lists every module mapper as a dependency. The
 * program's application module is com.fenvatia.haoqing.app; it goes first, so its modules' bindings
 * win over the older version's mappers that com.fenvatia.scale's lists for the same layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenvatia.haoqing.app.DataBinderMapperImpl());
    addMapper(new com.fenvatia.scale.DataBinderMapperImpl());
  }
}
