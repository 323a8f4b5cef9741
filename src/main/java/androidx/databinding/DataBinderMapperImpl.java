/*
 * At construction, adds the app module's mapper to the merged set, so each layout lookup also
 * consults the mappers that module adds.
 */
package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads: it merges the mapper of the layouts of
 * com.bratetix.kotlinboilerplate (and, through it, the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bratetix.kotlinboilerplate.DataBinderMapperImpl());
  }
}
