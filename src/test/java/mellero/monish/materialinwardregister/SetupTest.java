/*
 * Checks the settings screen's choice of site and accounting period, and the printer choice on the
 * print list and e-way bill screens, against the stub server. Spinners fill asynchronously, so
 * helpers wait for an adapter before selecting anything. They also idle the main looper so that
 * selection callbacks run before Save is clicked. Results are read back from the stored keys.
 */
package mellero.monish.materialinwardregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;

import java.net.ServerSocket;

import mellero.monish.materialinwardregister.Model.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SetupTest extends AppTestBase {

    /**
     * Blocks until the spinner's adapter is set, meaning its list has arrived, and returns the
     * spinner.
     */
    private static Spinner loaded(Activity screen, int spinnerId) {
        Spinner spinner = (Spinner) screen.findViewById(spinnerId);
        waitUntil(() -> spinner.getAdapter() != null);
        return spinner;
    }

    private SettingActivity settings() {
        signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        loaded(settings, R.id.SPn_Accounting);
        return settings;
    }

    @Test
    public void siteAndPeriodAreSavedAndShownNextTime() {
        SettingActivity settings = settings();
        Spinner sites = (Spinner) settings.findViewById(R.id.SPn_SiteCode);
        Spinner periods = (Spinner) settings.findViewById(R.id.SPn_Accounting);
        // Choosing the second site reloads the periods; the wait holds until the first period has
        // PKId 201, so the period chosen below comes from the reloaded list.
        sites.setSelection(1);
        waitUntil(() -> periods.getCount() > 0 && periods.getItemAtPosition(0).toString() != null
                && ((mellero.monish.materialinwardregister.Model.AccountingResponse) periods.getItemAtPosition(0)).getPKId() == 201);
        periods.setSelection(1);
        // Idling runs the posted selection callbacks, so the activity has recorded the chosen
        // period before Save is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        settings.findViewById(R.id.btnSave).performClick();
        waitForStart(settings, PrintListActivity.class);
        assertEquals("Saved", data.getData("IsFirstTime"));
        assertEquals("NSK", data.getData("SiteCOde"));
        assertEquals("C02", data.getData("COCOde"));
        // Row 1 of the reloaded list is stored as period 202, alongside the site and company
        // codes.
        assertEquals("202", data.getData("AccountPeriod"));

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A fresh SettingActivity shows the saved site by its name after the SiteCode :- prefix.
        assertEquals("SiteCode :-Nashik Works", ((android.widget.TextView) again.findViewById(R.id.SiteCode)).getText().toString());
    }

    @Test
    public void periodOfAnotherSiteIsRefusedAndNothingStored() {
        SettingActivity settings = settings();
        // A period left over from another site's list, as a stale choice would send.
        settings.IntAccPKId = 201;
        settings.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // Setting IntAccPKId directly bypasses the spinner; only that some refusal text appears is
        // asserted, not its wording.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        assertNull(shadowOf(settings).getNextStartedActivity());
        // A refused save leaves IsFirstTime and SiteCOde empty, and no next screen is started.
        assertEquals("", data.getData("IsFirstTime"));
        assertEquals("", data.getData("SiteCOde"));
    }

    /**
     * Shared by both printer screens: picks row 1, idles so the selection is recorded, saves, and
     * expects Stores Printer to be stored before the menu opens.
     */
    private void printerIsStored(Activity screen, int spinnerId) {
        loaded(screen, spinnerId).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("Stores Printer", data.getData("Printer"));
        waitForStart(screen, MenuActivity.class);
    }

    @Test
    public void printerListSavesTheChosenPrinter() {
        signIn();
        printerIsStored(Robolectric.buildActivity(PrintListActivity.class).setup().get(), R.id.Spn_Printer);
    }

    @Test
    public void eWayBillSavesTheChosenPrinter() {
        signIn();
        printerIsStored(Robolectric.buildActivity(EWayBillActivity.class).setup().get(), R.id.Spn_Company);
    }

    @Test
    public void printerListFromAServerThatCannotBeReachedSaysSo() throws Exception {
        signIn();
        // Port 0 gets a free port, and closing the socket releases it, so the base URL points at a
        // port nothing listens on and the connection is refused.
        try (ServerSocket freed = new ServerSocket(0)) {
            Constants.BASE_URL = "http://127.0.0.1:" + freed.getLocalPort() + "/MaterialInward";
        }
        PrintListActivity printers = Robolectric.buildActivity(PrintListActivity.class).setup().get();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        // On that failure a toast appears and the printer spinner never gets an adapter.
        assertNull(((Spinner) printers.findViewById(R.id.Spn_Printer)).getAdapter());
    }
}
