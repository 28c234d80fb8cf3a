/*
 * Data-binding mapper that registers the app package's generated mapper when built, so lookups
 * reach it.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: it merges the app's mapper, which in turn adds the
 * mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belvalia.belvalia.DataBinderMapperImpl());
  }
}
