/*
 * Shows one static screen by inflating the activity_ae1 layout on creation; it holds no state.
 */
package mobi.telrador.angry.birds.evolution.sp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Ae1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ae1);

    }

}
