/*
 * Registers the app module's generated mapper with the merged mapper, so the data-binding runtime
 * resolves this app's layouts through it.
 */
package androidx.databinding;

/**
 * The app's merged mapper, as the data-binding compiler generates it: the app module's mapper
 * and, through it, its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galrera.english.DataBinderMapperImpl());
  }
}
