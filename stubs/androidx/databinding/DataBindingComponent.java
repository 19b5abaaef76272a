// Stand-in for androidx.databinding:databinding-runtime (not served by any reachable registry):
// the component type handed from DataBindingUtil through the mapper to each binding.
package androidx.databinding;

public interface DataBindingComponent {
}
