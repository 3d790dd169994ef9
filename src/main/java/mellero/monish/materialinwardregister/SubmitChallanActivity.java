/*
 * Takes the ASN bills passed in the starting intent, the driver, the supervisor and a signature,
 * and posts them as one entry. onCreate parses the intent extras into the form and into
 * challanNoList, and wires the signature and submit buttons. dialog_action puts a fresh signature
 * pad in the shared dialog and, on Get Sign, fills image_str, which Submit requires.
 * SendChallanDetailsList posts the body and turns the returned rows into a JSON array for
 * SrNoListActivity, or shows the error and returns to login when the session has expired.
 */
package mellero.monish.materialinwardregister;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import butterknife.ButterKnife;
import mellero.monish.materialinwardregister.Model.ApiService;
import mellero.monish.materialinwardregister.Model.ConnectionDetector;
import mellero.monish.materialinwardregister.Model.DataHandler;
import mellero.monish.materialinwardregister.Model.ErrorResponse;
import mellero.monish.materialinwardregister.Model.ResponseRecordInserted;
import mellero.monish.materialinwardregister.Model.SendBodyVechical;
import mellero.monish.materialinwardregister.Presenter.BillNos;
import mellero.monish.materialinwardregister.com.mungiengineers.login.info.LoginInfo;
import mellero.monish.materialinwardregister.util.RestAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Last step of the ASN entry: shows the bills ticked on ListOfASNSupplierListActivity with their
 * vehicle, takes driver, supervisor and a signature, and posts one MaterialInwardEntry for them.
 */
public class SubmitChallanActivity extends BaseActivity {
    /**
     * The same view fields as EWayBillDetailsActivity. onCreate reads them right after
     * ButterKnife.bind(this), so they must be set by then.
     */
    RelativeLayout lytMahcineMain;
    CoordinatorLayout coordinatorLayout;
    ViewStub vsHeader;
    LinearLayout linearLayout;
    ScrollView svMainCreateBatch;
    TextView txtLblVehicle, txtLblDriver, txtLblSupervisior, txt_lbl_Challan, txtLblSignature, txt_SelectDate,
            txt_DisplayDate, txt_Select_Time, txt_Display_Time, txt_lbl_Transport, txt_Transport, txt_lbl_CountChallan;
    EditText EdtVehicle, EdtDriver, Edt_Challan, Edt_Supervisor, Edt_CountChallan;
    Button btnSignature, btnSubmit;

    /**
     * Filled once in onCreate from the VechDetails extra and sent as it is; its size is the bill
     * count shown on screen.
     */
    private final List<BillNos> challanNoList = new ArrayList<>();
    /**
     * image_str stays "" until Get Sign is pressed, and Submit refuses while it is empty.
     */
    private String lStrSupplierCode = "", image_str = "";
    /**
     * Created once in onCreate and reused; dialog_action puts a new pad in it each time it opens.
     */
    private Dialog dialog;
    private SignaturePad mSignaturePad;
    private Button mClear, mGetSign;
    private ProgressDialog pdialog;
    private DataHandler datHandler;

    /** SendBodyVechical with the supervisor's name, which it has no field for. */
    static class SendBodyASN extends SendBodyVechical {
        public String SupervisorName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_submit_challan);
        ButterKnife.bind(this);
        setHeader("Material In Ward Register Entry", true, true);
        datHandler = new DataHandler(getApplicationContext());

        Intent intent = getIntent();
        // Becomes the body's supplier code; getStringExtra gives null when the extra is absent.
        lStrSupplierCode = intent.getStringExtra("SupplierCode");
        // Date comes as the server's MM/dd/yyyy; it is shown as dd/MM/yyyy like the ASN screen.
        try {
            // A string that does not parse falls to the catch and is shown exactly as received.
            txt_DisplayDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(new SimpleDateFormat("MM/dd/yyyy").parse(intent.getStringExtra("Date"))));
        } catch (ParseException e) {
            txt_DisplayDate.setText(intent.getStringExtra("Date"));
        }
        // The time shown is the device's current time when the screen opens, on the 24-hour clock.
        txt_Display_Time.setText(new SimpleDateFormat("HH:mm").format(new Date()));
        // Data is the bill numbers with a trailing comma; VechDetails has one object per bill.
        Edt_Challan.setText(intent.getStringExtra("Data").replaceAll(",$", ""));
        try {
            // Each bill object must have BillNo, ASNNO (a number written as text) and DocType. A
            // JSONException stops the loop and keeps the bills added before it.
            JSONArray bills = new JSONArray(intent.getStringExtra("VechDetails"));
            for (int i = 0; i < bills.length(); i++) {
                JSONObject bill = bills.getJSONObject(i);
                BillNos billNos = new BillNos();
                billNos.setBillNo(bill.getString("BillNo"));
                billNos.setASNNo(Integer.parseInt(bill.getString("ASNNO")));
                billNos.setDocType(bill.getString("DocType"));
                challanNoList.add(billNos);
            }
            // The vehicle is filled in from the first bill only. With an empty array this call
            // throws, the catch skips it and the field stays blank.
            EdtVehicle.setText(bills.getJSONObject(0).getString("VehicleNo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Counts the bills actually parsed, which can be fewer than the bill numbers shown above
        // if parsing stopped early.
        Edt_CountChallan.setText("" + challanNoList.size());

        // Built here so that dialog_action only has to refill it.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signature);
        btnSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_action();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lStrVehicleNo = EdtVehicle.getText().toString().trim();
                String lStrDriverName = EdtDriver.getText().toString().trim();
                if (lStrVehicleNo.equalsIgnoreCase("")) {
                    EdtVehicle.setError("Please Vehicle No.");
                } else if (lStrDriverName.equalsIgnoreCase("")) {
                    EdtDriver.setError("Enter Driver Name");
                } else if (image_str.equalsIgnoreCase("")) {
                    // A missing signature is flagged on the button itself in red instead of with a
                    // field error.
                    btnSignature.setText("sign here, please");
                    btnSignature.setTextColor(Color.RED);
                } else if (!new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                } else {
                    // Vehicle and driver come from the fields as edited, not from the intent.
                    SendBodyASN sendVechDetails = new SendBodyASN();
                    sendVechDetails.setBillNos(challanNoList);
                    sendVechDetails.setSupplierCode(lStrSupplierCode);
                    sendVechDetails.setVehicleNo(lStrVehicleNo);
                    sendVechDetails.setDriverName(lStrDriverName);
                    sendVechDetails.SupervisorName = Edt_Supervisor.getText().toString().trim();
                    sendVechDetails.setSecuritySign(image_str);
                    // Sends the live field values; challanNoList goes in as the same list object.
                    SendChallanDetailsList(sendVechDetails);
                }
            }
        });
    }

    /** The signature dialog of the entry screens; Get Sign keeps the signature for Submit. */
    public void dialog_action() {
        // Clearing the container before adding a new pad means the dialog always reopens with a
        // blank pad.
        LinearLayout mContent = (LinearLayout) dialog.findViewById(R.id.linearLayout);
        mContent.removeAllViews();
        mSignaturePad = new SignaturePad(getApplicationContext(), null);
        mSignaturePad.setBackgroundColor(Color.WHITE);
        mContent.addView(mSignaturePad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mClear = (Button) dialog.findViewById(R.id.clear);
        mGetSign = (Button) dialog.findViewById(R.id.getsign);
        Button mCancel = (Button) dialog.findViewById(R.id.cancel);
        ((TextView) dialog.findViewById(R.id.txt_name)).setText("SIGN HERE  ( " + LoginInfo.gStrEmployeeName + " ) ");
        enableSignButtons(false);
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                enableSignButtons(true);
            }

            @Override
            public void onSigned() {
                enableSignButtons(true);
            }

            @Override
            public void onClear() {
                // Clearing the pad turns the buttons off again, so an empty pad cannot be taken as
                // a signature.
                enableSignButtons(false);
            }
        });
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignaturePad.clear();
            }
        });
        mGetSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent as the entry screens send it: 250x250, JPEG quality 60, Base64.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The signature is squeezed to a square whatever the pad's shape, and
                // Base64.DEFAULT wraps the encoded text with line breaks.
                Bitmap.createScaledBitmap(mSignaturePad.getSignatureBitmap(), 250, 250, false).compress(Bitmap.CompressFormat.JPEG, 60, bos);
                image_str = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
                // The button is disabled afterwards, so the signature cannot be redrawn on this
                // visit to the screen.
                btnSignature.setEnabled(false);
                btnSignature.setText("SIGNATURE DONE");
                btnSignature.setTextColor(Color.RED);
                dialog.dismiss();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves any earlier image_str in place.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Get Sign and Clear stay disabled and grey until a stroke starts. */
    private void enableSignButtons(boolean enabled) {
        mGetSign.setEnabled(enabled);
        mClear.setEnabled(enabled);
        mGetSign.setTextColor(enabled ? Color.WHITE : Color.GRAY);
        mClear.setTextColor(enabled ? Color.WHITE : Color.GRAY);
    }

    /**
     * Posts the entry and, as InwardEntryActivity does, hands the inserted rows to SrNoListActivity;
     * "Intent" is not "E", so Back there leads to the ASN screen.
     */
    public void SendChallanDetailsList(SendBodyVechical sendVechDetails) {
        // The dialog can't be cancelled, so Submit cannot be sent twice while the request runs.
        pdialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        pdialog.setIndeterminate(true);
        pdialog.setCancelable(false);
        pdialog.setMessage("Sending Data...");
        pdialog.show();
        // The device id and the saved printer setting go with the body; the printer value reads as
        // "" if it was never set.
        String DeviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        RestAdapter.getRestAdapter().create(ApiService.class).postMaterialInwardEntry(DeviceID, datHandler.getData("Printer"), sendVechDetails, new Callback<List<ResponseRecordInserted>>() {
            @Override
            public void success(List<ResponseRecordInserted> responseList, Response response) {
                pdialog.dismiss();
                JSONArray jsonArray = new JSONArray();
                // A null list still leads to SrNoListActivity, with the empty array "[]".
                if (responseList != null) {
                    for (ResponseRecordInserted row : responseList) {
                        // An InTime such as "10:45:30" becomes "10:45" below, by joining its first
                        // two tokens.
                        StringTokenizer st = new StringTokenizer(row.getInTime(), ":");
                        // Written for each row, so LastSrNo ends as the Sr No of the last row
                        // returned.
                        datHandler.addData("LastSrNo", "" + row.getSrNo());
                        try {
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("Billno", row.getBillNo());
                            jsonObj.put("SrNo", row.getSrNo());
                            // DocType and PartyName are left blank, since ListRecordsAdapter does
                            // not show them.
                            jsonObj.put("DocType", "");
                            jsonObj.put("PartyName", "");
                            jsonObj.put("VehicleNo", row.getVehicleNo());
                            // The supplier name travels under SubDocType, the key the list screen
                            // shows on the supplier line.
                            jsonObj.put("SubDocType", row.getSupplierName());
                            jsonObj.put("OutTime", st.nextToken() + ":" + st.nextToken());
                            // ListRecordsAdapter shows "Record Inserted" only when this value
                            // reads "true".
                            jsonObj.put("RecordInserted", row.getRecordInserted());
                            jsonArray.put(jsonObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The toast shows even when the server returned no rows.
                Toast.makeText(SubmitChallanActivity.this, "Submitted Sucessfully", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), SrNoListActivity.class);
                intent.putExtra("VechDetails", jsonArray.toString());
                intent.putExtra("Intent", "ASN");
                startActivity(intent);
                // Finished so that Back from the list does not return to this already submitted
                // form.
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                pdialog.dismiss();
                // The error body is read as ErrorResponse first, and its message is shown when it
                // has one.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null && errorResponse.getMessage() != null) {
                    String errorMsg = errorResponse.getMessage();
                    Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    // Only this exact message text, in any case, sends the user back to login, and
                    // this screen is closed then.
                    if (errorMsg.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        finish();
                    }
                } else {
                    // With no message in the body, Retrofit's own error text is shown and the form
                    // stays for another try.
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
