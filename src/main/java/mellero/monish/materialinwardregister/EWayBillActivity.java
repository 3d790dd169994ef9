/*
 * Loads a printer list from the server into a spinner and saves the chosen entry's text under the
 * Printer key before opening MenuActivity. onCreate checks the connection through
 * ConnectionDetector and only then calls GetPrinterList, which shows a blocking progress dialog
 * and fetches the list through the Retrofit ApiService. The success callback fills the spinner
 * through PrinterAdapter; the failure callback shows the server's message or Retrofit's own and
 * sends the user back to login on an invalid session. The spinner listener keeps the selected text
 * in items, which the save button writes through DataHandler.
 */
package mellero.monish.materialinwardregister;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import mellero.monish.materialinwardregister.Model.ApiService;
import mellero.monish.materialinwardregister.Model.ConnectionDetector;
import mellero.monish.materialinwardregister.Model.DataHandler;
import mellero.monish.materialinwardregister.Model.ErrorResponse;
import mellero.monish.materialinwardregister.Model.PrinterList;
import mellero.monish.materialinwardregister.Presenter.PrinterAdapter;
import mellero.monish.materialinwardregister.util.RestAdapter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EWayBillActivity extends BaseActivity {

    Typeface FontMedium, FontSemiBold;
    String items;
    String message = "";
    private ConnectionDetector connectionDetector;
    private Spinner SpnCompany;
    EditText edt_EWayBill;
    PrinterAdapter mySpnAdpter;
    private ProgressDialog dialog;
    private ViewStub vsHeader;
    private  Button btnSave;
    private TextView txtHeader, txtPrinter;
    private DataHandler datHandler;
    private List<PrinterList> pPrinterList;

    /**
     * Runs before setHeader, which inflates the vsHeader stub and takes it out of the view tree,
     * so the stub lookup here has to come first.
     */
    private void assignViews() {
        vsHeader = (ViewStub) findViewById(R.id.vsHeader);
        txtHeader = (TextView) findViewById(R.id.txt_Header);
        txtPrinter = (TextView) findViewById(R.id.txt_Printer);
        edt_EWayBill = (EditText) findViewById(R.id.edt_EWayBill);
        btnSave = (Button)findViewById(R.id.btnSave);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontMedium = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontSemiBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ewaybill);
        assignViews();
        setHeader("EWayBill", true, true);
        datHandler = new DataHandler(getApplicationContext());

        connectionDetector = new ConnectionDetector(getApplicationContext());
        txtHeader.setTypeface(FontSemiBold);
        txtPrinter.setTypeface(FontMedium);
        // The spinner must be found before GetPrinterList, whose success callback sets its
        // adapter.
        SpnCompany = (Spinner) findViewById(R.id.Spn_Company);
        btnSave.setTypeface(FontMedium);
        // With no connection no request is made, the spinner stays empty and items stays null.
        if (connectionDetector.isConnectingToInternet()) {
            GetPrinterList();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        SpnCompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps only the entry's display text; a spinner normally reports position 0 once
                // its adapter is set, so items gets the first printer without any user action.
                items = ((PrinterList) SpnCompany.getItemAtPosition(position)).getText();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes whatever items holds at that moment; this screen is not finished, so back
                // from the menu returns here.
                datHandler.addData("Printer", items);
                Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
                startActivity(intent);
            }
        });


    }

    public void GetPrinterList() {
        dialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        // Not cancelable, so the user cannot act on the screen until one of the callbacks
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        ApiService apiService = RestAdapter.getRestAdapter()
                .create(ApiService.class);
        // The list arrives in a Retrofit callback rather than as a return value, so the spinner
        // and dialog are only updated inside these two methods.
        apiService.GetPrinterList(new Callback<List<PrinterList>>() {
            @Override
            public void success(List<PrinterList> printerList, Response response) {
                pPrinterList = printerList;
                mySpnAdpter = new PrinterAdapter(EWayBillActivity.this, android.R.layout.simple_list_item_1, printerList);
                SpnCompany.setAdapter(mySpnAdpter);
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // getBodyAs reads the error body as ErrorResponse; when that gives null,
                // Retrofit's own error message is shown instead.
                ErrorResponse errorResponse = (ErrorResponse) retrofitError.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    dialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String statusMessage = errorResponse.getMessage();
                        message = statusMessage;
                        Toast.makeText(getApplicationContext(), statusMessage, Toast.LENGTH_SHORT).show();
                        // The session check compares the exact message text, ignoring case; any
                        // other wording only shows the toast and leaves the user on this screen.
                        if (statusMessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), statusMessage, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), retrofitError.getMessage(), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
    }

}
