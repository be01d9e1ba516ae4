/*
 * Adds another package's DataBinderMapperImpl to the merged binding lookup when constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.dalnovan.meditationmusic.DataBinderMapperImpl());
  }
}
