package com.dorvavel.sxk;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The host's screen for a fragment that no screen of the app builds: `open .FragmentHost
 * fragment=fragment.DistributorFragment` shows that class (under the app package), full screen,
 * with the extras as its arguments.
 */
public class FragmentHost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(View.generateViewId());
        setContentView(frame);
        String name = getIntent().getStringExtra("fragment");
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), getPackageName() + "." + name);
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment).commitNow();
    }
}
