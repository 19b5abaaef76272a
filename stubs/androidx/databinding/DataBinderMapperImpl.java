// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler
// generates into an app (the runtime, androidx.databinding:databinding-runtime, is not served by
// any reachable registry): the default mapper of DataBindingUtil, merging the app's own mapper.
// The app mapper is looked up by name so that this stand-in builds while the app mapper is not yet
// in the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.mibenex.memberapp.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's DataBinderMapperImpl is not in the build", e);
        }
    }
}
