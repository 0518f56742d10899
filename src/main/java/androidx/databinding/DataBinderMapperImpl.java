package androidx.databinding;

/**
 * What the data-binding compiler generates in every app: DataBindingUtil instantiates exactly this
 * class name. It registers the app's own mapper (by name: loaded at the first lookup), which lists the
 * library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.jalvotec.systemtrailcamera.DataBinderMapperImpl");
  }
}
