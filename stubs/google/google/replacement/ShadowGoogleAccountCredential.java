package google.replacement;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for Play services' sign-in token: under Robolectric there is no Play services to ask
 * (GoogleAuthUtil), so GoogleAccountCredential's token call answers with a token made for the
 * selected account. Registered in src/test/resources/robolectric.properties.
 */
@Implements(GoogleAccountCredential.class)
public class ShadowGoogleAccountCredential {
    @RealObject
    private GoogleAccountCredential credential;

    @Implementation
    public String getToken() {
        // Never throws, unlike GoogleAuthUtil's token call.
        return "token-for-" + credential.getSelectedAccountName();
    }
}
