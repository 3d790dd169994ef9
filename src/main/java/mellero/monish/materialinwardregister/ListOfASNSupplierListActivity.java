/*
 * Shows the pending bills for a date, supplier code and ASN number passed in by the calling
 * screen, lets the user tick some of them, and hands the ticked ones on to SubmitChallanActivity.
 * onCreate reads the intent extras, wires the views and, when online, calls GetBillNoListSS, whose
 * Retrofit callback fills the RecyclerView through NewSearchAdapter. The Next button later reads
 * the selection back from that same adapter, so nothing can be sent before a load succeeds. A
 * server error either opens a no-records dialog or sends the user to login, and both that dialog
 * and the back key return to InwardASNActivity.
 */
package mellero.monish.materialinwardregister;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mellero.monish.materialinwardregister.Model.ApiService;
import mellero.monish.materialinwardregister.Model.ConnectionDetector;
import mellero.monish.materialinwardregister.Model.DataHandler;
import mellero.monish.materialinwardregister.Model.ErrorResponse;
import mellero.monish.materialinwardregister.Model.GetBillNoList;
import mellero.monish.materialinwardregister.Model.Student;
import mellero.monish.materialinwardregister.Presenter.NewSearchAdapter;
import mellero.monish.materialinwardregister.util.RestAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements the adapter's click callback so that a row's detail action arrives in
 * DetailedViewClicked.
 */
public class ListOfASNSupplierListActivity extends BaseActivity implements NewSearchAdapter.OnItemClickedListner {


    private RecyclerView mRecyclerView;
    private NewSearchAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private DataHandler datHandler;
    private ConnectionDetector connectionDetector;
    private List<Student> studentList;

    /**
     * These are request parameters taken from the intent and passed both to the API and on to the
     * next screen. getStringExtra leaves the two strings null when the caller omits them, and
     * pintASNNo falls back to 0.
     */
    int IntTransportId = 0;
    int pintASNNo = 0;
    String lStrSlecDate = "";
    String lStrSupplierCod = "";

    Typeface Font;
    Typeface FontBold;
    ArrayList<HashMap<String, String>> contactList;

    EditText inputSearch;
    RecyclerView myRecyclerView;
    Button btnShow;
    ViewStub vsHeader;
    SearchView searchView;
    TextView textviewocunt;

    /**
     * Holds the last list returned by the server and is replaced as a whole on each successful
     * call.
     */
    private List<GetBillNoList> responseList;
    ProgressDialog myProgressDialog;

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Font = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
        // The fullscreen flag is set before setContentView so the layout is inflated into a window
        // that already has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_list_of_asnsupplier_list);
        // The bind call fills btnShow, textviewocunt and the other bound fields through the
        // binding class, so it must run before the lines below touch them.
        ButterKnife.bind(this);
        setHeader("List Of Material In Ward Register Entry",true,true);
        searchView = (SearchView) findViewById(R.id.seachview);

        Intent myIntent = getIntent();
        lStrSlecDate = myIntent.getStringExtra("Date");
        lStrSupplierCod = myIntent.getStringExtra("SupplierCode");
        pintASNNo = myIntent.getIntExtra("pintASNNo", 0);

        contactList = new ArrayList<HashMap<String, String>>();

        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        btnShow.setText("Next");
        btnShow.setTypeface(FontBold);
        textviewocunt.setTypeface(FontBold);
        btnShow.setVisibility(View.VISIBLE);

        studentList = new ArrayList<>();
        responseList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // Without a connection no request is made, so the list stays empty and mAdapter stays
        // null; the Next handler guards against that null.
        if (connectionDetector.isConnectingToInternet()) {
            GetBillNoListSS();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses the search field before the selection is read.
                searchView.onActionViewCollapsed();

                // The adapter only exists after a successful load
                List<GetBillNoList> lListtNewProduct = mAdapter != null
                        ? mAdapter.getGetBillNoListist()
                        : new ArrayList<GetBillNoList>();
                // js is only used as a flag. Each selected row prepends a newline to it, so it is
                // non-empty exactly when at least one row is selected.
                String js = "";
                // billNos and asnNos are comma lists with a trailing comma. For example, selecting
                // bills B1 and B2 with ASNs 10 and 11 yields "B1,B2," and "10,11,".
                String billNos = "";
                String asnNos = "";
                JSONArray array = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                for (int i = 0; i < lListtNewProduct.size(); i++) {

                    GetBillNoList single = lListtNewProduct.get(i);
                    if (single.isSelected()) {

                        js = js + "\n" + single.getBillNo().toString() + "\n" + single.getPartyName().toString();
                        billNos = billNos + single.getBillNo().toString() + ",";
                        asnNos = asnNos + single.getASNNo().toString() + ",";
                        //Vehicle Details

                        String lStrBillNo = single.getBillNo().toString();
                        String lStrPartyName = single.getPartyName();
                        String lStrASNNO = single.getASNNo();
                        String lStrVehicleNo = single.getVehicleNo().toString();
                        String lStrDocType = single.getDocType().toString();
                        // This is overwritten for each selected row, so the party code of the last
                        // selected row in list order is the one that reaches the next screen.
                        lStrSupplierCod = single.getPartyCode().toString();

                        try {
                            // One object per selected row goes into the VechDetails array. A
                            // JSONException only drops that row's entry, while its bill and ASN
                            // numbers were already appended above.
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("BillNo", lStrBillNo);
                            jsonObject1.put("PartyName", lStrPartyName);
                            jsonObject1.put("ASNNO", lStrASNNO);
                            jsonObject1.put("VehicleNo", lStrVehicleNo);
                            jsonObject1.put("DocType", lStrDocType);
                            array.put(jsonObject1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // With nothing selected the user gets a blocking alert and stays on this screen.
                if (js.equalsIgnoreCase("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ListOfASNSupplierListActivity.this);
                    builder.setTitle("Oops");
                    builder.setIcon(R.drawable.smile);
                    builder.setMessage("Please select atleast one challan !")
                            .setCancelable(false)
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    // The selected bills travel as the comma lists plus the JSON array text,
                    // together with the date and the last selected party code.
                    Intent intent = new Intent(getApplicationContext(), SubmitChallanActivity.class);
                    intent.putExtra("Data",billNos);
                    intent.putExtra("VechDetails",array.toString());
                    intent.putExtra("Date",lStrSlecDate);
                    intent.putExtra("SupplierCode",lStrSupplierCod);
                    intent.putExtra("ASNNO",asnNos);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Shows a blocking, non-cancelable progress dialog and starts the asynchronous list request.
     * Both callbacks run later and dismiss the dialog, so the screen stays blocked until one of
     * them arrives.
     */
    public void GetBillNoListSS() {
        myProgressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        myProgressDialog.setIndeterminate(true);
        myProgressDialog.setCancelable(false);
        myProgressDialog.setMessage("Loading...");
        myProgressDialog.show();
        RestAdapter.getRestAdapter().create(ApiService.class).GetBillNoListV1(lStrSlecDate,
                lStrSupplierCod,
                pintASNNo,
                new retrofit.Callback<List<GetBillNoList>>() {
                    @Override
                    public void success(List<GetBillNoList> getBillNoLists, Response response) {
                        responseList = getBillNoLists;
                        // A null body leaves the old list, count text and adapter untouched and
                        // only dismisses the dialog.
                        if (responseList != null) {
                            int billCount = responseList.size();
                            textviewocunt.setText(billCount + "" + "  Bills Found");

                            // An empty result hides Next, since there is nothing to select.
                            if(responseList.size() == 0){
                                btnShow.setVisibility(View.GONE);
                            }else {
                                btnShow.setVisibility(View.VISIBLE);
                            }

                            Toast.makeText(getApplicationContext(), billCount + "" + "  Pending Bills Found", Toast.LENGTH_SHORT).show();

                            mRecyclerView.setHasFixedSize(true);

                            mRecyclerView.setLayoutManager(new LinearLayoutManager(ListOfASNSupplierListActivity.this));

                            // A new adapter is built on each success, and the Next handler reads
                            // the ticked rows from it.
                            mAdapter = new NewSearchAdapter((ArrayList<GetBillNoList>) responseList, ListOfASNSupplierListActivity.this);

                            mRecyclerView.setAdapter(mAdapter);

                        }
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // When no ErrorResponse can be read, the error's own message is shown. When
                        // it has no message, the only effect is the dismiss at the end.
                        ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                        if (errorResponse != null) {
                            myProgressDialog.dismiss();
                            if (errorResponse.getMessage() != null) {
                                String errorMessage = errorResponse.getMessage();

                                // "No Records Found!" hides the list and Next and opens the
                                // blocking EmptyRecords dialog. The toast below still shows the
                                // same message.
                                if(errorMessage.equalsIgnoreCase("No Records Found!")){
                                    btnShow.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.GONE);
                                    EmptyRecords();
                                }

                                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                                // An invalid session ends this screen and sends the user to
                                // LoginActivity.
                                if (errorMessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {

                                    Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(intent);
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
     * Builds a non-cancelable dialog whose only button leaves this screen for InwardASNActivity,
     * so after an empty result the user cannot stay here.
     */
    public void EmptyRecords(){
        AlertDialog.Builder builder = new AlertDialog.Builder(ListOfASNSupplierListActivity.this);
        builder.setTitle("Oops No Records Found !" + "\n" + "ओह रिकॉर्ड्स नहीं मिले !");
        builder.setIcon(R.drawable.smile);
        builder.setCancelable(false)
                .setNegativeButton("Try again/पुनः प्रयास करें", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        Intent intent = new Intent(getApplicationContext(), InwardASNActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void DetailedViewClicked(GetBillNoList getBillNoList) {
        Intent intent = new Intent(getApplicationContext(), ProductListActivity.class);
        intent.putExtra("billObject",getBillNoList);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(),InwardASNActivity.class);
        startActivity(intent);
        finish();
    }
}
