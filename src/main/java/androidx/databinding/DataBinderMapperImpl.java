package androidx.databinding;

/**
 * The mapper that androidx.databinding.DataBindingUtil creates ("new
 * androidx.databinding.DataBinderMapperImpl()"). The Android Gradle plugin generates it in the
 * app; this build provides it: it merges the app's mapper, which brings in the mappers it depends
 * on (the adapters library's and the embedded SDK's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private is enough, since DataBindingUtil, which creates this mapper, lives in the
     * same package.
     */
    DataBinderMapperImpl() {
        addMapper(new com.eldator.topschool.DataBinderMapperImpl());
    }
}
