/*
 * Shows the splash layout without an action bar. A background thread then waits
 * splashDelaySeconds, opens MainActivity and finishes the splash so that back navigation skips it.
 */
package com.solderio.dress.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solderio.dress.MainActivity;
import com.solderio.dress.R;

public class SplashActivity extends AppCompatActivity {

    public Integer splashDelaySeconds = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getSupportActionBar().hide();

        Thread thread = new Thread(){
            public void run(){
                try {
                    // Converts seconds to milliseconds, so 5 gives 5000. Any exception, including
                    // an interrupt, is swallowed, and MainActivity is then never started.
                    sleep(splashDelaySeconds * 1000);
                    Intent goToMainActivity = new Intent(getBaseContext(),MainActivity.class);
                    startActivity(goToMainActivity);
                    finish();
                } catch (Exception e) {

                }
            }
        };
        thread.start();
    }
}
