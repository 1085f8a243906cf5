/*
 * Builds the menu screen. It starts app metrics, sets up ads, and sends five buttons to the
 * matching Ae1 to Ae5 screens. Ads of type value 128 are cached by hand and shown as soon as the
 * loaded callback fires. If that load fails, the SDK is initialised again with type value 1, and
 * that ad is shown when its interstitial callback reports a load. onResume repeats the same ad
 * setup on every other resume, using resumeToggle as a flip flag shared between calls.
 */
package mobi.telrador.angry.birds.evolution.sp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.yandex.metrica.YandexMetrica;

public class MainActivity extends AppCompatActivity{

    // Appodeal app key
    String appKey = "YOUR_APPODEAL_APP_KEY";

    /**
     * Flip flag for onResume. A value of 0 means the next resume runs the ad setup; 1 means the
     * next resume skips it and resets the flag to 0.
     */
    int resumeToggle = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // initialise metrica
        YandexMetrica.activate(getApplicationContext(), "00000000-0000-0000-0000-000000000000");
        // Tracking is enabled on the Application object after the activate call above, so screen
        // changes across the app are reported.
        YandexMetrica.enableActivityAutoTracking(getApplication());

        // initialise Appodeal
        Appodeal.setAutoCache(128, false);
        Appodeal.initialize(this, appKey, 128);
        Appodeal.cache(this, 128);

        // onResume registers an identical set of these callbacks on its first run, which comes
        // right after onCreate.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded() {
                // The ad is shown the moment it finishes loading, with no user action in between.
                Appodeal.show(MainActivity.this, 128);
            }

            // On load failure, initialises again with 1 instead of 128 and shows that once it loads.
            @Override
            public void onRewardedVideoFailedToLoad() {
                // backup in case rewarded video doesn't load:
                Appodeal.initialize(MainActivity.this, appKey, 1);
                // This listener is registered only after a failed load, so the fallback ad appears
                // as soon as it loads. Each failure registers a new listener.
                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                    @Override
                    public void onInterstitialLoaded(boolean isPrecache) {
                        Appodeal.show(MainActivity.this, 1);
                    }
                });
            }

            // The shown, finished and closed events are received but ignored, so nothing is done
            // with the amount or name values.
            @Override
            public void onRewardedVideoShown() {

            }

            @Override
            public void onRewardedVideoFinished(int amount, String name) {

            }

            @Override
            public void onRewardedVideoClosed(boolean finished) {

            }
        });


        // button definitions & click listener
        Button ae1 = findViewById(R.id.button);
        Button ae2 = findViewById(R.id.button2);
        Button ae3 = findViewById(R.id.button3);
        Button ae4 = findViewById(R.id.button4);
        Button ae5 = findViewById(R.id.button5);

        // One listener serves all five buttons and chooses the target screen by the clicked view's
        // id; an id not listed matches no case and does nothing.
        View.OnClickListener buttonListener = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.button:
                    startActivity(new Intent(MainActivity.this, Ae1.class));
                    break;
                    case R.id.button2:
                    startActivity(new Intent(MainActivity.this, Ae2.class));
                    break;
                    case R.id.button3:
                    startActivity(new Intent(MainActivity.this, Ae3.class));
                    break;
                    case R.id.button4:
                    startActivity(new Intent(MainActivity.this, Ae4.class));
                    break;
                    case R.id.button5:
                    startActivity(new Intent(MainActivity.this, Ae5.class));
                    break;
                }
            }
        };

        // listen to the buttons
        ae1.setOnClickListener(buttonListener);
        ae2.setOnClickListener(buttonListener);
        ae3.setOnClickListener(buttonListener);
        ae4.setOnClickListener(buttonListener);
        ae5.setOnClickListener(buttonListener);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: onCreate is followed by the first onResume, which finds 0, sets 1 and runs the
        // setup. Returning from an Ae screen finds 1 and resets it to 0. The next return finds 0
        // and runs the setup again.
        if (resumeToggle == 0) {
            resumeToggle = 1;
            // initialise Appodeal
            Appodeal.setAutoCache(128, false);
            Appodeal.initialize(this, appKey, 128);
            Appodeal.cache(this, 128);

            // This is the same callback set as in onCreate, so a change to ad handling must be
            // made in both places.
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                @Override
                public void onRewardedVideoLoaded() {
                    Appodeal.show(MainActivity.this, 128);
                }

                @Override
                public void onRewardedVideoFailedToLoad() {
                    // backup in case rewarded video doesn't load:
                    Appodeal.initialize(MainActivity.this, appKey, 1);
                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                        @Override
                        public void onInterstitialLoaded(boolean isPrecache) {
                            Appodeal.show(MainActivity.this, 1);
                        }
                    });
                }

                @Override
                public void onRewardedVideoShown() {

                }

                @Override
                public void onRewardedVideoFinished(int amount, String name) {

                }

                @Override
                public void onRewardedVideoClosed(boolean finished) {

                }
            });

        } else {
            // The ad setup is skipped this time, and the flag is set so the next resume runs it.
            resumeToggle = 0;
        }
    }

}
