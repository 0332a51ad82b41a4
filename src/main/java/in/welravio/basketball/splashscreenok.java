/*
 * Plays the up and down animations on the splash image and the app name, then after 3.5 seconds
 * opens MainActivity and finishes itself. onDestroy drops that pending step if the screen goes
 * away first.
 */
package in.welravio.basketball;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class splashscreenok extends AppCompatActivity {

    ImageView imageView;
    Animation up, down;
    TextView textView;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreenok);

        up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up);
        findViewById(R.id.appsplash).setAnimation(up);

        down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.down);
        findViewById(R.id.appname).setAnimation(down);

        // The delay of 3500 is in milliseconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();

            }
        }, 3500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so leaving before 3.5 seconds
        // does not launch MainActivity.
        handler.removeCallbacksAndMessages(null);
    }
}
