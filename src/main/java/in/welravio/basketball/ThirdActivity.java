/*
 * Runs a countdown on one of fifteen layouts, chosen by the integer carried as a string in the
 * Intent's "value" extra. The start button calls startTimer or stopTimer depending on the shared
 * mTimerRunnig flag. Pausing leaves the last shown time in the label, and startTimer parses that
 * label again to resume. Each tick stores the remaining milliseconds, and updateTimer writes them
 * back as "mm:ss". When the countdown ends, the activity relaunches itself with the next value and
 * finishes.
 */
package in.welravio.basketball;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ThirdActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;
    /**
     * True only between startTimer and stopTimer, so countDownTimer always exists when stopTimer
     * cancels it.
     */
    private boolean mTimerRunnig;
    TextView mTextView;
    Button startBtn;
    private CountDownTimer countDownTimer;
    private long mTimeLeftInMills;
    String buttonvalue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // This is read before any layout is set because the switch depends on it; a missing extra
        // makes Integer.valueOf throw NumberFormatException.
        buttonvalue = getIntent().getStringExtra("value");

        // Values outside 1 to 15 match no case and leave no layout set.
        switch (Integer.valueOf(buttonvalue)){
            case 1:
                setContentView(R.layout.activity_boat);
                break;
            case 2:
                setContentView(R.layout.activity_bow);
                break;
            case 3:
                setContentView(R.layout.activity_bridge);
                break;
            case 4:
                setContentView(R.layout.activity_chair);
                break;
            case 5:
                setContentView(R.layout.activity_child);
                break;
            case 6:
                setContentView(R.layout.activity_cobbler);
                break;
            case 7:
                setContentView(R.layout.activity_cow);
                break;
            case 8:
                setContentView(R.layout.activity_playji);
                break;
            case 9:
                setContentView(R.layout.activity_pauseji);
                break;
            case 10:
                setContentView(R.layout.activity_stopji);
                break;
            case 11:
                setContentView(R.layout.activity_chavan);
                break;
            case 12:
                setContentView(R.layout.activity_lavan);
                break;
            case 13:
                setContentView(R.layout.activity_kavan);
                break;
            case 14:
                setContentView(R.layout.activity_mavan);
                break;
            case 15:
                setContentView(R.layout.activity_pavan);
                break;
        }

        // Every selectable layout needs views with the ids startButton and time, since both are
        // looked up after whichever layout was chosen.
        startBtn = findViewById(R.id.startButton);
        mTextView = findViewById(R.id.time);

        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimerRunnig){
                    stopTimer();
                }else {
                    startTimer();
                }
            }
        });
    }

    private void stopTimer() {

        // A CountDownTimer cannot be paused, so after the cancel the remaining time is kept only
        // in the label text written by the last tick.
        countDownTimer.cancel();
        mTimerRunnig = false;
        startBtn.setText("Start");

    }

    private void startTimer() {
        // The label holds the remaining time as "mm:ss"
        String s = mTextView.getText().toString();
        String s_min = s.substring(0,2);
        String s_sec = s.substring(3,5);
        int min = Integer.valueOf(s_min);
        int sec = Integer.valueOf(s_sec);
        // For "01:30", min is 1 and sec is 30, giving (60 + 30) * 1000 = 90000 ms; the label needs
        // two-digit fields at positions 0-1 and 3-4.
        mTimeLeftInMills = ((min*60)+sec)*1000;
        // A new timer is built on each start, so resuming after a pause counts down from whatever
        // the label shows at that moment.
        countDownTimer = new CountDownTimer(mTimeLeftInMills,1000) {
            @Override
            public void onTick(long l) {
                mTimeLeftInMills = l;
                updateTimer();


            }

            @Override
            public void onFinish() {
                // Move on to the next pose, starting over after the seventh
                int buttonval = Integer.valueOf(buttonvalue);
                buttonval += 1;
                // For value 7, buttonval becomes 8 and the else branch restarts at 1; values 8 to
                // 15 also go back to 1, so this cycle only reaches layouts 1 to 7.
                if (buttonval <= 7) {
                    Intent inti = new Intent(ThirdActivity.this, ThirdActivity.class);
                    inti.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    inti.putExtra("value", String.valueOf(buttonval));
                    ThirdActivity.this.startActivity(inti);
                }
                else {
                    Intent inti = new Intent(ThirdActivity.this, ThirdActivity.class);
                    inti.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    inti.putExtra("value", String.valueOf(1));
                    ThirdActivity.this.startActivity(inti);
                }
                // The clear-task flag alone leaves this screen under the next, so it finishes here.
                finish();
            }
        }.start();

        startBtn.setText("Pause");
        mTimerRunnig = true;
    }

    private void updateTimer() {
        // The cast applies to mTimeLeftInMills before the division. For 89000 ms, minut is 89000 /
        // 60000 = 1 and sec is 29000 / 1000 = 29.
        int minut = (int)mTimeLeftInMills/60000;
        int sec = (int)mTimeLeftInMills%60000/1000;

        String timeLeftText = "";
        // Zero-padding keeps the "mm:ss" shape that the substring calls in startTimer rely on, so
        // 1 and 29 become "01:29".
        if(minut < 10) timeLeftText += "0";
        timeLeftText += minut;
        timeLeftText += ":";
        if(sec < 10) timeLeftText += "0";
        timeLeftText += sec;
        mTextView.setText(timeLeftText);
    }

    @Override
    public void onBackPressed() {
        // The superclass call runs first; after it, the interstitial is shown only if it has
        // finished loading.
        super.onBackPressed();
        if(interstitialAd.isLoaded())
            interstitialAd.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running timer would otherwise open the next pose after the screen has gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
