/*
 * Drives the ASN inward flow through Robolectric against the stub server that AppTestBase starts.
 * Each test signs in, opens InwardASNActivity and waits for its supplier list, then picks a
 * supplier and date or types an ASN number and submits to the pending-bills list. From there bills
 * are checked and passed to SubmitChallanActivity, which is filled in, signed and submitted to
 * reach the Sr No list. The first test follows the whole path and then shows that the same ASN has
 * nothing pending. The second walks through the validation messages of each screen in the order
 * the screens check them. Server answers come back asynchronously, so every step that calls the
 * server is followed by a waitUntil or waitForStart that idles the main looper.
 */
package mellero.monish.materialinwardregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import com.fourmob.datetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** ASN inward entry, from the ASN screen through SubmitChallanActivity to the Sr No list. */
public class AsnEntryTest extends AppTestBase {

    /**
     * Signs in first, so later requests carry the login's session, and stores a printer setting
     * before the screen is created. The method returns once the supplier field has an adapter,
     * which is what lets a test open or search its dropdown. waitUntil gives up after about ten
     * seconds without failing, so a list that never loads shows up in a later assertion instead.
     */
    private InwardASNActivity openAsn() {
        signIn();
        data.addData("Printer", "Gate Printer");
        InwardASNActivity asn = Robolectric.buildActivity(InwardASNActivity.class).setup().get();
        final AutoCompleteTextView supplier = (AutoCompleteTextView) asn.findViewById(R.id.auto_supplier);
        waitUntil(() -> supplier.getAdapter() != null);
        return asn;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the field has no error, so tests can use assertNull directly as well as
     * comparing message text.
     */
    private static String error(View screen, int id) {
        CharSequence error = ((TextView) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Types the ASN number, submits and waits for the pending bills (or the empty dialog). */
    private static ListOfASNSupplierListActivity submitAsn(InwardASNActivity asn, String asnNo) {
        ((EditText) asn.findViewById(R.id.txt_Asno_lbl)).setText(asnNo);
        asn.findViewById(R.id.btn_Submit).performClick();
        ListOfASNSupplierListActivity list = waitForStart(asn, ListOfASNSupplierListActivity.class);
        // The bills load behind a progress dialog. This waits until the newest dialog is either
        // not a ProgressDialog or has been dismissed, which is also true when the "nothing
        // pending" alert replaces it.
        waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.my_recycler_view);
        // RecyclerView creates its row views only during layout, and Robolectric does not lay the
        // screen out by itself. Without this measure and layout pass, bill(list, i) would get null
        // children. The 480x800 area leaves room for every row these tests use.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * i is the child index among the laid-out rows. It matches the adapter position only while all
     * rows fit inside the 480x800 area.
     */
    private static View bill(ListOfASNSupplierListActivity list, int i) {
        return ((RecyclerView) list.findViewById(R.id.my_recycler_view)).getChildAt(i);
    }

    @Test
    public void asnSupplierBillsSignedAndSubmittedAreNoLongerPending() {
        InwardASNActivity asn = openAsn();
        AutoCompleteTextView supplier = (AutoCompleteTextView) asn.findViewById(R.id.auto_supplier);
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN on the field is enough for the screen to show its dropdown; the
        // next assertion checks that it is showing.
        supplier.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(supplier.isPopupShowing());
        supplier.setListSelection(0);
        supplier.performCompletion();
        assertEquals("Acme Castings", supplier.getText().toString());
        // Picks 15 June 2024 in the date picker, after both of Acme's pending bills.
        asn.findViewById(R.id.img_SelectDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) asn.getSupportFragmentManager().findFragmentByTag("datepicker")).onDayOfMonthSelected(2024, 5, 15);
        assertEquals("15/6/2024", text(asn.getWindow().getDecorView(), R.id.txt_DisplayDate));

        // The ASN number is left empty, so supplier and date alone select the bills. The count
        // text has two spaces between the number and "Bills".
        ListOfASNSupplierListActivity list = submitAsn(asn, "");
        assertEquals("2  Bills Found", text(list.getWindow().getDecorView(), R.id.textviewocunt));
        // Tapping a bill's body, not its checkbox, opens that bill's products; INV-1001 has two.
        bill(list, 0).findViewById(R.id.lytBill).performClick();
        ProductListActivity product = waitForStart(list, ProductListActivity.class);
        assertEquals("Bill No:-  INV-1001", text(product.getWindow().getDecorView(), R.id.txtLblChallanNo));
        assertEquals(2, ((RecyclerView) product.findViewById(R.id.cardRecyclerView)).getAdapter().getItemCount());

        bill(list, 0).findViewById(R.id.chkSelected).performClick();
        bill(list, 1).findViewById(R.id.chkSelected).performClick();
        list.findViewById(R.id.btnShow).performClick();
        SubmitChallanActivity submit = waitForStart(list, SubmitChallanActivity.class);
        View screen = submit.getWindow().getDecorView();
        // SubmitChallanActivity is filled from the selected bills: the date, the bill numbers
        // joined by commas, their count and the vehicle number.
        assertEquals("15/06/2024", text(screen, R.id.txt_DisplayDate));
        assertEquals("INV-1001,INV-1002", text(screen, R.id.Edt_Challan));
        assertEquals("2", text(screen, R.id.Edt_CountChallan));
        assertEquals("MH-12-AB-1234", text(screen, R.id.Edt_Vehicle));
        ((EditText) submit.findViewById(R.id.Edt_Driver)).setText("Suresh");
        ((EditText) submit.findViewById(R.id.Edt_Supervisor)).setText("Ravi Patil");
        sign(submit);
        assertEquals("SIGNATURE DONE", text(screen, R.id.btn_Signature));
        submit.findViewById(R.id.btn_Submit).performClick();

        SrNoListActivity srNos = waitForStart(submit, SrNoListActivity.class);
        ListView lv = (ListView) srNos.findViewById(R.id.list_records);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            rows.append(text(row, R.id.txt_SrNo)).append(' ').append(text(row, R.id.txt_BillNo)).append(' ')
                    .append(text(row, R.id.txt_Supplier)).append('\n');
        }
        // Each selected bill gets its own Sr No, numbered one after another in the order the bills
        // were listed.
        assertEquals("Sr No :- 3 Bill No :- INV-1001 Acme Castings\nSr No :- 4 Bill No :- INV-1002 Acme Castings\n", rows.toString());

        // Back leads to the ASN screen, where ASN 7001 has nothing pending any more.
        srNos.onBackPressed();
        asn = waitForStart(srNos, InwardASNActivity.class);
        // The same ASN now has no pending bills. The list screen still opens, hides Show and shows
        // an alert, and the alert's negative button returns to the ASN screen.
        list = submitAsn(asn, "7001");
        AlertDialog empty = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(empty.isShowing());
        assertEquals(View.GONE, list.findViewById(R.id.btnShow).getVisibility());
        empty.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InwardASNActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void asnSubmitNextAndSubmitChallanChecks() throws Exception {
        InwardASNActivity asn = openAsn();
        View screen = asn.getWindow().getDecorView();
        // The list returned for "ac" still has Acme first after "bh" is filtered, so running a
        // second search does not change the result already handed back for the first.
        assertEquals("Acme Castings", topMatchOfEarlierSearch(
                (ArrayAdapter<?>) ((AutoCompleteTextView) asn.findViewById(R.id.auto_supplier)).getAdapter(), "ac", "bh"));
        // With both fields empty, both errors are set in one click.
        asn.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Select Supplier", error(screen, R.id.auto_supplier));
        assertEquals("Enter Asn No", error(screen, R.id.txt_Asno_lbl));
        ((EditText) asn.findViewById(R.id.txt_Asno_lbl)).setText("0");
        asn.findViewById(R.id.btn_Submit).performClick();
        // Zero is rejected as not greater than 0, and an 11-digit number is rejected as invalid.
        assertEquals("Asn No Should be Greater than 0", error(screen, R.id.txt_Asno_lbl));
        ((EditText) asn.findViewById(R.id.txt_Asno_lbl)).setText("12345678901");
        asn.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Invalid Asn No", error(screen, R.id.txt_Asno_lbl));
        ((EditText) asn.findViewById(R.id.txt_Asno_lbl)).setText("");
        ((EditText) asn.findViewById(R.id.auto_supplier)).setText("Acme Castings");
        asn.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Invalid Supplier", error(screen, R.id.auto_supplier));
        assertNull(shadowOf(asn).peekNextStartedActivity());

        ((EditText) asn.findViewById(R.id.auto_supplier)).setText("");
        // With the supplier cleared, ASN 7001 alone finds its bills, because nothing has been
        // submitted yet in this test.
        ListOfASNSupplierListActivity list = submitAsn(asn, "7001");
        list.findViewById(R.id.btnShow).performClick();
        // Show with no bill checked only raises an alert and starts no screen.
        assertEquals("Please select atleast one challan !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(list).peekNextStartedActivity());

        bill(list, 1).findViewById(R.id.chkSelected).performClick();
        list.findViewById(R.id.btnShow).performClick();
        SubmitChallanActivity submit = waitForStart(list, SubmitChallanActivity.class);
        screen = submit.getWindow().getDecorView();
        ((EditText) submit.findViewById(R.id.Edt_Vehicle)).setText("");
        // SubmitChallanActivity checks the vehicle, then the driver, then the signature, stopping
        // at the first missing one. An empty supervisor field does not stop the signature prompt
        // from appearing.
        submit.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Please Vehicle No.", error(screen, R.id.Edt_Vehicle));
        ((EditText) submit.findViewById(R.id.Edt_Vehicle)).setText("MH-12-AB-1234");
        submit.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Enter Driver Name", error(screen, R.id.Edt_Driver));
        ((EditText) submit.findViewById(R.id.Edt_Driver)).setText("Suresh");
        submit.findViewById(R.id.btn_Submit).performClick();
        assertEquals("sign here, please", text(screen, R.id.btn_Signature));
        assertNull(shadowOf(submit).peekNextStartedActivity());
    }
}
