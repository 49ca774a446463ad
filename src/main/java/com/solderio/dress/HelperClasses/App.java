/*
 * Sets up the whole process once at application start. It initializes the ads SDK with the app id,
 * loads Fresco's native code, and builds the image pipeline that drawee views use. It then
 * configures the Parse client for the back4app server from string resources. Parse queries and
 * drawee views in the activities run after this has completed.
 */
package com.solderio.dress.HelperClasses;

import android.app.Application;
import android.content.Context;

import com.solderio.dress.R;
import com.facebook.common.logging.FLog;
import com.facebook.common.logging.FLogDefaultLoggingDelegate;
import com.facebook.common.logging.LoggingDelegate;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.soloader.SoLoader;
import com.parse.Parse;

import d.f.b.a.e.a.cy1;

import java.io.IOException;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        
        // Initialize google ads
        String appID = getString(R.string.admob_app_id);
        cy1.a().a(this, appID, null);

        // Initialize fresco image loading library..
        Context context = getApplicationContext();

        // This only logs a warning when Fresco is already set up; the setup below still runs in
        // either case.
        if (Fresco.hasBeenInitialized()) {

            if (FLog.isLoggable(FLog.WARN)) {
                final LoggingDelegate logger = FLogDefaultLoggingDelegate.getInstance();

                logger.w(
                        Fresco.class.getSimpleName(),
                        (
                                "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single"
                                        + " time to avoid memory leaks!"
                        )
                );

            }

        }

        try {

            // Loads the native libraries the image pipeline relies on. An IOException is rethrown
            // unchecked, so application start fails instead of continuing without them.
            SoLoader.init(this, 0);

        }catch (IOException ioexc){

            throw new RuntimeException("Could not initialize SoLoader", ioexc);
        }

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context).build();
        ImagePipelineFactory.initialize(config);

        // SimpleDraweeView's default builder supplier, so drawee views use this pipeline.
        SimpleDraweeView.initialize(
                new PipelineDraweeControllerBuilderSupplier(context));


        // Parse back4app
        Parse.Configuration.Builder builder = new Parse.Configuration.Builder(this);
        builder.applicationId(getString(R.string.back4app_app_id));
        builder.clientKey(getString(R.string.back4app_client_key));
        String serverUrl = getString(R.string.back4app_server_url);
        // Adds a trailing slash when the URL lacks one, so ".../parse" becomes ".../parse/". A URL
        // that already ends in "/" is kept as is, and a null URL passes through unchanged.
        builder.server(serverUrl != null && !serverUrl.endsWith("/") ? serverUrl + "/" : serverUrl);
        Parse.Configuration configuration = builder.build();

        // Called only after the builder is complete, so the client id, key and normalized server
        // URL all take effect together.
        Parse.initialize(configuration);
    }
}
