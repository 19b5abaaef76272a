// Stand-in for androidx.navigation (navigation-common), which no reachable registry serves: the members the app calls.
package androidx.navigation;

/** Marker of the argument classes built by their static fromBundle(Bundle). */
public interface NavArgs {
}
