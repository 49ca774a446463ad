package com.solderio.dress;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The local Parse Server (server/parse-server.sh) as the tests use it, through the app's client. */
public final class Backend {

    /** Runs the main looper until the condition holds, for at most 30 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void clear(String... classNames) throws Exception {
        for (String className : classNames) {
            for (ParseObject object : find(className)) {
                object.delete();
            }
        }
    }

    public static List<ParseObject> find(String className) {
        try {
            return ParseQuery.getQuery(className).find();
        } catch (ParseException e) {
            throw new AssertionError(e);
        }
    }

    public static ParseObject save(String className, String... fieldsAndValues) throws Exception {
        ParseObject object = new ParseObject(className);
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            object.put(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        object.save();
        return object;
    }
}
