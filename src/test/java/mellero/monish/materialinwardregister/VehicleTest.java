/*
 * Drives the vehicle gate screens: the in/out list, the add screen with its one-character number
 * boxes and transporter picker, the confirm dialog, and the search filters. Helpers sign in and
 * open the list, bind RecyclerView rows by hand so their text can be read, and type into the boxes
 * one character at a time. Tests then check the composed number, the status changes made by the
 * server, and each refusal. The last test starts its own HttpServer so that it can answer with an
 * HTML error page.
 */
package mellero.monish.materialinwardregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import mellero.monish.materialinwardregister.Model.Constants;
import mellero.monish.materialinwardregister.Model.GetVehicleMasterList;
import mellero.monish.materialinwardregister.Presenter.VechicalInAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Vehicles in and out against the stub server. */
public class VehicleTest extends AppTestBase {

    /**
     * Ten boxes in order for numbers like MH15XY1111, composed as MH-15-XY-1111: two letters, two
     * digits, two letters, then four digits.
     */
    private static final int[] TEN = {R.id.edit_M, R.id.edt_H, R.id.edt_first_number, R.id.edt_sec_number,
            R.id.edt_Second_Alfa, R.id.edt_Second_Beta, R.id.edt_Second_firstnumber, R.id.edt_Second_secnumber,
            R.id.edt_Second_thirdnumber, R.id.edt_Second_fournumber};
    /**
     * Seven boxes for the other layout, three letters then four digits, so GJB7777 is composed as
     * GJB-7777.
     */
    private static final int[] SEVEN = {R.id.edit_new_digitsoneM, R.id.edit_new_digitsoneH, R.id.edit_new_digitsoneMH,
            R.id.edit_new_digitsone, R.id.edit_new_digitsTwo, R.id.edit_new_digitsthree, R.id.edit_new_digitsfour};

    private VechicalInActivity openList() {
        signIn();
        VechicalInActivity list = Robolectric.buildActivity(VechicalInActivity.class).setup().get();
        // Consuming the pending intent means later getNextStartedActivity checks see only starts
        // made after the list opened.
        shadowOf(list).getNextStartedActivity(); // the login's next screen
        // The adapter is set only once the vehicle list has arrived, so rows are never read from
        // an empty screen.
        waitUntil(() -> adapter(list) != null);
        return list;
    }

    private static VechicalInAdapter adapter(VechicalInActivity list) {
        return (VechicalInAdapter) ((RecyclerView) list.findViewById(R.id.my_recycler_view1)).getAdapter();
    }

    /** Binds the row of the vehicle as the list shows it. */
    private static View row(VechicalInActivity list, String vehicleNo) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.my_recycler_view1);
        List<GetVehicleMasterList> shown = adapter(list).getGetVehicleMasterListist();
        // Looks the number up in the adapter's own list and binds a new holder at that position,
        // which gives the row's views without relying on layout; an unlisted number fails the
        // test.
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getVehicleNo().equals(vehicleNo)) {
                RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
                rv.getAdapter().bindViewHolder(holder, i);
                return holder.itemView;
            }
        }
        throw new AssertionError(vehicleNo + " is not listed");
    }

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.txt_status)).getText().toString();
    }

    private AddVechicalActivity openAdd() {
        VechicalInActivity list = openList();
        list.findViewById(R.id.fab).performClick();
        AddVechicalActivity add = waitForStart(list, AddVechicalActivity.class);
        // The add screen counts as ready once the transporter list has loaded into the field's
        // adapter.
        waitUntil(() -> ((AutoCompleteTextView) add.findViewById(R.id.spn_Transportmode)).getAdapter() != null);
        return add;
    }

    /** Types one character per box, as the user does, the boxes moving on by themselves. */
    private static void type(AddVechicalActivity add, int[] boxes, String chars) {
        // chars may be no longer than boxes; each character goes into the box at the same index.
        for (int i = 0; i < chars.length(); i++) {
            ((EditText) add.findViewById(boxes[i])).setText(chars.substring(i, i + 1));
        }
    }

    /** Opens the transporter list with a touch and picks the given row. */
    private static AutoCompleteTextView pickTransporter(AddVechicalActivity add, int row) {
        AutoCompleteTextView transporter = (AutoCompleteTextView) add.findViewById(R.id.spn_Transportmode);
        // A touch down is what opens the full list; idling lets the popup show before a row is
        // selected.
        transporter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(transporter.isPopupShowing());
        transporter.setListSelection(row);
        // performCompletion puts the selected row's text into the field, as a tap on that row
        // would.
        transporter.performCompletion();
        return transporter;
    }

    private static String composed(AddVechicalActivity add) {
        // auto_Vehicle holds the number composed from the boxes, or an error text when the boxes
        // do not form a full number.
        return ((EditText) add.findViewById(R.id.auto_Vehicle)).getText().toString();
    }

    @Test
    public void addedVehicleIsListedInAndTappingTakesItOut() {
        AddVechicalActivity add = openAdd();
        // A touch opens the whole list; pick its second row.
        AutoCompleteTextView transporter = pickTransporter(add, 1);
        assertEquals("Deccan Logistics", transporter.getText().toString());
        type(add, TEN, "MH15XY1111");
        // The ten characters are split into groups joined by dashes.
        assertEquals("MH-15-XY-1111", composed(add));

        add.findViewById(R.id.btn_Submit).performClick();
        // Submit opens a confirm dialog that names the number; btn_video confirms it, which sends
        // the entry, finishes the add screen and opens a new list.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("VEHICLE NO : MH-15-XY-1111", ((TextView) confirm.findViewById(R.id.tv_quit_learning)).getText().toString());
        confirm.findViewById(R.id.btn_video).performClick();
        VechicalInActivity list = waitForStart(add, VechicalInActivity.class);
        assertTrue(add.isFinishing());
        waitUntil(() -> adapter(list) != null);
        View row = row(list, "MH-15-XY-1111");
        assertEquals("Transporter :-Deccan Logistics", ((TextView) row.findViewById(R.id.artist)).getText().toString());
        assertEquals("Current Status :- Vehicle  IN", status(row));

        // Tapping txt_open on a vehicle that is IN takes it out and restarts the list, so the
        // reloaded list shows OUT.
        row.findViewById(R.id.txt_open).performClick();
        VechicalInActivity reloaded = waitForStart(list, VechicalInActivity.class);
        assertTrue(list.isFinishing());
        waitUntil(() -> adapter(reloaded) != null);
        row = row(reloaded, "MH-15-XY-1111");
        assertEquals("Current Status :- Vehicle  OUT", status(row));

        // Tapping an OUT vehicle only shows an alert and starts no screen.
        row.findViewById(R.id.txt_open).performClick();
        AlertDialog out = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(out.isShowing());
        assertEquals("Sorry This Vehicle Was Already Out !",
                ((TextView) out.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertNull(shadowOf(reloaded).getNextStartedActivity());
    }

    @Test
    public void numberChecks() {
        AddVechicalActivity add = openAdd();
        // With every box empty, Submit refuses at once with a toast.
        add.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Enter Vehicle No.", ShadowToast.getTextOfLatestToast());

        // A box left empty: 12 characters instead of 13.
        type(add, TEN, "MH1");
        ((EditText) add.findViewById(R.id.edt_Second_Alfa)).setText("X");
        // The box skipped is edt_sec_number, the fourth; all the others are filled, so only the
        // length is wrong.
        type(add, new int[] {R.id.edt_Second_Beta, R.id.edt_Second_firstnumber, R.id.edt_Second_secnumber,
                R.id.edt_Second_thirdnumber, R.id.edt_Second_fournumber}, "Y1111");
        assertEquals("Invalid Vehicle Number! Please check", composed(add));
        add.findViewById(R.id.btn_Submit).performClick();
        // The toast text ends with a space that the composed field's text does not have.
        assertEquals("Invalid Vehicle Number! Please check ", ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the earlier ProgressDialog, which shows that Submit opened no
        // confirm dialog.
        assertTrue("no confirm dialog", ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // The 7-box layout takes over and empties the 10-box one.
        type(add, SEVEN, "GJB7777");
        // Filling the seven-box layout also empties the first box of the ten-box layout.
        assertEquals("GJB-7777", composed(add));
        assertEquals("", ((EditText) add.findViewById(R.id.edit_M)).getText().toString());
        // A transporter typed, or edited after the pick, is not one from the list.
        ((EditText) add.findViewById(R.id.spn_Transportmode)).setText("Deccan");
        add.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Select Transporter", ShadowToast.getTextOfLatestToast());
        assertTrue("no confirm dialog", ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // Appending to a picked name makes the field differ from the pick, and Submit refuses it
        // the same way.
        pickTransporter(add, 0).append(" Ltd");
        add.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Select Transporter", ShadowToast.getTextOfLatestToast());
        assertTrue("no confirm dialog", ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // Only an untouched pick, together with a valid number, reaches the confirm dialog.
        pickTransporter(add, 0);
        add.findViewById(R.id.btn_Submit).performClick();
        assertEquals("VEHICLE NO : GJB-7777",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_quit_learning)).getText().toString());
    }

    @Test
    public void vehicleAlreadyInIsRefusedWithServerMessage() {
        AddVechicalActivity add = openAdd();
        // MH12AB1234 is taken as already in, so confirming it brings an AlertDialog with the
        // server's message, and the add screen stays open.
        pickTransporter(add, 0);
        type(add, TEN, "MH12AB1234");
        add.findViewById(R.id.btn_Submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_video).performClick();
        // The refusal arrives asynchronously after the confirm click, so the test waits until an
        // AlertDialog is the latest dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("Vehicle MH-12-AB-1234 is already in.",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void searchesShowOnlyTheirOwnResultsOnceDone() throws Exception {
        VechicalInActivity list = openList();
        int all = adapter(list).getItemCount();
        // The rows change only when the search's result is handed to the main thread.
        filterOnly(adapter(list).getFilter(), "gja");
        // The row count is unchanged even though the filter has run.
        assertEquals(all, adapter(list).getItemCount());
        ((SearchView) list.findViewById(R.id.seachview)).setQuery("gja", false);
        // Idling delivers the search result, which leaves only the single vehicle matching gja.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter(list).getItemCount());

        list.findViewById(R.id.fab).performClick();
        AddVechicalActivity add = waitForStart(list, AddVechicalActivity.class);
        waitUntil(() -> ((AutoCompleteTextView) add.findViewById(R.id.spn_Transportmode)).getAdapter() != null);
        ArrayAdapter<?> transporters = (ArrayAdapter<?>) ((AutoCompleteTextView) add.findViewById(R.id.spn_Transportmode)).getAdapter();
        // Of the two queries sh and de, the expected match, Sharma Roadways, belongs to the
        // earlier one.
        assertEquals("Sharma Roadways", topMatchOfEarlierSearch(transporters, "sh", "de"));
    }

    @Test
    public void transporterListAnsweredWithAPageThatIsNotJsonIsReported() throws Exception {
        signIn();
        // Binding port 0 lets the system pick a free port; the handler answers every path with
        // status 502 and an HTML body.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", ex -> {
            byte[] page = "<html><body>Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html");
            // The exact body length is given, so the response is sent with a fixed length.
            ex.sendResponseHeaders(502, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        gateway.start();
        try {
            Constants.BASE_URL = "http://127.0.0.1:" + gateway.getAddress().getPort() + "/MaterialInward";
            AddVechicalActivity add = Robolectric.buildActivity(AddVechicalActivity.class).setup().get();
            waitUntil(() -> ShadowToast.getLatestToast() != null);
            // The user sees the reply's status line, and no transporter adapter is set.
            assertEquals("502 Bad Gateway", ShadowToast.getTextOfLatestToast());
            assertNull(((AutoCompleteTextView) add.findViewById(R.id.spn_Transportmode)).getAdapter());
        } finally {
            // Stopped in finally so that a failing assert does not leave the server bound; a delay
            // of 0 stops it at once.
            gateway.stop(0);
        }
    }
}
