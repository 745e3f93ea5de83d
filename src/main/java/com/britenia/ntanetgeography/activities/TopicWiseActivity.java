/*
 * Menu screen for topic-wise previous year questions. It sets the action bar title and opens
 * GeomorphologyActivity from its one button. It extends AppCompatActivity directly rather than
 * BaseActivity like the other screens.
 */
package com.britenia.ntanetgeography.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.britenia.ntanetgeography.R;

public class TopicWiseActivity extends AppCompatActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topicwise);

        // The action bar is used without a null check, so the theme has to supply one.
        getSupportActionBar().setTitle("Topic Wise Previous Year Question");

        Button button_geomorphology=(Button)findViewById(R.id.geomorphology);
        button_geomorphology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An explicit intent with no extras, so the Geomorphology screen gets no input
                // from here.
                Intent intent = new Intent(TopicWiseActivity.this, GeomorphologyActivity.class);
                startActivity(intent);

            }
        });

    }
}
