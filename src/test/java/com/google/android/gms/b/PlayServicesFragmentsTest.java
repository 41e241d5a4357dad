/*
 * Robolectric tests through two subclasses: Call, an aaq whose a(h) throws whatever failure holds,
 * and Owner, an aas built with a chosen connection result that records the callbacks it gets. The
 * tests cover failure delivery, single completion, key equality, and which path aau takes for each
 * result code.
 */
package com.google.android.gms.b;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.y;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesFragmentsTest {
    static class Call extends aaq {
        RemoteException failure;

        Call(q client) {
            super(new com.google.android.gms.common.api.a("api", new i()), client);
        }

        @Override
        protected void a(h client) throws RemoteException {
            if (failure != null) throw failure;
        }

        @Override
        protected y b(Status status) {
            // A failed result is the status itself, so the test can read code and message straight
            // from it.
            return status;
        }
    }

    static class Owner extends aas {
        final List<String> seen = new ArrayList<>();

        Owner(Activity activity, int code, PendingIntent resolution) {
            super(activity);
            // Fields a, e and f are set right after super, before any aau reads them.
            a = true;
            e = new ConnectionResult(code, resolution);
            f = 7;
        }

        @Override
        protected void a(ConnectionResult result, int clientId) {
            seen.add("failed " + result.getErrorCode() + " " + clientId);
        }

        @Override
        protected void d() {
            seen.add("done");
        }
    }

    @Test
    public void remoteFailuresBecomeFailedStatusesAndALostConnectionIsRethrown() throws Exception {
        List<y> results = new ArrayList<>();
        Call call = new Call(new q());
        // The cast picks the overload of a that takes a z, making results::add the result
        // listener.
        call.a((com.google.android.gms.common.api.z) results::add);
        call.failure = new RemoteException("boom");
        call.b((h) null);
        // A RemoteException must arrive as a failed status with code 8 and the exception's
        // message.
        assertEquals(List.of(8, "boom"), List.of(((Status) results.get(0)).code, ((Status) results.get(0)).message));

        call.failure = new DeadObjectException();
        assertThrows(DeadObjectException.class, () -> call.b((h) null));
        // Two results means the DeadObjectException also delivered a failed status before it was
        // rethrown.
        assertEquals(2, results.size());
        // With a result already delivered, calling c directly with a new status is expected to
        // throw.
        assertThrows(IllegalStateException.class, () -> call.c(new Status(0, "ok", null)));
        NullPointerException e = assertThrows(NullPointerException.class, () -> new Call(null));
        assertEquals("GoogleApiClient must not be null", e.getMessage());
    }

    @Test
    public void aResultIsDeliveredAndTheCompletionCallbackRunsOnce() {
        Call call = new Call(new q());
        List<aaq> completed = new ArrayList<>();
        // The adl cast picks the completion-listener overload of a.
        call.a((adl) completed::add);
        assertFalse(call.h());
        Status status = new Status(0, "ok", null);
        // Offering the same status twice must still complete the call once, so completed holds a
        // single entry.
        call.a((Object) status);
        call.a((Object) status);
        assertTrue(call.h());
        assertEquals(List.of(call), completed);
    }

    @Test
    public void keysAreEqualAndHashAlikeOnAllTheirFields() {
        assertEquals(new aah("n", 1, 2), new aah("n", 1, 2));
        assertEquals(new aah("n", 1, 2).hashCode(), new aah("n", 1, 2).hashCode());
        assertNotEquals(new aah("n", 1, 2), new aah("n", 1, 3));
        assertNotEquals(new aah("n", 1, 2), new aah("m", 1, 2));
        assertEquals(new aal(), new aal());
        assertEquals(new aal().hashCode(), new aal().hashCode());
    }

    @Test
    public void resolutionTakesTheFirstMatchingBranch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);

        Owner stopped = new Owner(activity, 2, resolution);
        // With a cleared, running aau must start nothing; the later assertNull proves that only
        // the next Owner started an activity.
        stopped.a = false;
        new aau(stopped).run();
        new aau(new Owner(activity, 2, resolution)).run();
        // Code 2 with a resolution must start GoogleApiActivity for result with request code 1.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(GoogleApiActivity.class.getName(), started.intent.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // The same code without a resolution must show a dialog instead.
        new aau(new Owner(activity, 2, null)).run();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Owner updating = new Owner(activity, 18, null);
        new aau(updating).run();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // A package-added broadcast for the Play services package, delivered by idling the main
        // looper, must trigger d and dismiss the progress dialog.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.google.android.gms")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("done"), updating.seen);
        assertFalse(progress.isShowing());

        // Code 16 must skip UI and report through a with the code and the 7 given to f.
        Owner failing = new Owner(activity, 16, null);
        new aau(failing).run();
        assertEquals(List.of("failed 16 7"), failing.seen);
    }
}
