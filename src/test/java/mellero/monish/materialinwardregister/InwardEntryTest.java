/*
 * Tests InwardEntryActivity and MasterInwardEntryActivity against the stub server. A test signs
 * in, opens a screen, picks a supplier through the field's search icon and adds invoice or challan
 * rows; each accepted row waits for a server check behind a progress dialog. Once rows are signed
 * and submitted, the test reads the Sr No list that the screen starts. Other tests cover the add
 * and submit checks, and the case where a bill is still pending on an ASN, which sends the user to
 * the ASN screen instead.
 */
package mellero.monish.materialinwardregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Material inward entry and master inward entry against the stub server. */
public class InwardEntryTest extends AppTestBase {

    /**
     * signIn removes only the first screen the login starts, so the application's whole queue of
     * started screens is cleared here. After that, later getNextStartedActivity calls see only
     * what the opened screen starts. Idling afterwards runs the work the screen posted while it
     * was being created.
     */
    private <T extends Activity> T open(Class<T> screen) {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        data.addData("Printer", "Gate Printer");
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A press and release at the same point, 50 ms apart, so the view treats it as a tap at that
     * spot.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Types the prefix, taps the field's right-hand search icon and picks the first match. */
    private static void pickSupplier(Activity a, String prefix) {
        final AutoCompleteTextView supplier = (AutoCompleteTextView) a.findViewById(R.id.autoSupplier);
        supplier.setText(prefix);
        // Tapping 4 px inside the right edge, at half the field's height, hits the search icon on
        // the right-hand side rather than the text area.
        tap(supplier, supplier.getWidth() - 4, supplier.getHeight() / 2f);
        waitUntil(() -> supplier.getAdapter() != null && supplier.isPopupShowing());
        assertTrue("suppliers loaded", supplier.isPopupShowing());
        supplier.setListSelection(0);
        supplier.performCompletion();
    }

    /** Opens the signature dialog and leaves it with Back, unsigned. */
    private static void leaveSignatureWithBack(Activity a) {
        a.findViewById(R.id.btn_Signature).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back closes the signature dialog without saving; the assertion checks that it really
        // closed.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void add(Activity a, String invoice, String challan, String vehicle) {
        ((EditText) a.findViewById(R.id.edt_billno)).setText(invoice);
        ((EditText) a.findViewById(R.id.edt_deliveryno)).setText(challan);
        // After the first accepted row the vehicle field is disabled, as addAndSubmitChecks shows.
        // Later calls pass "" for the vehicle, and every row keeps the first row's number.
        if (a.findViewById(R.id.Edt_Vehicle).isEnabled()) {
            ((EditText) a.findViewById(R.id.Edt_Vehicle)).setText(vehicle);
        }
        a.findViewById(R.id.btn_Add).performClick();
        // An accepted row asks the SRM check behind a progress dialog: wait for its answer.
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The list has no adapter until a row is added, so a missing adapter counts as 0 rows.
     */
    private static int rows(Activity a) {
        RecyclerView.Adapter adapter = ((RecyclerView) a.findViewById(R.id.rv)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Submits, waits for the Sr No list and returns the texts of its rows. */
    private static String submitAndListRows(Activity a, SrNoListActivity[] out) {
        a.findViewById(R.id.btn_Submit).performClick();
        SrNoListActivity list = waitForStart(a, SrNoListActivity.class);
        out[0] = list;
        ListView lv = (ListView) list.findViewById(R.id.list_records);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            sb.append(((TextView) row.findViewById(R.id.txt_SrNo)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.txt_BillNo)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.txt_Vehicle)).getText()).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void inwardEntryFromSupplierSearchToSrNoList() {
        InwardEntryActivity entry = open(InwardEntryActivity.class);
        pickSupplier(entry, "ap");
        assertEquals("Apex Polymers", ((AutoCompleteTextView) entry.findViewById(R.id.autoSupplier)).getText().toString());
        assertEquals("4 Station Road, Nashik", ((EditText) entry.findViewById(R.id.txt_Address)).getText().toString());
        // A row needs either an invoice or a challan. Only the first row sets the vehicle, and a
        // challan-only row is listed under Bill No.
        add(entry, "INV-7", "", "MH-15-XY-1111");
        add(entry, "INV-8", "", "");
        add(entry, "", "DC-9", "");
        assertEquals(3, rows(entry));
        // Leaving the signature dialog unsigned first shows that this does not stop a later sign
        // from succeeding.
        leaveSignatureWithBack(entry);
        sign(entry);
        SrNoListActivity[] list = new SrNoListActivity[1];
        assertEquals("Sr No :- 3 Bill No :- INV-7 Vehicle No :- MH-15-XY-1111\n"
                + "Sr No :- 4 Bill No :- INV-8 Vehicle No :- MH-15-XY-1111\n"
                + "Sr No :- 5 Bill No :- DC-9 Vehicle No :- MH-15-XY-1111\n", submitAndListRows(entry, list));
        // Submitting finishes the entry screen, and Back on the Sr No list starts
        // InwardEntryActivity again.
        assertTrue(entry.isFinishing());
        list[0].onBackPressed();
        assertEquals(InwardEntryActivity.class.getName(),
                shadowOf(list[0]).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void masterInwardEntryFromSupplierSearchToSrNoList() {
        MasterInwardEntryActivity entry = open(MasterInwardEntryActivity.class);
        pickSupplier(entry, "bh");
        assertEquals("88 Market Yard, Pune", ((EditText) entry.findViewById(R.id.txt_Address)).getText().toString());
        add(entry, "B-1", "", "MH-12-ZZ-9");
        add(entry, "", "B-2", "");
        leaveSignatureWithBack(entry);
        sign(entry);
        SrNoListActivity[] list = new SrNoListActivity[1];
        assertEquals("Sr No :- 3 Bill No :- B-1 Vehicle No :- MH-12-ZZ-9\n"
                + "Sr No :- 4 Bill No :- B-2 Vehicle No :- MH-12-ZZ-9\n", submitAndListRows(entry, list));
        // SrNoListActivity sends every "E" entry back to InwardEntryActivity.
        list[0].onBackPressed();
        assertEquals(InwardEntryActivity.class.getName(),
                shadowOf(list[0]).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addAndSubmitChecks() throws Exception {
        InwardEntryActivity entry = open(InwardEntryActivity.class);
        AutoCompleteTextView supplier = (AutoCompleteTextView) entry.findViewById(R.id.autoSupplier);
        EditText billNo = (EditText) entry.findViewById(R.id.edt_billno);
        EditText vehicle = (EditText) entry.findViewById(R.id.Edt_Vehicle);

        // Adding before any supplier is chosen sets the error on the supplier field.
        add(entry, "INV-7", "", "MH-15-XY-1111");
        assertEquals("Select Supplier.", supplier.getError().toString());

        // Typing "a" and tapping the icon loads the dropdown adapter that the earlier-search check
        // below needs.
        supplier.setText("a");
        tap(supplier, supplier.getWidth() - 4, supplier.getHeight() / 2f);
        waitUntil(() -> supplier.getAdapter() != null && supplier.isPopupShowing());
        assertEquals("Acme Castings", topMatchOfEarlierSearch((ArrayAdapter<?>) supplier.getAdapter(), "ac", "ap"));

        pickSupplier(entry, "cr");
        // An empty invoice is flagged first, then an empty vehicle once an invoice is given.
        add(entry, "", "", "MH-15-XY-1111");
        assertEquals("Enter Invoice No.", billNo.getError().toString());
        add(entry, "INV-7", "", "");
        assertEquals("Enter Vehicle No.", vehicle.getError().toString());

        // Giving both an invoice and a challan raises a warning. After OK no row has been added,
        // yet the vehicle field is already disabled.
        add(entry, "INV-7", "DC-7", "MH-15-XY-1111");
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertEquals("Please Enter Either Invoice No Or Delivery Challan No.", shadowOf(warning).getMessage().toString());
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(0, rows(entry));
        assertFalse("supplier and vehicle are locked", vehicle.isEnabled());

        // The second identical invoice is rejected. The same number entered as a challan is also
        // rejected as a duplicate, so only one row remains.
        add(entry, "INV-7", "", "");
        add(entry, "INV-7", "", "");
        assertEquals("Bill No already Exist", billNo.getError().toString());
        add(entry, "", "INV-7", "");
        assertEquals("Delivery Challan No already Exist",
                ((EditText) entry.findViewById(R.id.edt_deliveryno)).getError().toString());
        assertEquals(1, rows(entry));

        // Submitting without a signature only changes the signature button's text and starts no
        // screen.
        entry.findViewById(R.id.btn_Submit).performClick();
        assertEquals("sign here, please", ((Button) entry.findViewById(R.id.btn_Signature)).getText().toString());
        assertNull(shadowOf(entry).peekNextStartedActivity());
    }

    @Test
    public void pendingAsnBillOpensDialogLeadingToAsnEntry() {
        // An invoice on the entry screen, a delivery challan on the master screen.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(InwardEntryActivity.class, MasterInwardEntryActivity.class)) {
            // A bill that is still pending on an ASN (an invoice for Acme on the entry screen, a
            // challan for the "bh" supplier on the master screen) hides Add and Submit and shows a
            // "Sorry" dialog. The dialog's button starts the ASN screen and finishes the entry
            // screen.
            Activity entry = open(screen);
            boolean master = screen == MasterInwardEntryActivity.class;
            pickSupplier(entry, master ? "bh" : "ac");
            add(entry, master ? "" : "INV-1001", master ? "DC-501" : "", "MH-12-AB-1234");
            assertEquals(View.INVISIBLE, entry.findViewById(R.id.btn_Add).getVisibility());
            assertEquals(View.INVISIBLE, entry.findViewById(R.id.btn_Submit).getVisibility());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Sorry", ((TextView) dialog.findViewById(R.id.txt_header)).getText().toString());
            dialog.findViewById(R.id.btn_dialog).performClick();
            assertEquals(InwardASNActivity.class.getName(),
                    shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
            assertTrue(entry.isFinishing());
        }
    }
}
