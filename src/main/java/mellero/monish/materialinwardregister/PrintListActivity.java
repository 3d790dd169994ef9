/*
 * Lets the user pick a printer from a list fetched from the server and saves its text under the
 * "Printer" key that PreviousRecordsActivity sends with print requests. onCreate binds the views
 * and fonts, loads the list if the device is online, and records the text of each spinner
 * selection in items. The save button writes items and opens MenuActivity. GetPrinterList shows a
 * blocking dialog while the request runs. On failure it shows the server's message and returns to
 * login when the session is invalid.
 */
package mellero.monish.materialinwardregister;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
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

public class PrintListActivity extends BaseActivity {
    private ProgressDialog dialog;
    private TextView txtHeader,txtPrinter;
    private Button btnSave;
    private Spinner SpnCompany,Spn_Printer;
    private List<PrinterList> pPrinterList;
    private ConnectionDetector connectionDetector;
    private DataHandler datHandler;
    Typeface FontMedium, FontSemiBold;
    private ViewStub vsHeader;
    PrinterAdapter mySpnAdpter;
    /**
     * Holds the last server error text read in the failure callback.
     */
    String message = "";
    /**
     * Text of the current spinner selection; it stays null until the spinner reports a selection,
     * and Save writes whatever it holds at that moment.
     */
    String items;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout.
     */
    private void assignViews() {
        vsHeader = (ViewStub) findViewById(R.id.vsHeader);
        txtHeader = (TextView) findViewById(R.id.txt_Header);
        txtPrinter= (TextView) findViewById(R.id.txt_Printer);
        SpnCompany=(Spinner) findViewById(R.id.Spn_Company);
        btnSave=(Button) findViewById(R.id.btnSave);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fonts are created from asset files by name, so those files must be in the app's assets
        // or creation fails.
        FontMedium= Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontSemiBold= Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_print_list);
        assignViews();
        setHeader("Printer List", true, true);
        datHandler=new DataHandler(getApplicationContext());
        connectionDetector=new ConnectionDetector(getApplicationContext());
        Spn_Printer=(Spinner)findViewById(R.id.Spn_Printer);
        txtHeader.setTypeface(FontSemiBold);
        txtPrinter.setTypeface(FontMedium);
        SpnCompany  = (Spinner) findViewById(R.id.Spn_Company);
        btnSave.setTypeface(FontMedium);

        // Offline, no adapter is set, so the spinner stays empty and items stays null.
        if(connectionDetector.isConnectingToInternet())
        {
            GetPrinterList();

        }else{
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
        }
        // Once an adapter is set, a Spinner reports its first item as selected, so items gets the
        // first printer without a user choice.
        Spn_Printer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.i("Test", "onItemSelected i : " + position);
                PrinterList selectedItem = (PrinterList) Spn_Printer.getItemAtPosition(position);
                items=selectedItem.getText();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.i("Test", "onItemSelected  : " + parent);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves under the key read by the records screen; if no printer was ever selected,
                // items is still null here.
                datHandler.addData("Printer",items);
                Intent handlerPAge_intent = new Intent(getApplicationContext(), MenuActivity.class);
                startActivity(handlerPAge_intent);
            }
        });
    }
    public void GetPrinterList() {
        dialog = new ProgressDialog(PrintListActivity.this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();

        ApiService apiService =
                RestAdapter.getRestAdapter().create(ApiService.class);

        // On success the list is kept and shown through a PrinterAdapter using the platform's
        // simple one-line item layout.
        apiService.GetPrinterList(new Callback<List<PrinterList>>() {
            @Override
            public void success(List<PrinterList> printerList, Response response) {
                pPrinterList=printerList;
                mySpnAdpter = new PrinterAdapter(PrintListActivity.this, android.R.layout.simple_list_item_1, printerList);
                Spn_Printer.setAdapter(mySpnAdpter);

                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // If the error body parses, its message is toasted, and an invalid-session message
                // also opens LoginActivity and finishes this screen.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    dialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        message = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent nextPage_intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(nextPage_intent);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Covers the branch with no parsed body, where the dialog was not dismissed above.
                dialog.dismiss();
            }
        });
    }
}
