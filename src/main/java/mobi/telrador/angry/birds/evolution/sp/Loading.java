/*
 * Shows a splash screen while it starts loading ads of type value 128. A background thread waits
 * about five seconds, opens MainActivity, and then finishes the splash screen, so Back does not
 * return to it.
 */
package mobi.telrador.angry.birds.evolution.sp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

public class Loading extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        // initialise Appodeal
        String appKey = "YOUR_APPODEAL_APP_KEY";
        // Auto-caching for type 128 is turned off before initialize, so the explicit cache call
        // after it is what requests the load.
        Appodeal.setAutoCache(128, false);
        Appodeal.initialize(this, appKey, 128);
        Appodeal.cache(this, 128);

        Thread logoTimer = new Thread() {
            public void run() {
                try {
                    int waited = 0;
                    // The loop runs 50 sleeps of 100 ms each, 5000 ms in total, before moving on.
                    while(waited < 5000){
                        sleep(100);
                        waited = waited + 100;
                    }

                    // This runs on the timer thread, and only after the full wait completes.
                    startActivity(new Intent(Loading.this, MainActivity.class));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    // This runs both after success and after interruption, so the splash screen
                    // always closes; when the wait is interrupted, MainActivity is not started.
                    Loading.this.finish();
                }
            }
        };
        logoTimer.start();

    }

}
