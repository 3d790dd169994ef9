/*
 * Prints, as text, the first screen the app's launcher entry opens. It stores a web service link
 * built from the server system property, resolves the launcher activity through the package
 * manager, builds that activity under Robolectric, then walks its window's view tree and prints
 * each visible text view.
 */
package mellero.monish.materialinwardregister;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mellero.monish.materialinwardregister.Model.DataHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start example, not part of the test suite: saves the server given by -Dserver (as
 * the API settings screen would), starts the launcher's activity and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        String server = System.getProperty("server", "127.0.0.1:8080");
        new DataHandler(RuntimeEnvironment.getApplication()).addData("websrevicelink", "http://" + server + "/MaterialInward");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Finds the activity registered for MAIN with the LAUNCHER category in this package;
        // resolveActivity returns null if none matches, and the activityInfo access would then
        // throw.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name;
        // setup() runs the activity through create, start, resume and visible, so the layout is
        // inflated before it is printed.
        Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("Screen: " + name);
        print(screen.getWindow().getDecorView());
    }

    /**
     * Depth-first walk that skips hidden views with their whole subtree; TextViews, which include
     * buttons and edit boxes, print their text and any hint, and only groups are descended into.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + text.getClass().getSimpleName() + ": " + text.getText()
                    + (text.getHint() != null ? " [" + text.getHint() + "]" : ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
