package androidx.databinding;

/**
 * What the data binding compiler generates in an app module: DataBindingUtil instantiates
 * androidx.databinding.DataBinderMapperImpl (not shipped in databinding-runtime) and this
 * merged mapper delegates to the app's mapper (and, via collectDependencies, to the libraries').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The app's own generated mapper is registered here, so lookups for its layouts go through it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.velsato.mianshuitong.DataBinderMapperImpl());
    }
}
