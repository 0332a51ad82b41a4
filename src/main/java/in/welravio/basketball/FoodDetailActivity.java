/*
 * Shows the text passed in the launching Intent's "story" extra under a banner ad, and preloads an
 * interstitial ad in onCreate so it can be shown later. Both ways out, the food method going to
 * FoodActivity and the back button, show that interstitial only if its load has already finished
 * by then.
 */
package in.welravio.basketball;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class FoodDetailActivity extends AppCompatActivity {

    InterstitialAd interstitialAd;
    private AdView mAdView;
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);

        // The completion callback is empty, so nothing here waits for initialization before the ad
        // requests below are made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Loading starts here so the ad can be ready by the time food or onBackPressed checks
        // isLoaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        textView = findViewById(R.id.txt);
        String value = getIntent().getStringExtra("story");
        textView.setText(value);
    }
    public void food(View view) {
        Intent i = new Intent(FoodDetailActivity.this, FoodActivity.class);
        startActivity(i);
        finish();
        // If the load is still pending or has failed, the user moves on without an ad.
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }
}
