/*
 * Covers listing earlier inward entries by date range, searching them and reprinting a slip,
 * against the stub server. open signs in, stores a printer name and starts the date screen, and
 * pick sets a date through its date picker fragment. submit starts PreviousRecordsActivity and
 * waits for either a filled list or a hidden one. Rows are read by binding holders directly, and
 * the stub's print log shows what was sent to the printer.
 */
package mellero.monish.materialinwardregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Filterable;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mellero.monish.materialinwardregister.Model.ApiService;
import mellero.monish.materialinwardregister.Model.ResponseRecordInserted;
import mellero.monish.materialinwardregister.Model.SendBodyVechical;
import mellero.monish.materialinwardregister.Model.ViewRecords;
import mellero.monish.materialinwardregister.Presenter.BillNos;
import mellero.monish.materialinwardregister.util.RestAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Viewing earlier entries and re-printing a slip against the stub server. */
public class ViewEntriesTest extends AppTestBase {

    private ViewInWardEntriesActivity open() {
        signIn();
        // Gate Printer later shows up in the print log line and in the reprint toast.
        data.addData("Printer", "Gate Printer");
        ViewInWardEntriesActivity screen = Robolectric.buildActivity(ViewInWardEntriesActivity.class).setup().get();
        shadowOf(screen).getNextStartedActivity(); // the login's next screen
        return screen;
    }

    /** Taps a date icon and picks the day in the screen's date picker (month from 1). */
    private static void pick(ViewInWardEntriesActivity screen, int icon, int year, int month, int day) {
        screen.findViewById(icon).performClick();
        // Idling lets the click's fragment transaction commit, so the picker can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("datepicker"))
                .onDayOfMonthSelected(year, month - 1, day);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PreviousRecordsActivity submit(ViewInWardEntriesActivity screen) {
        screen.findViewById(R.id.btn_Submit).performClick();
        PreviousRecordsActivity list = waitForStart(screen, PreviousRecordsActivity.class);
        // Waits for either outcome: the recycler hidden, as it is when the range is empty, or its
        // adapter set.
        waitUntil(() -> list.findViewById(R.id.card_recycler_view).getVisibility() != View.VISIBLE
                || ((RecyclerView) list.findViewById(R.id.card_recycler_view)).getAdapter() != null);
        return list;
    }

    private static RecyclerView.Adapter rows(PreviousRecordsActivity list) {
        return ((RecyclerView) list.findViewById(R.id.card_recycler_view)).getAdapter();
    }

    /** Binds row i as the list shows it. */
    private static View row(PreviousRecordsActivity list, int i) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.card_recycler_view);
        // Binds a new holder of view type 0 at position i, so the row's text can be read without
        // layout.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void search(PreviousRecordsActivity list, String query) {
        ((SearchView) list.findViewById(R.id.seachview)).setQuery(query, false);
        // Idling delivers the filter result, and only then does the row count change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entryMadeTodayIsListedAndReprinted() {
        ViewInWardEntriesActivity screen = open();
        // Record an invoice the way the entry screen's Submit does.
        SendBodyVechical body = new SendBodyVechical();
        BillNos bill = new BillNos();
        bill.setBillNo("INV-77");
        bill.setDocType("");
        body.setBillNos(new ArrayList<>(Arrays.asList(bill)));
        body.setSupplierCode("S002");
        body.setVehicleNo("MH-15-XY-1111");
        body.setDriverName("Ganesh");
        final List<List<ResponseRecordInserted>> answer = new ArrayList<>();
        // Posts an entry straight to the API, with dev and the stored printer name; the reply is
        // collected into answer so that the test can wait for it.
        RestAdapter.getRestAdapter().create(ApiService.class).postMaterialInwardEntry("dev", "Gate Printer", body,
                new Callback<List<ResponseRecordInserted>>() {
                    public void success(List<ResponseRecordInserted> rows, Response response) {
                        answer.add(rows);
                    }

                    public void failure(RetrofitError error) {
                        throw error;
                    }
                });
        waitUntil(() -> !answer.isEmpty());

        // The screen's own dates pick up today's entry, which is the only row listed.
        PreviousRecordsActivity list = submit(screen);
        assertEquals(1, rows(list).getItemCount());
        View row = row(list, 0);
        assertEquals("Sr No :-3", text(row, R.id.txt_lbl_ChallanNo));
        assertEquals("Bill No :-INV-77", text(row, R.id.txt_header_ChallanNo));
        assertEquals("MH-15-XY-1111", text(row, R.id.txt_header_VehicleNo));
        assertEquals("Apex Polymers", text(row, R.id.txt_header_PartyName));
        assertEquals("Ganesh", text(row, R.id.txt_header_DriverName));
        assertEquals("Ravi Patil", text(row, R.id.txt_header_SupervisorName));
        // Only the out time's length of five characters is checked.
        assertEquals(5, text(row, R.id.txt_header_OutTime).length());

        // txt_entrytime is the reprint action; the wait needs both the print log line and the Slip
        // toast, because they arrive separately.
        row.findViewById(R.id.txt_entrytime).performClick();
        waitUntil(() -> !stub.getPrintLog().isEmpty() && ShadowToast.getLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("Slip"));
        assertEquals(1, stub.getPrintLog().size());
        // Exactly one slip was sent, addressed to the stored printer and naming Sr No 3; the log
        // line itself serves as the failure message.
        assertTrue(stub.getPrintLog().get(0), stub.getPrintLog().get(0).startsWith("INWARD SLIP [Gate Printer] Sr No 3 | "));
        assertEquals("Slip of Sr No 3 sent to Gate Printer.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedDayListsItsEntriesSearchFiltersAndDeletedOneCannotBeReprinted() throws Exception {
        ViewInWardEntriesActivity screen = open();
        // Both dates are set to 10 June 2024; equal from and to dates are accepted, and the date
        // is shown as day/month/year without zero padding.
        pick(screen, R.id.img_SelectDate, 2024, 6, 10);
        pick(screen, R.id.img_ToSelectDate, 2024, 6, 10);
        assertEquals("10/6/2024", ((TextView) screen.findViewById(R.id.txt_DisplayDate)).getText().toString());
        PreviousRecordsActivity list = submit(screen);
        assertEquals(2, rows(list).getItemCount());

        // The rows change only when the search's result is handed to the main thread.
        filterOnly(((Filterable) rows(list)).getFilter(), "crown");
        // The row count is unchanged, because the filter's result has not yet been delivered.
        assertEquals(2, rows(list).getItemCount());
        search(list, "crown");
        assertEquals(1, rows(list).getItemCount());
        TextView reprint = (TextView) row(list, 0).findViewById(R.id.txt_entrytime);
        // A deleted record's reprint action reads Deleted and is disabled.
        assertEquals("Deleted", reprint.getText().toString());
        assertFalse(reprint.isEnabled());

        search(list, "mh-12");
        // The lowercase query mh-12 finds the row with bill INV-0901.
        assertEquals("Bill No :-INV-0901", text(row(list, 0), R.id.txt_header_ChallanNo));
        search(list, "");
        // An empty query brings both rows back.
        assertEquals(2, rows(list).getItemCount());

        // A record whose date is not dd/MM/yy goes to the server as it stands.
        list.PrintClicked(new Gson().fromJson("{\"SrNo\":1,\"Date\":\"\"}", ViewRecords.class));
        String refusal = "The value of pdtDate is not a date (MM/dd/yyyy).";
        waitUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromDateAfterToDateIsRefusedWithToast() {
        ViewInWardEntriesActivity screen = open();
        // Only the to date is set, to 10 June 2024, so the from date left as it is lies after it;
        // Submit refuses with a toast and starts nothing.
        pick(screen, R.id.img_ToSelectDate, 2024, 6, 10);
        screen.findViewById(R.id.btn_Submit).performClick();
        assertEquals("To Date Should Be Grater Than From Date", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void emptyRangeShowsDialogBackToDates() {
        // With the screen's own dates nothing is listed, so the recycler is GONE and an
        // AlertDialog is shown.
        PreviousRecordsActivity list = submit(open());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, list.findViewById(R.id.card_recycler_view).getVisibility());
        // The negative button starts ViewInWardEntriesActivity and finishes the list; idling runs
        // the work the click posted.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewInWardEntriesActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
