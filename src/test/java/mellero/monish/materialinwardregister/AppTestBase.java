package mellero.monish.materialinwardregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.BooleanSupplier;

import mellero.monish.materialinwardregister.Model.DataHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.WebApiStub;

/**
 * Starts a fresh stub web API on a free loopback port before each test and points the app at it
 * the way the API settings screen does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected WebApiStub stub;
    protected DataHandler data;

    @Before
    public void startStub() throws Exception {
        stub = WebApiStub.start(0);
        data = new DataHandler(RuntimeEnvironment.getApplication());
        data.addData("IpAddress", "127.0.0.1:" + stub.getPort());
        data.addData("ApiName", "MaterialInward");
        data.addData("websrevicelink", "http://127.0.0.1:" + stub.getPort() + "/MaterialInward");
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    /** Idles the main looper until done holds, for at most about ten seconds. */
    protected static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until from starts another screen, checks it is screen and creates it. */
    protected static <T extends Activity> T waitForStart(final Activity from, Class<T> screen) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs in through the launcher screen with the given pair, as a user would. */
    protected LoginActivity typeLogin(String userCode, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_UserCode)).setText(userCode);
        ((EditText) login.findViewById(R.id.edt_Password)).setText(password);
        login.findViewById(R.id.btn_Login).performClick();
        return login;
    }

    /** Logs in with the seed's first user; the screen that login starts is taken off the queue. */
    protected void signIn() {
        LoginActivity login = typeLogin(USER, PASSWORD);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();
    }

    /** Opens the signature dialog, draws a stroke on the pad and saves it. */
    protected static void sign(Activity a) {
        a.findViewById(R.id.btn_Signature).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View pad = ((ViewGroup) dialog.findViewById(R.id.linearLayout)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 60, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 120, 80, 0));
        Button save = (Button) dialog.findViewById(R.id.getsign);
        assertTrue("signing enables Save", save.isEnabled());
        save.performClick();
        assertEquals("SIGNATURE DONE", ((Button) a.findViewById(R.id.btn_Signature)).getText().toString());
    }

    /**
     * Runs only the half of a search that a device runs on the filter's worker thread, and returns
     * its result list. Robolectric runs both halves at once on the main thread, so this is how a
     * test sees the state in between.
     */
    protected static Object filterOnly(Filter filter, String constraint) throws Exception {
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        Object results = performFiltering.invoke(filter, constraint);
        Field values = results.getClass().getField("values");
        values.setAccessible(true);
        return values.get(results);
    }

    /** Searches a dropdown's list for first and then second, and returns first's top match. */
    protected static String topMatchOfEarlierSearch(ArrayAdapter<?> suggestions, String first, String second) throws Exception {
        List<?> firstResult = (List<?>) filterOnly(suggestions.getFilter(), first);
        filterOnly(suggestions.getFilter(), second);
        return suggestions.getFilter().convertResultToString(firstResult.get(0)).toString();
    }

    static final String USER = "gate1";
    static final String PASSWORD = "gate@123";
}
