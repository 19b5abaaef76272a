// Stand-in for the Android support library's FragmentActivity (com.android.support, not served by any reachable
// registry), which Glide 3.7.0's API names; the SDK loads images with an application context, which never reaches it.
package android.support.v4.app;

/**
 * No members of its own, unlike the support library's FragmentActivity.
 */
public class FragmentActivity extends android.app.Activity {
}
