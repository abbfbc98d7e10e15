/*
 * Logs every activity lifecycle event under the tag "MyApplication". On each resume it also calls
 * restartApp on the held application when the application's language-changed flag is set, and then
 * clears that flag.
 */
package app.resources;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.pelralia.siter.manager.MyApplication;

public final class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final MyApplication application;

    public AppActivityLifecycleCallbacks(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The activity's string form is joined directly to the event name, with no space between
        // them.
        Log.d("MyApplication", activity + "onCreated");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d("MyApplication", activity + "onDestroyed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d("MyApplication", activity + "onPaused");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d("MyApplication", activity + "onResumed");

        // A set flag is acted on by whichever activity resumes first after it was set.
        if (application.getLanguageChanged()) {
            application.restartApp();
        }
        // Cleared on every resume, whether or not it was set, and only after restartApp returns,
        // so if restartApp throws, the flag stays set for the next resume.
        application.setLanguageChanged(false);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d("MyApplication", activity + "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d("MyApplication", activity + "onStarted");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d("MyApplication", activity + "onStopped");
    }
}
