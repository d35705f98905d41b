/*
 * Screen that shows the introduction layout with the action bar hidden and closes itself when its
 * back image is tapped.
 */
package com.v.wordscontrast;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Introduction of the screens, opened from the first-start prompt and from the settings.
 */
public class Guidance extends AppCompatActivity {
    ImageView imageView_goBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);
        getSupportActionBar().hide();
        // imageView19 is the back control; tapping it finishes this activity and returns to
        // whichever screen started it.
        imageView_goBack = findViewById(R.id.imageView19);
        imageView_goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
