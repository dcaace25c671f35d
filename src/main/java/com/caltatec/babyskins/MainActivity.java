/*
 * Hosts the single container R.id.frame and puts the skin list into it on a fresh start; the other
 * screens later replace that fragment inside the same container.
 */
package com.caltatec.babyskins;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On a re-create the fragment manager restores the fragment that R.id.frame held.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, new SkinListFragment()).commit();
        }
    }
}
