/*
 * Inflates activity_main and looks up its toolbar and navigation view once. MainActivity can then
 * reach them through fields, and getRoot gives the DrawerLayout root to pass to setContentView.
 */
package com.norletra.mathsncertsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.norletra.mathsncertsolution.R;

/** View binding of layout activity_main. */
public final class ActivityMainBinding {
    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    public final NavigationView navView;

    private ActivityMainBinding(View root) {
        // The cast needs the layout root to be a DrawerLayout.
        drawerLayout = (DrawerLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        navView = root.findViewById(R.id.nav_view);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // It is inflated with no parent and not attached; the activity adds the root when it sets
        // it as content.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    public DrawerLayout getRoot() {
        return drawerLayout;
    }
}
