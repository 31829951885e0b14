package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates by name. The data-binding compiler generates it for the
 * application; it merges the app's own mapper (and, through it, the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.weldevik.DataBinderMapperImpl());
  }
}
