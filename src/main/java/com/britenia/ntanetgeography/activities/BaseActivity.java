/*
 * Base for screens that share one options menu. It inflates menu_main and maps four item ids to
 * activity classes, then starts the chosen one on top of the current screen.
 */
package com.britenia.ntanetgeography.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.britenia.ntanetgeography.R;

/**
 * Gives each screen the options menu that leads to Topic Wise, About, Terms and Privacy Policy.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> target;
        switch (item.getItemId()) {
            case R.id.topic_wise:
                target = TopicWiseActivity.class;
                break;
            case R.id.about:
                target = AboutActivitiy.class;
                break;
            case R.id.terms:
                target = TermsActivity.class;
                break;
            case R.id.privacy:
                target = PrivacyPolicyActivity.class;
                break;
            default:
                // Any other id, including the Up button's home id, goes to AppCompat's own
                // handling.
                return super.onOptionsItemSelected(item);
        }
        // The current screen is not finished, so Back returns to it. Returning true marks the item
        // as handled.
        startActivity(new Intent(this, target));
        return true;
    }
}
