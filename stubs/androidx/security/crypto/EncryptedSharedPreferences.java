// Stand-in for androidx.security:security-crypto (no reachable registry serves it): create() gives
// the plain SharedPreferences file of that name; nothing is encrypted.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptedSharedPreferences {
    public enum PrefKeyEncryptionScheme { AES256_SIV }

    public enum PrefValueEncryptionScheme { AES256_GCM }

    private EncryptedSharedPreferences() {
    }

    public static SharedPreferences create(String fileName, String masterKeyAlias, Context context,
            PrefKeyEncryptionScheme prefKeyEncryptionScheme, PrefValueEncryptionScheme prefValueEncryptionScheme) {
        // The alias and both schemes go unused; the library encrypts with them.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
