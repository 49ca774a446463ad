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

/**
 * Process-wide setup that runs before any activity: ads, the Fresco image pipeline and the Parse
 * client.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        
        // Initialize google ads
        String appID = getString(R.string.admob_app_id);
        cy1.a().a(this, appID, null);

        // Initialize fresco image loading library..
        Context context = getApplicationContext();

        // A second initialization only logs a warning. It does not stop the pipeline from being
        // rebuilt below.
        if (Fresco.c) {

            final Class<?> callerClass = Fresco.a;
            if (((FLogDefaultLoggingDelegate) FLog.a).a(5)) {
                final LoggingDelegate logger = FLog.a;
                final String simpleName = callerClass.getSimpleName();

                ((FLogDefaultLoggingDelegate)logger).a(
                        5,
                        simpleName,
                        (
                                "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single"
                                        + " time to avoid memory leaks!"
                        )
                );

            }

        } else {

            Fresco.c = true;
        }

        try {

            // Native libraries must load before the image pipeline is created. A failure stops app
            // start with a RuntimeException.
            SoLoader.init(this, 0);

        }catch (IOException ioexc){

            throw new RuntimeException("Could not initialize SoLoader", ioexc);
        }

        ImagePipelineConfig config = new ImagePipelineConfig(ImagePipelineConfig.newBuilder(context), null);
        ImagePipelineFactory.initialize(config);

        // The static supplier and the SimpleDraweeView default share one builder supplier, so
        // drawee views use this pipeline.
        Fresco.b =
                new PipelineDraweeControllerBuilderSupplier(context);
        SimpleDraweeView.i = Fresco.b;


        // Parse back4app
        Parse.Configuration.Builder builder = new Parse.Configuration.Builder(this);
        builder.applicationId = getString(R.string.back4app_app_id);
        builder.clientKey = getString(R.string.back4app_client_key);
        String serverUrl = getString(R.string.back4app_server_url);
        // Appends a missing trailing slash, so a URL ending in "/parse" becomes "/parse/". A null
        // URL is passed through unchanged.
        builder.server = serverUrl != null && !serverUrl.endsWith("/") ? serverUrl + "/" : serverUrl;
        Parse.Configuration configuration = new Parse.Configuration(builder, null);

        Parse.initialize(configuration, null);
    }
}
