/*
 * Checks how Url.init sets its static endpoint strings from the last segment of a version name.
 * "-1" puts every endpoint on DEBUG_ADDRESS, while "0" and "3" pick separate groups of test hosts.
 * A segment it does not know leaves the hosts of the previous call in place.
 */
package com.tortevia.mobookshop;

import com.tortevia.mobookshop.httpapi.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Url.init's choice of hosts by the last segment of the version name. */
@RunWith(RobolectricTestRunner.class)
public class UrlTest {

    @Test
    public void localEnvironmentPutsEveryEndpointOnTheSetAddress() {
        Url.init("1.0.-1");
        String host = Url.DEBUG_ADDRESS;
        // DEBUG_ADDRESS equals the mobookshop.address system property, the address Device also
        // uses for the backend.
        assertEquals(System.getProperty("mobookshop.address"), host);
        assertEquals("https://" + host + "/Interface/RentBook/api", Url.RENT_BOOK);
        assertEquals("https://" + host + "/Interface/UserLogin/api", Url.LOGIN);
        assertEquals("https://" + host + "/Interface/AppVersionInfo/api", Url.VERSION);
        assertEquals("https://" + host + "/Interface/Balance/api", Url.PAY_BALANCE);
        // Of the endpoints checked here, COMMENT_SOCIAL is on http while the others are on https.
        assertEquals("http://" + host + "/Interface/BookCommnetSocial/api", Url.COMMENT_SOCIAL);
    }

    @Test
    public void testPublicAndUnknownEnvironments() {
        // "2.3.0" ends in "0": RETURN_BOOK goes to TEST_BOOK and VERSION to TEST_BASE.
        Url.init("2.3.0");
        assertEquals("https://" + Url.TEST_BOOK + "/Interface/ReturnBook/api", Url.RETURN_BOOK);
        assertEquals("https://" + Url.TEST_BASE + "/Interface/AppVersionInfo/api", Url.VERSION);
        // "2.3.3" moves the same endpoints to the public test hosts; SOCIAL stays on http.
        Url.init("2.3.3");
        assertEquals("https://" + Url.TEST_PUBLIC_FINANCIAL + "/Interface/Deposit/api", Url.PAY_DEPOSIT);
        assertEquals("https://" + Url.TEST_PUBLIC_BASE + "/Interface/AppVersionInfo/api", Url.VERSION);
        assertEquals("http://" + Url.TEST_SOCIAL + "/Interface/BookSocial/api", Url.SOCIAL);
        // An unknown code keeps the hosts chosen before.
        Url.init("2.3.7");
        // LOGIN still holds TEST_PUBLIC_LOGIN, the host that "2.3.3" chose.
        assertEquals("https://" + Url.TEST_PUBLIC_LOGIN + "/Interface/UserLogin/api", Url.LOGIN);
        // Url keeps its hosts between calls, so this puts back the local choice for later code in
        // the same run.
        Url.init("1.0.-1");
    }
}
