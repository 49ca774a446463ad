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

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, not a test: launches the manifest's LAUNCHER activity as Android
 * does, lets the splash pass and prints the screen; then does the -Dsteps ("tap TEXT", "type
 * HINT=TEXT", "back", separated by ';') as a user would, printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private final ArrayDeque<Activity> screens = new ArrayDeque<>();

    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.solderio.dress");
        open(intent);
        Backend.await(() -> screens.peek().isFinishing());
        settle();
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            if (step.equals("back")) {
                screens.peek().onBackPressed();
            } else if (step.startsWith("tap ")) {
                find(screens.peek().getWindow().getDecorView(), step.substring(4)).performClick();
            } else if (step.startsWith("type ")) {
                String[] field = step.substring(5).split("=", 2);
                ((EditText) find(screens.peek().getWindow().getDecorView(), field[0])).setText(field[1]);
            }
            settle();
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Follows started and finished activities until the screen has not changed for 2 s, then prints it. */
    private void settle() throws Exception {
        String screen = "";
        for (long quiet = System.currentTimeMillis() + 2000; System.currentTimeMillis() < quiet; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(screens.peek()).getNextStartedActivity();
            while (started == null && screens.peek().isFinishing()) {
                screens.pop();
            }
            if (started != null) {
                open(started);
            }
            List<String> lines = new ArrayList<>();
            print(screens.peek().getWindow().getDecorView(), lines);
            if (!String.join("\n", lines).equals(screen)) {
                screen = String.join("\n", lines);
                quiet = System.currentTimeMillis() + 2000;
            }
            Thread.sleep(100);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        System.out.println("== " + screens.peek().getClass().getSimpleName() + "\n" + screen + (toast == null ? "" : "\ntoast: " + toast));
        ShadowToast.reset();
    }

    private static void print(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            lines.add(((EditText) view).getHint() + ": [" + ((EditText) view).getText() + "]");
        } else if (view instanceof Button) {
            lines.add("[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            lines.add(((TextView) view).getText().toString());
        } else if (view instanceof Spinner) {
            lines.add("picked: " + ((Spinner) view).getSelectedItem());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int resource = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            lines.add(resource == R.drawable.no_image ? "(no_image)" : "(picture)");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), lines);
            }
        }
    }

    /** The visible view whose text or hint is the given one, or the clickable item holding it. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            boolean match = text.equals(textView.getText().toString()) || textView.getHint() != null && text.equals(textView.getHint().toString());
            return match ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found.isClickable() || !view.isClickable() ? found : view;
                }
            }
        }
        return null;
    }
}
