/*
 * Sets up a screen whose only work on creation is inflating the search activity layout.
 */
package in.pelravex.bankconnect.screens.search;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.pelravex.bankconnect.LayoutIds;

public final class SearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySearch);
    }
}
