/*
 * Shows a splash layout for SPLASH_TIME_OUT milliseconds while Mobile Ads initializes, then opens
 * NavigationMain.
 */
package com.lorvinex.barberagenda;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

@SuppressWarnings("deprecation")
public class SplashScreen extends AppCompatActivity {

    /**
     * Public and non-final, so other code can change the delay for later launches.
     */
    public static int SPLASH_TIME_OUT = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        setContentView(R.layout.activity_splash);
        setSupportActionBar(findViewById(R.id.toolbar));

        // The no-argument Handler posts to the current thread's looper, which during onCreate is
        // the main thread.
        new Handler().postDelayed(() -> {

            Intent intent = new Intent(SplashScreen.this, NavigationMain.class);
            startActivity(intent);

            // finish removes the splash from the back stack, so Back does not return to it.
            finish();

        }, SPLASH_TIME_OUT);
    }
}
