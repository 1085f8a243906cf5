/*
 * Checks under Robolectric that opening the menu activity starts the analytics SDK, which reports
 * by starting a service, and that a later pause and resume of the menu makes it report again.
 * Reports are read as started-service intents from the application's shadow. awaitReport polls for
 * them while the SDK works on its own thread.
 */
package mobi.telrador.angry.birds.evolution.sp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Alone in its class: the analytics SDK keeps state in statics. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void menuActivatesAnalyticsThatTracksItsResumes() throws InterruptedException {
        // Makes bindService for the advertising-ID action return false under Robolectric.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        Intent report = awaitReport();
        assertEquals("com.yandex.metrica.IMetricaService", report.getAction());
        assertEquals("metrica://" + app.getPackageName(), report.getDataString());
        Thread.sleep(3000); // the rest of the reports on activation
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the activation reports, so the next awaitReport can only return a report started
        // after the pause and resume.
        shadowOf(app).clearStartedServices();
        menu.pause().resume();
        assertNotNull("no report of the menu's pause and resume", awaitReport());
    }

    /** The SDK reports from a thread of its own, seconds later. */
    private Intent awaitReport() throws InterruptedException {
        // Up to 150 polls 100 ms apart gives the SDK about 15 s; each poll first idles the main
        // looper to run anything the SDK posted there.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent report = shadowOf(app).getNextStartedService();
            if (report != null) {
                return report;
            }
            Thread.sleep(100);
        }
        return null;
    }
}
