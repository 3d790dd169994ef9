/*
 * Exercises login, server setup, the main menu and session expiry against the stub server, driving
 * each screen by clicks and typed text. Each test then checks which activity was started next, the
 * latest toast, and the values stored under keys such as UserCode, IsFirstTime and websrevicelink.
 */
package mellero.monish.materialinwardregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import mellero.monish.materialinwardregister.Model.Constants;
import mellero.monish.materialinwardregister.app.CookiesSessionId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void rightPairOpensSettingsFirstAndMenuOnceSaved() {
        // Until IsFirstTime holds Saved, a correct login opens SettingActivity and finishes the
        // login screen.
        LoginActivity login = typeLogin(USER, PASSWORD);
        waitForStart(login, SettingActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(USER, data.getData("UserCode"));
        // The stored session id is the cookie's name=value pair, so it begins with the ASP.NET
        // cookie name.
        assertTrue(CookiesSessionId.S_sessionId.startsWith("ASP.NET_SessionId="));

        data.addData("IsFirstTime", "Saved");
        waitForStart(typeLogin(USER, PASSWORD), MenuActivity.class);
    }

    @Test
    public void wrongPairShowsServerMessageAndStays() {
        LoginActivity login = typeLogin(USER, "wrong");
        // The refusal text comes back from the server asynchronously, hence the wait before the
        // toast is read.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid User Code or Password.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // getData gives an empty string here, showing that a refused login stores no user code.
        assertEquals("", data.getData("UserCode"));
    }

    @Test
    public void emptyFieldGetsItsError() {
        // Validation runs before any request: with both boxes empty only the user code box gets an
        // error, and the password box is flagged only once a user code is present.
        LoginActivity login = typeLogin("", "");
        assertEquals("Enter User Code", ((EditText) login.findViewById(R.id.edt_UserCode)).getError().toString());
        login = typeLogin(USER, "");
        assertEquals("Enter Password", ((EditText) login.findViewById(R.id.edt_Password)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void withoutServerStartGoesToApiSettingsWhoseSaveReturnsToLogin() {
        // With the stored link emptied, the login screen sends the user straight to
        // ApiSettingActivity.
        data.addData("websrevicelink", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ApiSettingActivity settings = waitForStart(login, ApiSettingActivity.class);

        settings.findViewById(R.id.Img_ipaddress).performClick();
        ((EditText) settings.findViewById(R.id.edt_ipaddress)).setText("127.0.0.1:" + stub.getPort());
        ((EditText) settings.findViewById(R.id.edt_api_name)).setText("Gate");
        settings.findViewById(R.id.btnSave).performClick();
        String link = "http://127.0.0.1:" + stub.getPort() + "/Gate";
        // Save updates both the static BASE_URL that requests use and the stored link, then
        // returns to login.
        assertEquals(link, Constants.BASE_URL);
        assertEquals(link, data.getData("websrevicelink"));
        waitForStart(settings, LoginActivity.class);

        ApiSettingActivity again = Robolectric.buildActivity(ApiSettingActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.edt_api_name)).setText("Other");
        // Cancel finishes the screen without storing the typed name, so the link saved above is
        // kept.
        again.findViewById(R.id.btnCancel).performClick();
        assertTrue(again.isFinishing());
        assertEquals(link, data.getData("websrevicelink"));
    }

    @Test
    public void menuOpensEachScreenAndLogoutClearsTheLogin() {
        data.addData("IsFirstTime", "Saved");
        MenuActivity menu = waitForStart(typeLogin(USER, PASSWORD), MenuActivity.class);
        // buttons and screens are parallel arrays: each button's click should start the class at
        // the same index.
        int[] buttons = {R.id.btn_InwardEntry, R.id.btn_MasterInwardEntry, R.id.btn_ASNInwardEntry,
                R.id.btn_ViewEntries, R.id.btn_Vehicle, R.id.btn_EWayBill};
        Class<?>[] screens = {InwardEntryActivity.class, MasterInwardEntryActivity.class, InwardASNActivity.class,
                ViewInWardEntriesActivity.class, VechicalInActivity.class, EWayBillActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity consumes the intent it returns, so each loop pass sees only
            // the start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }

        menu.findViewById(R.id.img_Overflow).performClick();
        // The overflow icon opens a PopupWindow whose content's first child is the logout entry;
        // logging out empties UserCode and Password and returns to login.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(0).performClick();
        assertEquals("", data.getData("UserCode"));
        assertEquals("", data.getData("Password"));
        assertEquals(LoginActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        // With the session id emptied and requests pointed at the stored server, the print list
        // screen's call is answered as an invalid session, which sends the user back to login with
        // that toast.
        CookiesSessionId.S_sessionId = "";
        Constants.BASE_URL = data.getData("websrevicelink");
        PrintListActivity printers = Robolectric.buildActivity(PrintListActivity.class).setup().get();
        waitForStart(printers, LoginActivity.class);
        assertEquals("Invalid Session. Please try to login again.", ShadowToast.getTextOfLatestToast());
    }
}
