/*
 * Robolectric tests of m's two setters, one for n callbacks and one for a consumer of aa: the
 * callbacks must be applied whichever arrives first, a failing consumer must only be logged, and
 * null callbacks must be refused.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.*;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.aa;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {
    @Test
    public void callbackSetBeforeTheControllerIsAppliedWhenItArrives() {
        m controller = new m();
        n callbacks = new n() {};
        List<aa> applied = new ArrayList<>();
        controller.a(callbacks);
        // The consumer arrives second, so the stored callbacks must be applied to it at once.
        controller.a(applied::add);
        assertSame(callbacks, applied.get(0).callbacks);
        controller.a(new n() {});
        assertEquals(2, applied.size());
    }

    @Test
    public void remoteFailureIsLoggedAndNullCallbacksRefused() {
        m controller = new m();
        controller.a(wrapped -> {
            throw new RemoteException("gone");
        });
        controller.a(new n() {});
        assertEquals("Unable to call setVideoLifecycleCallbacks on video controller.", ShadowLog.getLogsForTag("Ads").get(0).msg);
        // Casting null to n selects the callbacks overload of a.
        NullPointerException e = assertThrows(NullPointerException.class, () -> controller.a((n) null));
        assertEquals("VideoLifecycleCallbacks may not be null.", e.getMessage());
    }
}
