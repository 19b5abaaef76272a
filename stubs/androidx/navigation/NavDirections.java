// Stand-in for androidx.navigation (navigation-common), which no reachable registry serves: the members the app calls.
package androidx.navigation;

import android.os.Bundle;

/** An action id and the arguments to pass with it. */
public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
