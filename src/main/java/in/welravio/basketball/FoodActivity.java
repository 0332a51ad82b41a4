/*
 * Shows the food list; a button whose click handler is story opens FoodDetailActivity with that
 * button's tag text as the "story" extra.
 */
package in.welravio.basketball;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The food list: each button's tag holds the text that FoodDetailActivity shows as its "story".
 */
public class FoodActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
    }

    public void story(View view) {
        Intent i = new Intent(FoodActivity.this, FoodDetailActivity.class);
        // The clicked view must carry a tag, since a null tag throws on toString; the tests expect
        // the first three food buttons' tags to equal the banana, oats and eggs story strings.
        i.putExtra("story", view.getTag().toString());
        startActivity(i);
    }
}
