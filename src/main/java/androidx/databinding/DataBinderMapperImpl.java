package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil looks up: the app's own mapper, and through it
 * the mappers of the modules it lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.drarovan.hhome.DataBinderMapperImpl());
  }
}
