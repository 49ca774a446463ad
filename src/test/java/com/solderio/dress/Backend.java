package com.solderio.dress;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
            permit(className, null);
            for (ParseObject object : find(className)) {
                object.delete();
            }
        }
    }

    /** Opens every operation on the class to clients but the refused one (none when null). */
    public static void permit(String className, String refused) throws IOException {
        String body = "{'classLevelPermissions':{'find':{},'count':{},'get':{},'create':{},'update':{},'delete':{},'addField':{}}}"
                .replace("{}", "{'*':true}").replace("'" + refused + "':{'*':true}", "'" + refused + "':{}").replace('\'', '"');
        Context app = RuntimeEnvironment.getApplication();
        // With the server's master key (server/parse-server.sh). POST creates the class when it is
        // missing, PUT changes it when it exists.
        for (String method : new String[] {"POST", "PUT"}) {
            URL url = new URL(app.getString(R.string.back4app_server_url) + "/schemas/" + className);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("X-Parse-Application-Id", app.getString(R.string.back4app_app_id));
            connection.setRequestProperty("X-Parse-Master-Key", "dress-master-key");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            connection.getResponseCode();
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
