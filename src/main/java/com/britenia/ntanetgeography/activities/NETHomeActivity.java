/*
 * Entry screen for the NET section. It titles the action bar and sends its two buttons, through
 * explicit intents that carry no extras, to the Hindi and English NET screens. Each tap starts a
 * new activity on top of this one.
 */
package com.britenia.ntanetgeography.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.britenia.ntanetgeography.R;

public class NETHomeActivity extends BaseActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nethome);

        // The action bar is used without a null check, so the theme this activity runs under has
        // to provide one.
        getSupportActionBar().setTitle("NET");

        Button button_hindi=(Button)findViewById(R.id.hindi);
        Button button_english=(Button)findViewById(R.id.english);

        button_hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(NETHomeActivity.this, HindiNETActivity.class);
                startActivity(intent);

            }
        });

        button_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(NETHomeActivity.this, EnglishNETActivity.class);
                startActivity(intent);

            }
        });

    }
}
