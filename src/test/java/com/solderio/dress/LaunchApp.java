/*
 * Drives the app in Robolectric as a console session. launch() opens the launch intent's activity,
 * waits for the splash to finish, then alternates user steps with settle(). settle() follows any
 * started activity and prints the screen once it stops changing. print and find walk the same tree
 * of visible views: one writes it out as text lines, the other finds a view by its text or hint
 * for a tap or for typing. The screen field holds the most recently built activity, and every step
 * and print acts on it.
 */
package com.solderio.dress;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command, not a test: launches the LAUNCHER activity as Android does, lets
 * the splash pass and prints the screen, then does each of -Dsteps ("tap TEXT", "type HINT=TEXT",
 * split by ';') as a user would and prints the screen again.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private Activity screen;

    @Test
    public void launch() throws Exception {
        open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.solderio.dress"));
        // The splash finishing means it has started the next activity, which settle then picks up.
        Backend.await(() -> screen.isFinishing());
        settle();
        // Without the steps property, the split yields one empty step, which matches neither verb
        // and is skipped.
        for (String step : System.getProperty("steps", "").split(";")) {
            // A limit of 2 keeps spaces in the text, so "tap Add Category" looks for "Add
            // Category".
            String[] words = step.trim().split(" ", 2);
            if (words[0].equals("tap")) {
                // If no visible view matches, find returns null and the step ends the run with an
                // exception.
                find(screen.getWindow().getDecorView(), words[1]).performClick();
            } else if (words[0].equals("type")) {
                // Only the first '=' splits the step, so the typed text may itself contain '='.
                String[] field = words[1].split("=", 2);
                ((EditText) find(screen.getWindow().getDecorView(), field[0])).setText(field[1]);
            } else {
                continue;
            }
            System.out.println("> " + step.trim());
            settle();
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // Builds and sets up the activity class that the intent's component names, and makes it
        // the current screen.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screen = Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Follows started activities until what the screen shows stays the same for 2 s, then prints it. */
    private void settle() throws Exception {
        String shown = "";
        // Every change pushes the 2 s deadline back, so the loop ends only after 2 s without a
        // change; a screen that keeps changing keeps the loop running.
        for (long quiet = System.currentTimeMillis() + 2000; System.currentTimeMillis() < quiet; Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idle();
            // A started activity is built and becomes the screen; the previous one is no longer
            // printed or searched.
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) {
                open(started);
            }
            StringBuilder now = new StringBuilder();
            print(screen.getWindow().getDecorView(), now);
            if (!now.toString().equals(shown)) {
                shown = now.toString();
                quiet = System.currentTimeMillis() + 2000;
            }
        }
        // Only the latest toast is printed, then cleared so the next step reports only its own.
        String toast = ShadowToast.getTextOfLatestToast();
        System.out.println("== " + screen.getClass().getSimpleName() + "\n" + shown + (toast == null ? "" : "toast: " + toast));
        ShadowToast.reset();
    }

    private static void print(View view, StringBuilder out) {
        // Views that are invisible or gone, along with all their children, are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        } else if (view instanceof EditText) {
            out.append(((EditText) view).getHint()).append(": [").append(((EditText) view).getText()).append("]\n");
        } else if (view instanceof Button) {
            out.append("[").append(((Button) view).getText()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append("\n");
        } else if (view instanceof Spinner) {
            out.append("picked: ").append(((Spinner) view).getSelectedItem()).append("\n");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // An image built from the no_image drawable prints as a placeholder; any other
            // drawable prints as a picture.
            boolean placeholder = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == R.drawable.no_image;
            out.append(placeholder ? "(no_image)\n" : "(picture)\n");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The visible view whose text or hint is the given one, or the clickable item holding it. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Matching on the hint as well is how type steps find their field; a null hint is
            // compared as the text "null".
            return text.equals(textView.getText().toString()) || text.equals(String.valueOf(textView.getHint())) ? view : null;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    // When the matched view is not clickable but this parent is, as with a grid
                    // item around its label, the parent is returned so that the tap reaches its
                    // listener.
                    return found.isClickable() || !view.isClickable() ? found : view;
                }
            }
        }
        return null;
    }
}
