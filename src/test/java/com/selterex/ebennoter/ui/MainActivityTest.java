/*
 * Starts MainActivity under Robolectric and checks the bottom navigation. It expects three tabs,
 * Notes, Calendar and Archive, in that order, and Notes shown at start. Each tab must show a
 * fragment whose class name is the tab title plus "Fragment". What it sees is printed as well as
 * asserted.
 */
package com.selterex.ebennoter.ui;

import static org.junit.Assert.assertEquals;

import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selterex.ebennoter.AppTestSupport;
import com.selterex.ebennoter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * S0: the app starts on MainActivity with the bottom nav, Notes first, and each tab opens its
 * screen. The README's start command runs this test, so it reports what it sees.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsBottomNavAndEachTabOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        Menu menu = nav.getMenu();
        // Joins the first three menu titles, for example "Notes, Calendar, Archive".
        String tabs = menu.getItem(0).getTitle() + ", " + menu.getItem(1).getTitle() + ", " + menu.getItem(2).getTitle();
        System.out.println("MainActivity started. Bottom nav: " + tabs);
        assertEquals("Notes, Calendar, Archive", tabs);
        assertEquals("NotesFragment", shown(activity));

        // Visits Calendar, then Archive, then back to Notes, so returning to the first tab is
        // checked too.
        for (int i : new int[] {1, 2, 0}) {
            nav.setSelectedItemId(menu.getItem(i).getItemId());
            String screen = shown(activity);
            System.out.println("Tab " + menu.getItem(i).getTitle() + " shows " + screen);
            // Calendar must show CalendarFragment, Archive ArchiveFragment, and Notes
            // NotesFragment.
            assertEquals(menu.getItem(i).getTitle() + "Fragment", screen);
        }
    }

    private static String shown(MainActivity activity) {
        // Idling the main looper lets the pending navigation finish before the fragment is read.
        AppTestSupport.idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The nav host's primary navigation fragment is the destination currently on screen.
        Fragment fragment = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return fragment.getClass().getSimpleName();
    }
}
