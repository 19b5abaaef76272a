// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler
// generates into an app (the runtime, androidx.databinding:databinding-runtime, is not served by
// any reachable registry): the default mapper of DataBindingUtil, merging the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mibenex.memberapp.DataBinderMapperImpl());
    }
}
