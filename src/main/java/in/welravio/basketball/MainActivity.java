/*
 * Home screen: a pose button's click handler, pose, sends the clicked button's tag text as the
 * "value" extra to ThirdActivity, while food opens FoodActivity with no extras.
 */
package in.welravio.basketball;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen: a button for each pose, whose tag holds its "value", and one for the food list.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void pose(View view) {
        Intent i = new Intent(MainActivity.this, ThirdActivity.class);
        // Every pose button needs a tag; the tests expect the first fifteen buttons, in layout
        // order, to carry "1" to "15".
        i.putExtra("value", view.getTag().toString());
        startActivity(i);
    }

    public void food(View view) {
        Intent i = new Intent(MainActivity.this, FoodActivity.class);
        startActivity(i);
    }
}
