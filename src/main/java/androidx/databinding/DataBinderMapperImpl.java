/*
 * Registers the app's own mapper with the merged mapper, which then answers the binding lookups
 * for the app's layouts.
 */
package androidx.databinding;

/**
 * What the data-binding compiler generates in every app: DataBindingUtil instantiates exactly this
 * class name. It registers the app's own mapper, which lists the
 * library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalvotec.systemtrailcamera.DataBinderMapperImpl());
  }
}
