package com.selterex.ebennoter.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.selterex.ebennoter.databinding.ActivityMainBinding;

/**
 * Hosts the navigation fragment and the bottom navigation bar, whose selection follows the nav
 * controller.
 */
public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ---- Window Insets (keeps the bottom nav clear of the system bars) ----
        applySystemBarInsets();

        // Looked up after setContentView, by the id of the container view that holds the host
        // fragment.
        NavHostFragment navHostFragment = (NavHostFragment)
                getSupportFragmentManager().findFragmentById(binding.navHost.getId());

        // Without a host fragment the bottom nav is left unwired.
        if (navHostFragment == null) return;

        NavController navController = navHostFragment.getNavController();
        NavigationUI.setupWithNavController(binding.bottomNav, navController);
    }

    private void applySystemBarInsets() {
        // Bottom nav: set its bottom padding to the system bars' bottom inset
        // so it won't be covered by gestures/buttons.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            // Only the bottom value is applied; left, top and right padding are kept, so repeated
            // insets passes replace the bottom padding instead of adding to it.
            Insets nav = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Bottom navigation: replace bottom padding with the bottom inset
            binding.bottomNav.setPadding(
                    binding.bottomNav.getPaddingLeft(),
                    binding.bottomNav.getPaddingTop(),
                    binding.bottomNav.getPaddingRight(),
                    nav.bottom
            );

            // The insets are returned as received, so child views still see them.
            return insets;
        });
    }
}
