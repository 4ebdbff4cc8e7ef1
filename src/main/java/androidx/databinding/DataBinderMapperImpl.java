package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil looks up: each module mapper that is in the
 * build, and through it the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velritor.main.DataBinderMapperImpl());
    addMapper(new com.velritor.commonlibrary.DataBinderMapperImpl());
    addMapper(new com.ixtatix.organization.DataBinderMapperImpl());
    addMapper(new com.velritor.mine.DataBinderMapperImpl());
    addMapper(new com.velritor.publish.DataBinderMapperImpl());
    addMapper(new com.ixtatix.album.DataBinderMapperImpl());
    addMapper(new com.velritor.message.DataBinderMapperImpl());
    addMapper(new com.drarovan.home.DataBinderMapperImpl());
    addMapper(new com.ixtatix.task.DataBinderMapperImpl());
    addMapper(new com.ixtatix.student.DataBinderMapperImpl());
    addMapper(new com.velritor.dynamic.DataBinderMapperImpl());
  }
}
