/*
 * Shows the inward records for a date range passed in the launching intent, fetched from the
 * server and filtered live by the search box, and lets each row ask the server to print that
 * record. onCreate reads the FromDate and ToDate extras and the saved "Printer" value, then calls
 * GetMaterialOutwardView if the device is online. That request's callback builds a PreviousAdapter
 * with this activity as its listener, so a print tap on a row comes back to PrintClicked.
 * PrintClicked stores the row's date and serial number in fields that InvoicePrint then sends with
 * the printer name, so those fields must be set before InvoicePrint runs. Both requests show a
 * non-cancelable progress dialog and treat server errors alike: "No Records Found!" opens
 * EmptyRecords, and an invalid session returns to LoginActivity.
 */
package mellero.monish.materialinwardregister;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mellero.monish.materialinwardregister.Model.ApiService;
import mellero.monish.materialinwardregister.Model.ConnectionDetector;
import mellero.monish.materialinwardregister.Model.ConnectionStringResponse;
import mellero.monish.materialinwardregister.Model.DataHandler;
import mellero.monish.materialinwardregister.Model.ErrorResponse;
import mellero.monish.materialinwardregister.Model.RecyclerTouchListener;
import mellero.monish.materialinwardregister.Model.ViewRecords;
import mellero.monish.materialinwardregister.Presenter.PreviousAdapter;
import mellero.monish.materialinwardregister.util.RestAdapter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PreviousRecordsActivity extends BaseActivity implements PreviousAdapter.OnItemClickedListner {
    private DataHandler datHandler;
    ProgressDialog myProgressDialog;
    private ConnectionDetector connectionDetector;
    private RecyclerView mRecyclerView;
    private PreviousAdapter mAdapter;
    private ArrayList<ViewRecords> mArrayList;
    SearchView searchView;
    /**
     * The date fields stay empty strings when the intent has no extras, and the list request is
     * then sent with those empty values.
     */
    String lStrFromDate="",lStrToDate="",lStrDDate="",lStrErrorStatus="",lStrPrinterName="";
     /**
      * Set from the tapped row by PrintClicked and read by InvoicePrint.
      */
     int IntSerialNo=0;
    /**
     * Holds the last list the server returned; it is replaced on each successful load.
     */
    private List<ViewRecords> responseList;
    /**
     * Refreshed from the adapter on every tap, so the tapped position is looked up in the
     * adapter's rows rather than in responseList.
     */
    private List<ViewRecords> FilterresponseList;

    LinearLayout lyt_empty;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_records);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setHeader("View History/ इतिहास देखे", true, true);
        searchView=(SearchView)findViewById(R.id.seachview);
        datHandler=new DataHandler(getApplicationContext());
        connectionDetector=new ConnectionDetector(getApplicationContext());
        // Reads the printer text that PrintListActivity saves under the same "Printer" key; it is
        // sent with every print request from this screen.
        lStrPrinterName=datHandler.getData("Printer");
        responseList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Without extras, both dates keep their empty-string defaults.
        if(getIntent().getExtras()!=null)
        {
            lStrToDate=getIntent().getExtras().getString("ToDate");
            lStrFromDate=getIntent().getExtras().getString("FromDate");
        }
        // Offline, no request is made, so mAdapter stays null and the list stays empty until the
        // screen is opened again.
        if(connectionDetector.isConnectingToInternet()) {
            GetMaterialOutwardView();
        }else{
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // mAdapter is null until the first successful load, so typing before then filters
                // nothing.
                if(mAdapter!=null)
                    mAdapter.getFilter().filter(newText);
                return true;
            }
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already runs on every text change.
                return false;
            }
        });
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Takes the list from the adapter at tap time so the position matches the rows the
                // adapter holds.
                FilterresponseList=mAdapter.getitemmsQty();

                ViewRecords item = FilterresponseList.get(position);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }
    /**
     * Shows a blocking dialog, then sends the from and to dates; on success responseList is
     * replaced and a new adapter is attached. For example, 12 records give the toast "12
     * Invoice/Challan Found". A null body counts as 0 and leaves any earlier adapter in place.
     */
    public void GetMaterialOutwardView() {
        myProgressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        myProgressDialog.setIndeterminate(true);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setMessage("Loading...");
        myProgressDialog.show();
        ApiService apiService =
                RestAdapter.getRestAdapter().create(ApiService.class);
        apiService.GetMaterialINtwardView(lStrFromDate,lStrToDate, new Callback<List<ViewRecords>>() {
            @Override
            public void success(List<ViewRecords> materialInwardListResponse, Response response) {
                responseList = materialInwardListResponse;
                int CountValue = responseList != null ? responseList.size() : 0;
                Toast.makeText(getApplicationContext(), CountValue+"  Invoice/Challan Found", Toast.LENGTH_SHORT).show();
                if (responseList != null) {
                    // Passing this activity as the listener is what routes the row print action to
                    // PrintClicked.
                    mAdapter = new PreviousAdapter((ArrayList<ViewRecords>) responseList, PreviousRecordsActivity.this);
                    mRecyclerView.setAdapter(mAdapter);
                }
                // The dialog is dismissed whether or not a list came back.
                myProgressDialog.dismiss();
            }
            @Override
            public void failure(RetrofitError error) {
                // With no usable error body this is null; the error's own message is shown.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                // A parsed error body with a message is toasted; two exact messages, compared
                // ignoring case, also change the screen.
                if (errorResponse != null) {
                    myProgressDialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String errorMessage = errorResponse.getMessage();
                        if(errorMessage.equalsIgnoreCase("No Records Found!"))
                        {
                            // The list is hidden and the empty-records dialog offers a way back to
                            // choose new dates.
                            mRecyclerView.setVisibility(View.GONE);
                            EmptyRecords();
                        }
                        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                        if (errorMessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                            // An invalid session opens LoginActivity and finishes this one, so
                            // Back does not return to this screen.
                            Intent nextPage_intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(nextPage_intent);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Also covers the branch with no parsed error body, where the dialog was not
                // dismissed above.
                myProgressDialog.dismiss();
            }
        });
    }
    /**
     * Builds a non-cancelable dialog whose only button opens ViewInWardEntriesActivity and
     * finishes this activity. Because Back and outside taps cannot close it, leaving means going
     * to that screen.
     */
    public void EmptyRecords() {
            AlertDialog.Builder builder = new AlertDialog.Builder(PreviousRecordsActivity.this);
            builder.setTitle("Oops No Records Found !\n" + "ओह रिकॉर्ड्स नहीं मिले !");
            builder.setIcon(R.drawable.smile);
            builder.setMessage("Please Select Different Dates "+"\n"+ "कृपया अलग दिनांक चुनें")
                    .setCancelable(false)
                    .setNegativeButton("Try again/ पुनः प्रयास करें", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            Intent loacalIntent = new Intent(getApplicationContext(), ViewInWardEntriesActivity.class);
                            startActivity(loacalIntent);
                            finish();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
    }
    @Override
    public void PrintClicked(ViewRecords itemMiS) {
                // The date is converted from dd/MM/yy to MM/dd/yyyy before sending. For example,
                // "05/03/24" becomes "03/05/2024". A date in another form is sent as it stands.
                lStrDDate = itemMiS.getDate();
                // The serial number is kept in a field so that InvoicePrint can send it with the
                // converted date.
                IntSerialNo = itemMiS.getSrNo();
                SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yy");
                Date date = null;
                SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy");
                try {
                    date = inputFormat.parse(lStrDDate);
                    lStrDDate = outputFormat.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The print request is only made when online; otherwise only a toast is shown.
                if (connectionDetector.isConnectingToInternet()) {
                    InvoicePrint();
                } else {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
                }

    }
    /**
     * Sends lStrDDate and IntSerialNo, as set by PrintClicked, with the printer name read in
     * onCreate. On success the server's message is toasted only when the status is 200 and the
     * body is not null; the dialog is dismissed in every case.
     */
    public void InvoicePrint() {
        myProgressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        myProgressDialog.setIndeterminate(true);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setMessage("Loading...");
        myProgressDialog.show();
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        apiService.InvoicePrint(lStrDDate, IntSerialNo, lStrPrinterName, new Callback<ConnectionStringResponse>() {
            @Override
            public void success(ConnectionStringResponse printResponse, Response response) {
                if (response.getStatus() == 200) {
                    myProgressDialog.dismiss();

                    if (printResponse != null) {
                        String strMessage = printResponse.getMessage();
                        Toast.makeText(getApplicationContext(),strMessage , Toast.LENGTH_SHORT).show();

                    }
                }
                myProgressDialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {

                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    myProgressDialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String errorMessage = errorResponse.getMessage();
                        // Stored in a field because ErrorMessgaesMthd builds its title from
                        // lStrErrorStatus, so it must be set before that call.
                        lStrErrorStatus = errorMessage;
                        ErrorMessgaesMthd();
                        // For this message both the error dialog and the empty-records dialog are
                        // opened.
                        if (errorMessage.equalsIgnoreCase("No Records Found!")) {
                            mRecyclerView.setVisibility(View.GONE);
                            EmptyRecords();
                        }
                        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                        if (errorMessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                            Intent nextPage_intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(nextPage_intent);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                myProgressDialog.dismiss();
            }
        });

    }
    /**
     * Shows a dialog titled with the last stored error text, prefixed with a space, over a fixed
     * retry message; both buttons only close the dialog.
     */
    public void ErrorMessgaesMthd() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(PreviousRecordsActivity.this);
        builder.setTitle(" "+ lStrErrorStatus);
        builder.setMessage("Please try again !");
        builder.setIcon(R.drawable.ic_highlight_off_red_700_36dp);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }
}
