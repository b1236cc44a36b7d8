package com.selterex.ebennoter;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selterex.ebennoter.data.AppDatabase;
import com.selterex.ebennoter.ui.MainActivity;
import com.selterex.ebennoter.util.PrintUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * Drives the app as a user would under Robolectric: starts MainActivity on an empty database,
 * picks tabs, reads and taps list rows and dialog entries, and waits for the database's
 * background work to show up on the main thread.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** The app that start() launched, to take it through the rest of its lifecycle. */
    public static ActivityController<MainActivity> app;

    /** Empties the database, then starts the app on the given bottom-nav tab. */
    public static MainActivity start(int tabId) {
        db(d -> {
            d.clearAllTables();
            return null;
        });
        app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = app.get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(tabId);
        idle();
        return activity;
    }

    /** Runs a database call off the main thread, as Room requires, and returns its result. */
    public static <T> T db(Function<AppDatabase, T> call) {
        AtomicReference<T> result = new AtomicReference<>();
        Thread t = new Thread(() -> result.set(call.apply(AppDatabase.get(RuntimeEnvironment.getApplication()))));
        t.start();
        try {
            t.join(10_000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return result.get();
    }

    /** The current value of a query's LiveData, once it has loaded. */
    public static <T> T value(LiveData<T> liveData) {
        Observer<T> observer = v -> { };
        liveData.observeForever(observer);
        idleUntil(() -> liveData.getValue() != null);
        liveData.removeObserver(observer);
        return liveData.getValue();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Lets background threads and the main looper run until the condition holds, for up to 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** A row's view, bound by the list's own adapter. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text of one view of every row. */
    public static List<String> rowTexts(RecyclerView list, int textViewId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(textViewId)).getText().toString());
        }
        return texts;
    }

    /** The most recently shown dialog that is still showing. */
    public static Dialog latestDialog() {
        idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** The entries of the latest dialog, none while it is not a list dialog. */
    public static List<String> items() {
        List<String> labels = new ArrayList<>();
        Dialog dialog = latestDialog();
        if (!(dialog instanceof AlertDialog) || ((AlertDialog) dialog).getListView() == null) return labels;
        ListAdapter adapter = ((AlertDialog) dialog).getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) labels.add(String.valueOf(adapter.getItem(i)));
        return labels;
    }

    /** Taps the entry with that label in the latest list dialog. */
    public static void choose(String label) {
        List<String> labels = items();
        int position = labels.indexOf(label);
        if (position < 0) fail("no \"" + label + "\" in " + labels);
        ListView listView = ((AlertDialog) latestDialog()).getListView();
        listView.performItemClick(null, position, position);
        idle();
    }

    /** Taps a button (AlertDialog.BUTTON_POSITIVE, ...) of the latest dialog. */
    public static void press(int whichButton) {
        Dialog dialog = latestDialog();
        View button = dialog instanceof AlertDialog
                ? ((AlertDialog) dialog).getButton(whichButton)
                : ((android.app.AlertDialog) dialog).getButton(whichButton);
        button.performClick();
        idle();
    }

    /** Types into the first text field of the latest dialog. */
    public static void type(String text) {
        EditText field = firstEditText(latestDialog().getWindow().getDecorView());
        field.setText(text);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page PrintUtils is rendering for the print framework. */
    public static WebView printedPage() {
        return ReflectionHelpers.getStaticField(PrintUtils.class, "pending");
    }
}
