/*
 * Collects one material inward entry under the master login and posts it to the server. The user
 * picks a supplier from a dropdown filled by a server search and enters a vehicle number. Invoice
 * or delivery challan numbers are then added one at a time into parallel lists, which the
 * RecyclerView shows and each of which starts an SRM check. A signature drawn in a dialog is saved
 * as a JPEG and also kept as a scaled Base64 JPEG, which submit requires. Submit turns the adapter
 * rows into BillNos, fills the shared SendBodyVechical, posts it and opens SrNoListActivity with a
 * JSON summary of the reply.
 */
package mellero.monish.materialinwardregister;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import mellero.monish.materialinwardregister.Model.ApiService;
import mellero.monish.materialinwardregister.Model.CheckSupplierOnSRM;
import mellero.monish.materialinwardregister.Model.ConnectionDetector;
import mellero.monish.materialinwardregister.Model.DataHandler;
import mellero.monish.materialinwardregister.Model.ErrorResponse;
import mellero.monish.materialinwardregister.Model.ResponseRecordInserted;
import mellero.monish.materialinwardregister.Model.SendBodyVechical;
import mellero.monish.materialinwardregister.Model.SupplierList;
import mellero.monish.materialinwardregister.Presenter.AddSuplierAdapter;
import mellero.monish.materialinwardregister.Presenter.BillNos;
import mellero.monish.materialinwardregister.Presenter.DrawableClickListener;
import mellero.monish.materialinwardregister.Presenter.SupplierAdapter;
import mellero.monish.materialinwardregister.com.mungiengineers.login.info.LoginInfo;
import mellero.monish.materialinwardregister.util.RestAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Inward entry made under the master login. It collects the supplier, vehicle and one or more
 * invoice or challan numbers plus a signature, checks each number against SRM and posts the
 * entry.
 */
public class MasterInwardEntryActivity extends BaseActivity {

    /**
     * The item click listener reads the chosen supplier from this adapter by position, so it must
     * be the adapter currently attached to autoSupplier. Both supplier callbacks replace it on
     * success.
     */
    SupplierAdapter AdapterSupplier;
    private TextView txtLblSupplier,txtSelectDate,txtDisplayDate,txt_lbl_address,txtSelectTime,txtDisplayTime,txtLblRequiredBy,txtLblBillno,txtLblVehicle, txtLblSignature, txt_lbl_deliveryno;
    private RelativeLayout topHeaderss;
    private LinearLayout topLinearLayoutId,bottomLinearLayoutId;
    private AutoCompleteTextView autoSupplier,autoRequiredBy;
    private EditText edtBillno, EdtVehicle, edt_deliveryno;
    private Button btnSignature, btnAdd, btnSubmit;
    private ImageView imgSelectDate,imgSelectTime;
    private ViewStub vsHeader;
    private DataHandler datHandler;
    Typeface Font, FontBold;
    private RecyclerView rv;
    LinearLayoutManager llm;
    AddSuplierAdapter listPalletInAdapter;
    BillNos listChallan;
    private ConnectionDetector connectionDetector;
    private List<ResponseRecordInserted> responseList;
    /**
     * Both speech launches share this request code. lStrSPechRec records which field the
     * recognised text should fill when onActivityResult receives it.
     */
    private final int REQ_CODE_SPEECH_INPUT=100;
    int IntTrainingId=0;
    String lSStrBalQQty="", lSStrSupplierBalQQty="";
    int  IntShiftId=0, IntJsonIIItemId=0,Incount=0;
    /**
     * Index i in ItemQtylist (document number), ItemDocType ("" for invoice, "RC" for delivery
     * challan), ItemlistDesc (supplier text), ItemItemId (supplier code) and ItemClosingStock
     * (vehicle) together describe one row added by btnAdd. Modifiedlist and ModiDocType receive
     * the adapter's lists when submit is tapped.
     */
    ArrayList<String> ItemQtylist,ItemlistDesc,ItemClosingStock, ItemItemId, Modifiedlist, ItemDocType, ModiDocType;
    /**
     * DIRECTORY is created in onCreate. pic_name is formatted once when the instance is built, so
     * StoredPath stays fixed for the life of the activity. Signatures are written by
     * addJpgSignatureToGallery into the public Pictures/SignaturePad folder instead.
     */
    String DIRECTORY = Environment.getExternalStorageDirectory().getPath() + "/DigitSign/";
    String pic_name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    String StoredPath = DIRECTORY + pic_name + ".png";
    LinearLayout mContent;
    View view;
    Dialog dialog;
    Button mClear, mGetSign, mCancel;
    File file;
    /**
     * Request code that verifyStoragePermissions sends and onRequestPermissionsResult matches.
     * PERMISSIONS_STORAGE asks for the one write permission.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private SignaturePad mSignaturePad;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Holds the 250x250 JPEG bytes made by saveBitmapToJPG. Submit treats null as "not signed yet"
     * and refuses to post.
     */
    public byte[] bitmapdata;
    public ByteArrayOutputStream bos;
    /**
     * Shared by all four network calls. Each call replaces it with a new dialog, so a callback
     * dismisses whichever dialog was created last.
     */
    private ProgressDialog pdialog;
    private List<SupplierList> getSupplierlist;
    /**
     * lStrSupplierCode is set when a dropdown item is picked and is sent with the SRM check and
     * with submit. image_str is the Base64 form of bitmapdata, sent as SecuritySign. ImagePath is
     * the path of the last saved signature JPEG. lStrPrinterName is read from DataHandler in
     * onCreate and passed to postMaterialInwardEntry.
     */
    String lStrSPechRec="",lStrSupplierCode="",DeviceID="",lStrlStrpstrPrefix="",ImagePath="",lStrPrinterName = "",image_str="", lStrItemDesc = "";
    /**
     * Hold the number and document type of the row added most recently. getCheckSupplierOnSRM
     * reads them, so btnAdd sets them before starting the check.
     */
    String lStrSatusDoc="", lStrPpstrBillNo="";
    JSONArray recordsJsonArray;
    JSONObject jsonShifts;
    /**
     * Rebuilt from the adapter rows on every submit tap and then placed in sendVechDetails.
     */
    List<BillNos> challanNoList=null;
    /**
     * Request body created once in onCreate. Its fields are set again on every submit that passes
     * validation.
     */
    SendBodyVechical sendVechDetails;
    /**
     * Copied from the checkbox at each submit tap and sent as the consignee flag.
     */
    public boolean IsConsignee=false;
    CheckBox ch1_IsConsignee;
    Button  btn_get_sign;
    EditText txt_Address;


    /**
     * Assign all views in xml to java
     * */
    private void assignViews() {
        // Runs after setContentView, so every lookup resolves against activity_inward_entry. An id
        // missing from that layout would leave its field null.
        vsHeader = (ViewStub) findViewById(R.id.vsHeader);
        topHeaderss = (RelativeLayout) findViewById(R.id.top_headerss);
        topLinearLayoutId = (LinearLayout) findViewById(R.id.top_linear_layout_id);
        txtSelectDate = (TextView) findViewById(R.id.txt_SelectDate);
        txtDisplayDate = (TextView) findViewById(R.id.txt_DisplayDate);
        txt_lbl_address = (TextView) findViewById(R.id.txt_lbl_address);
        imgSelectDate = (ImageView) findViewById(R.id.img_SelectDate);
        txtSelectTime = (TextView) findViewById(R.id.txt_Select_Time);
        txtDisplayTime = (TextView) findViewById(R.id.txt_Display_Time);
        imgSelectTime = (ImageView) findViewById(R.id.img_SelectTime);
        txtLblSupplier = (TextView) findViewById(R.id.txt_lbl_Supplier);
        autoSupplier = (AutoCompleteTextView) findViewById(R.id.autoSupplier);
        txtLblRequiredBy = (TextView) findViewById(R.id.txt_lbl_RequiredBy);
        autoRequiredBy = (AutoCompleteTextView) findViewById(R.id.auto_RequiredBy);
        txtLblBillno = (TextView) findViewById(R.id.txt_lbl_Billno);
        txt_lbl_deliveryno = (TextView) findViewById(R.id.txt_lbl_deliveryno);
        edtBillno = (EditText) findViewById(R.id.edt_billno);
        txtLblVehicle = (TextView) findViewById(R.id.txt_lbl_Vehicle);
        EdtVehicle = (EditText) findViewById(R.id.Edt_Vehicle);
        edt_deliveryno = (EditText) findViewById(R.id.edt_deliveryno);
        txtLblSignature = (TextView) findViewById(R.id.txt_lbl_Signature);
        txt_Address = (EditText) findViewById(R.id.txt_Address);
        btnSignature = (Button) findViewById(R.id.btn_Signature);
        btnAdd = (Button) findViewById(R.id.btn_Add);
        rv = (RecyclerView) findViewById(R.id.rv);
        bottomLinearLayoutId = (LinearLayout) findViewById(R.id.bottom_linear_layout_id);
        btnSubmit = (Button) findViewById(R.id.btn_Submit);
        ch1_IsConsignee = (CheckBox) findViewById(R.id.chk_IsConsignee);
    }

    /**
     * onCreate() call at start of activity
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fonts are loaded before the views are styled below. DisplayDaliouge loads the same
        // two files again into these fields.
        Font = Typeface.createFromAsset(getAssets(),  "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(),  "DroidSerif-Bold.ttf");
        // The window flag is set before setContentView, so the layout is shown full screen from
        // the start.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_inward_entry);
        setHeader("Material InWard Register Entry With Master Login", true, true);
        // The code below relies on the view fields, so this call must stay after setContentView
        // and before any listener or typeface setup.
        assignViews();
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Reads the stored value under the key "Printer". It is sent unchanged with every
        // postMaterialInwardEntry call.
        lStrPrinterName=datHandler.getData("Printer");

        sendVechDetails=new SendBodyVechical();
        responseList=new ArrayList<>();
        challanNoList=new ArrayList<>();
        // ANDROID_ID identifies the device to the server in postMaterialInwardEntry.
        DeviceID = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // All row lists start empty, and btnAdd appends to them.
        ItemQtylist=new ArrayList<>();
        ItemDocType=new ArrayList<>();
        ItemClosingStock=new ArrayList<>();
        ItemlistDesc=new ArrayList<>();
        ItemItemId=new ArrayList<>();
        Modifiedlist=new ArrayList<>();
        ModiDocType=new ArrayList<>();

        ch1_IsConsignee.setTypeface(Font);
        txtDisplayDate.setTypeface(Font);
        txtSelectTime.setTypeface(Font);
        txtDisplayTime.setTypeface(Font);
        txtLblBillno.setTypeface(Font);
        edtBillno.setTypeface(Font);
        txtLblSupplier.setTypeface(Font);
        autoSupplier.setTypeface(Font);
        txt_lbl_address.setTypeface(Font);
        txt_Address.setTypeface(Font);
        txtLblVehicle.setTypeface(Font);
        EdtVehicle.setTypeface(Font);
        txtSelectDate.setTypeface(Font);
        txtLblSignature.setTypeface(Font);
        btnSignature. setTypeface(Font);
        btnSubmit.setTypeface(FontBold);
        btnAdd.setTypeface(FontBold);
        edt_deliveryno.setTypeface(Font);
        txt_lbl_deliveryno.setTypeface(Font);

        // Day first, then month, then the four-digit year, each zero-padded; for example, the 7th
        // of March shows as 07/03/ followed by the year. The value is for display only and is not
        // placed in the request body.
        String DATE_FORMAT_NOW = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
        String stringDate = sdf.format(new Date());
        txtDisplayDate.setText(stringDate);

        // A 24-hour clock with zero padding; for example, 2:05 pm shows as 14:05. It is for
        // display only, and the time shown after submit comes from the server's InTime.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        Calendar cal = Calendar.getInstance();
        String currentTime = dateFormat.format(cal.getTime());
        txtDisplayTime.setText(currentTime);

        // A missing connection only produces a toast here. btnAdd and submit each check the
        // connection again before any network call.
        if (!connectionDetector.isConnectingToInternet()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        // Tapping the right-hand drawable of the vehicle field starts speech input instead of only
        // moving focus. The text that is recognised arrives in onActivityResult.
        EdtVehicle.setOnTouchListener(new DrawableClickListener.RightDrawableClickListener(EdtVehicle) {
            public boolean onDrawableClick(){
                VehicleSpeechInput();
                return true;
            }
        });

        // Same as the vehicle field, but the recognised text fills the invoice number field.
        edtBillno.setOnTouchListener(new DrawableClickListener.RightDrawableClickListener(edtBillno) {
            public boolean onDrawableClick() {
                BillNoSpeechInput();
                return true;
            }
        });

        autoSupplier.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                autoSupplier.showDropDown();
                return false;
            }
        });


        // Picking a supplier stores its name in lStrItemDesc, which btnAdd needs before it adds
        // any row. It also stores the code used by the SRM check and by submit, and fills the
        // address field from HOAddress. An exception here is only printed, so the values from an
        // earlier pick stay in place.
        autoSupplier.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (parent != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(parent.getWindowToken(), 0);
                    }
                    SupplierList supplierList = AdapterSupplier.getItem(position);
                    lStrItemDesc = supplierList.getSupplierName();
                    lStrSupplierCode = supplierList.getSupplierCode();
                    txt_Address.setText(supplierList.getHOAddress());
                    Toast.makeText(getApplicationContext(), lStrItemDesc + " "+lStrSupplierCode, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // mkdir creates only the last folder of the path, so this succeeds only when the parent
        // directory already exists.
        file = new File(DIRECTORY);
        if (!file.exists()) {
            file.mkdir();
        }


        // One signature dialog is built here and reused. dialog_action puts a new pad into it on
        // every opening.
        dialog = new Dialog(MasterInwardEntryActivity.this);
        // Removing the features of Normal Dialogs
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signature);
        dialog.setCancelable(true);
        btnSignature .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_action();
            }
        });


        // On Add Delivery Button
        btnAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                edtBillno.setError(null);
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                String strBillNo = edtBillno.getText().toString().trim();
                String strVechicle = EdtVehicle.getText().toString().trim();
                // Unlike the other fields, the supplier text is not trimmed, so a field holding
                // only spaces passes the empty check.
                final String strSuplier = autoSupplier.getText().toString();
                String strPhisicalChalan = edt_deliveryno.getText().toString().trim();

                if (strSuplier.equalsIgnoreCase("")) {
                    autoSupplier.setError("Select Supplier.");
                    autoSupplier.requestFocus();

                }else {
                // Rejects the case where both numbers are empty. The case where both are filled is
                // caught further down by a warning dialog.
                if (strBillNo.equalsIgnoreCase("") && strPhisicalChalan.equalsIgnoreCase("")) {
                    edtBillno.setError("Enter Invoice No.");
                    edt_deliveryno.setError("Enter Delivery ChallanNo.");
                    edtBillno.requestFocus();

                }
                else {
                    if(strVechicle.equalsIgnoreCase("")){
                        EdtVehicle.setError("Enter Vehicle No.");
                        EdtVehicle.requestFocus();
                    }
                    else {

                        // Rows are added only once a supplier has been picked from the dropdown at
                        // least once. Typed text alone leaves lStrItemDesc empty, so the click
                        // does nothing after the field checks.
                        if ((lStrItemDesc != null) && !lStrItemDesc.isEmpty()) {
                            String strddlSuplier = autoSupplier.getText().toString();
                            autoSupplier.setError(null);
                            edt_deliveryno.setError(null);
                            edtBillno.setError(null);
                            String strBillNo1 = edtBillno.getText().toString().trim();
                            String strQtyPPF = edt_deliveryno.getText().toString().trim();

                            // An invoice number is present. If a challan number is also present, a
                            // warning dialog clears both fields and no row is added.
                            if (!strBillNo1.equalsIgnoreCase("")) {
                                if (!strQtyPPF.equalsIgnoreCase("")) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(MasterInwardEntryActivity.this).create();
                                    alertDialog.setTitle("Warning Message");
                                    alertDialog.setMessage("Please Enter Either Invoice No Or Delivery Challan No.");
                                    alertDialog.setIcon(R.drawable.ic_highlight_off_red_800_48dp);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            edt_deliveryno.setText("");
                                            edtBillno.setText("");
                                        }
                                    });
                                    alertDialog.setCancelable(false);
                                    alertDialog.show();
                                } else {
                                    // Refuses a number already in ItemQtylist, whether it was
                                    // added as an invoice or a challan. For example, invoice "A12"
                                    // entered after challan "A12" finds a match, and the else
                                    // branch sets "Bill No already Exist" on the invoice field.
                                    if (!ItemQtylist.contains(strBillNo1) && !ItemQtylist.contains(strQtyPPF)) {

                                        autoSupplier.setError(null);
                                        // Only the invoice is filled on this path, so exactly one
                                        // number is appended, with document type "". That number
                                        // and type also become the values the SRM check sends.
                                        if (!strBillNo1.equalsIgnoreCase("")) {
                                            ItemDocType.add("");
                                            ItemQtylist.add(edtBillno.getText().toString().trim());
                                            lStrSatusDoc="";
                                            lStrPpstrBillNo=edtBillno.getText().toString().trim();
                                        }
                                        if (!strQtyPPF.equalsIgnoreCase("")) {
                                            ItemDocType.add("RC");
                                            ItemQtylist.add(edt_deliveryno.getText().toString().trim());
                                            lStrSatusDoc="RC";
                                            lStrPpstrBillNo=edt_deliveryno.getText().toString().trim();
                                        }
                                        // The check runs asynchronously, so the lists below are
                                        // filled before its reply arrives and the row is added
                                        // either way. When offline, the row is added without any
                                        // check.
                                        if (connectionDetector.isConnectingToInternet()) {
                                            getCheckSupplierOnSRM();
                                        } else {
                                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                        }


                                        ItemlistDesc.add(strddlSuplier);
                                        ItemItemId.add(lStrSupplierCode);
                                        ItemClosingStock.add(strVechicle);
                                        // A new adapter and layout manager are attached after each
                                        // add. The adapter receives the same list objects, so it
                                        // shows every row added so far.
                                        listPalletInAdapter = new AddSuplierAdapter(ItemlistDesc, ItemQtylist, ItemClosingStock, ItemItemId, ItemDocType, MasterInwardEntryActivity.this);
                                        llm = new LinearLayoutManager(MasterInwardEntryActivity.this);
                                        rv.setAdapter(listPalletInAdapter);
                                        rv.setLayoutManager(llm);
                                    } else {
                                        // An empty invoice field means the duplicate was the
                                        // challan number, so the error is placed on whichever
                                        // field the user filled.
                                        if(strBillNo1.equalsIgnoreCase(""))
                                            edt_deliveryno.setError("Delivery Challan No already Exist");
                                        else
                                            edtBillno.setError("Bill No already Exist");
                                    }
                                }
                            } else {


                                if (!strQtyPPF.equalsIgnoreCase("")) {

                                    if (!strBillNo1.equalsIgnoreCase("")) {
                                        AlertDialog alertDialog = new AlertDialog.Builder(MasterInwardEntryActivity.this).create();
                                        alertDialog.setTitle("Warning Message");
                                        alertDialog.setMessage("Please Enter Either Invoice No Or Delivery Challan No.");
                                        alertDialog.setIcon(R.drawable.ic_highlight_off_red_800_48dp);
                                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                edt_deliveryno.setText("");
                                                edtBillno.setText("");
                                            }
                                        });
                                        alertDialog.setCancelable(false);
                                        alertDialog.show();
                                    } else {
                                        // Only a delivery challan number reaches this point. It is
                                        // added as an "RC" row and sent to getCheckSupplierOnSRM.
                                        if (!ItemQtylist.contains(strBillNo1) && !ItemQtylist.contains(strQtyPPF)) {

                                            autoSupplier.setError(null);
                                            if (!strBillNo1.equalsIgnoreCase("")) {
                                                ItemDocType.add("");
                                                ItemQtylist.add(edtBillno.getText().toString().trim());
                                                lStrSatusDoc="";
                                                lStrPpstrBillNo=edtBillno.getText().toString().trim();
                                            }
                                            if (!strQtyPPF.equalsIgnoreCase("")) {
                                                ItemDocType.add("RC");
                                                ItemQtylist.add(edt_deliveryno.getText().toString().trim());
                                                lStrSatusDoc="RC";
                                                lStrPpstrBillNo=edt_deliveryno.getText().toString().trim();
                                            }
                                            if (connectionDetector.isConnectingToInternet()) {
                                                getCheckSupplierOnSRM();
                                            } else {
                                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                            }
                                            ItemlistDesc.add(strddlSuplier);
                                            ItemItemId.add(lStrSupplierCode);
                                            ItemClosingStock.add(strVechicle);
                                            listPalletInAdapter = new AddSuplierAdapter(ItemlistDesc, ItemQtylist, ItemClosingStock, ItemItemId, ItemDocType, MasterInwardEntryActivity.this);
                                            llm = new LinearLayoutManager(MasterInwardEntryActivity.this);
                                            rv.setAdapter(listPalletInAdapter);
                                            rv.setLayoutManager(llm);
                                        } else {
                                            if(strBillNo1.equalsIgnoreCase(""))
                                                edt_deliveryno.setError("Delivery Challan No already Exist");
                                            else
                                                edtBillno.setError("Bill No already Exist");
                                        }
                                    }
                                } else {
                                    if (!(ItemQtylist.contains(strBillNo1)) && !(ItemQtylist.contains(strQtyPPF))) {
                                        // code to check duplicate value
                                        autoSupplier.setError(null);
                                        if (!strBillNo1.equalsIgnoreCase("")) {
                                            ItemDocType.add("");
                                            ItemQtylist.add(edtBillno.getText().toString().trim());
                                            lStrSatusDoc="";

                                            lStrPpstrBillNo=edtBillno.getText().toString().trim();

                                        }

                                        if (!strQtyPPF.equalsIgnoreCase("")) {
                                            ItemDocType.add("RC");
                                            ItemQtylist.add(edt_deliveryno.getText().toString().trim());
                                            lStrSatusDoc="RC";
                                            lStrPpstrBillNo=edt_deliveryno.getText().toString().trim();
                                        }
                                        if (connectionDetector.isConnectingToInternet()) {
                                            getCheckSupplierOnSRM();
                                        } else {
                                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                        }
                                        ItemlistDesc.add(strddlSuplier);
                                        ItemItemId.add(lStrSupplierCode);
                                        ItemClosingStock.add(strVechicle);
                                        listPalletInAdapter = new AddSuplierAdapter(ItemlistDesc, ItemQtylist, ItemClosingStock, ItemItemId, ItemDocType, MasterInwardEntryActivity.this);
                                        llm = new LinearLayoutManager(MasterInwardEntryActivity.this);
                                        rv.setAdapter(listPalletInAdapter);
                                        rv.setLayoutManager(llm);
                                    } else {
                                        if(strBillNo1.equalsIgnoreCase(""))
                                            edt_deliveryno.setError("Delivery Challan No already Exist");
                                        else
                                            edtBillno.setError("Bill No already Exist");
                                    }
                                }
                            }
                            // This runs after every pass through the branches, including a
                            // duplicate or a both-filled warning. It locks the supplier and
                            // vehicle so all rows of one entry share them, and it clears both
                            // number fields for the next entry.
                            autoSupplier.setEnabled(false);
                            EdtVehicle.setEnabled(false);

                            edtBillno.setText("");
                            edt_deliveryno.setText("");
                            edtBillno.requestFocus();
                            autoSupplier.setBackgroundResource(R.drawable.btn_selected_spn);

                        }

                    }

                }
                }

            }

        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Both collections start empty on each tap, so tapping submit again does not send
                // the same bill numbers twice.
                recordsJsonArray=new JSONArray();
                challanNoList.clear();
                if(ch1_IsConsignee.isChecked()) {
                    IsConsignee=true;
                }
                else
                {
                    IsConsignee=false;
                }
                // Rows are read back from the adapter's lists, and ItemQtylist is replaced by the
                // adapter's list. The loop is bounded by the step list but indexes ItemQtylist and
                // ModiDocType, so those two must be at least as long.
                if (null != listPalletInAdapter && null != listPalletInAdapter.getitemmsQty()
                        && listPalletInAdapter.getitemmsQty().size() > 0 && null!= listPalletInAdapter.getDocType())
                {

                    ItemQtylist = listPalletInAdapter.getitemmsQty();
                    Modifiedlist = listPalletInAdapter.getStepList();
                    ModiDocType = listPalletInAdapter.getDocType();
                    if(Modifiedlist.size()>0)
                    {
                        for (int i =0; i< Modifiedlist.size(); i++)
                        {
                            // Blank numbers are skipped, and the ASN number is always 0 on this
                            // master path. For example, rows "A12" (type "") and "D7" (type "RC")
                            // become two BillNos: (A12, 0, "") and (D7, 0, "RC").
                            String lStrBillNo = ItemQtylist.get(i);
                            String lStrDocType = ModiDocType.get(i);
                            if (!lStrBillNo.equalsIgnoreCase(""))
                            {
                                System.out.println("a equals");
                                listChallan=new BillNos();
                                listChallan.setBillNo(lStrBillNo);
                                listChallan.setASNNo(0);
                                listChallan.setDocType(lStrDocType);
                                challanNoList.add(listChallan);
                            }


                        }
                    }
                }

                // Order of checks: supplier text, vehicle, signature, then at least one add.
                // bitmapdata is set only by saveBitmapToJPG, so a missing signature turns the
                // signature button into a red prompt instead of posting.
                String strBillNo1 = edtBillno.getText().toString().trim();
                String strVechicle = EdtVehicle.getText().toString().trim();
                String Supplier = autoSupplier.getText().toString();

                autoSupplier.setError(null);
                if(Supplier.equalsIgnoreCase(""))
                {
                    autoSupplier.setError("PLease Select Supplier");
                }
                else if(strVechicle.equalsIgnoreCase("")) {
                    autoSupplier.setError(null);
                    EdtVehicle.setError("Please Vehicle No.");
                } else if(bitmapdata == null) {
                    EdtVehicle.setError(null);
                    btnSignature.setText("sign here, please");
                    btnSignature.setTextColor(Color.RED);
                } else if(listPalletInAdapter== null) {
                    Toast.makeText(getBaseContext(), "You Can Not Submit Empty Items", Toast.LENGTH_SHORT).show();
                } else {

                    // SecuritySign carries the Base64 JPEG from saveBitmapToJPG, and the driver
                    // name is always the fixed text shown.
                    sendVechDetails.setBillNos(challanNoList);
                    sendVechDetails.setSupplierCode(lStrSupplierCode);
                    sendVechDetails.setVehicleNo(strVechicle);
                    sendVechDetails.setDriverName("NO Driver Name");
                    sendVechDetails.setSecuritySign(image_str);
                    sendVechDetails.setConsignee(IsConsignee);

                    if (connectionDetector.isConnectingToInternet()) {
                        SendChallanDetailsList();

                    } else {

                        // The Retry button only closes the dialog. The user has to tap submit
                        // again to post.
                        AlertDialog alertDialog = new AlertDialog.Builder(MasterInwardEntryActivity.this).create();
                        alertDialog.setTitle("Unable To Connect Internet Connection");
                        alertDialog.setMessage("Sorry,we couldn't find any internet connection. \n Please Check WIFI Connection. ");
                        alertDialog.setIcon(R.drawable.ic_network_check_red_700_36dp);
                        alertDialog.setButton("Retry", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        alertDialog.show();
                    }
                }
            }

        });
        // Tapping the right drawable clears the address and asks the server for suppliers matching
        // the typed text. A blank field is refused, so a search always has a prefix. Any touch
        // still opens the dropdown, as the listener this one replaces did.
        autoSupplier.setOnTouchListener(new DrawableClickListener.RightDrawableClickListener(autoSupplier) {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                autoSupplier.showDropDown();
                return super.onTouch(v, event);
            }

            @Override
            public boolean onDrawableClick(){

                // A new search discards the address of any supplier picked earlier. The address is
                // filled again only when a new item is picked.
                txt_Address.setText("");
                if(!autoSupplier.getText().toString().equalsIgnoreCase("")){

                    GetNewFilterSupplierList();
                }else {
                    Toast.makeText(getApplicationContext(), "Enter Few Characters For Supplier Name", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

    }

    /**
     * Loads the full supplier list into the dropdown behind a progress dialog that cannot be
     * cancelled. The cast requires the returned list to be an ArrayList; any other List type would
     * throw ClassCastException.
     */
    public void GetSupplierList() {
        pdialog = new ProgressDialog(MasterInwardEntryActivity.this, R.style.AppTheme_Dark_Dialog);
        pdialog.setIndeterminate(true);
        pdialog.setCancelable(false);
        pdialog.setMessage("Loading...");
        pdialog.show();

        RestAdapter adapter = RestAdapter.getRestAdapter();
        ApiService api = adapter.create(ApiService.class);
        api.GetSupplierList( new retrofit.Callback<List<SupplierList>>() {
            @Override
            public void success(List<SupplierList> responchallangnoDetails, Response response) {
                getSupplierlist = responchallangnoDetails;
                if (getSupplierlist != null) {
                    AdapterSupplier = new SupplierAdapter(MasterInwardEntryActivity.this, (ArrayList<SupplierList>) getSupplierlist);
                    autoSupplier.setAdapter(AdapterSupplier);
                }
                    pdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // Show the server message; an invalid session returns to login.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                // When the error has no body that parses as ErrorResponse, the Retrofit message is
                // shown instead. The dialog is dismissed on every path by the last line.
                if (errorResponse != null) {
                    pdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String strErrorMess = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), strErrorMess, Toast.LENGTH_SHORT).show();
                        // The whole message is compared, ignoring case, so only that exact text
                        // opens LoginActivity. Finishing here drops every row added so far.
                        if (strErrorMess.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), strErrorMess, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                pdialog.dismiss();
            }
        });
    }

    // SPEECH
    private void BillNoSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,getString(R.string.speech_prompt));
        // The target tag is set before launching, so the result is routed to the right field. If
        // no speech recogniser is installed, startActivityForResult throws and a toast is shown.
        try {
            lStrSPechRec="BillnoSpeechInput";
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),getString(R.string.speech_not_supported),Toast.LENGTH_SHORT).show();
        }
    }
    private void VehicleSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,getString(R.string.speech_prompt));
        try {
            // Same launch as BillNoSpeechInput, except that the tag sends the result to the
            // vehicle field.
            lStrSPechRec="VehicleSpeechInput";
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),getString(R.string.speech_not_supported),Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled recognition or missing data leaves both fields unchanged. Only the
                // first, top-ranked hypothesis is used.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if(lStrSPechRec.equalsIgnoreCase("VehicleSpeechInput")) {
                        EdtVehicle.setText(result.get(0));
                    }
                    if(lStrSPechRec.equalsIgnoreCase("BillnoSpeechInput")) {
                        edtBillno.setText(result.get(0));
                    }
                }
                break;
            }

        }
    }

    // Dialog Action
    public void dialog_action() {
        // The dialog is shared between openings, so its container is emptied and given a new
        // SignaturePad each time. This keeps an earlier drawing from carrying over.
        mContent = (LinearLayout) dialog.findViewById(R.id.linearLayout);
        // Back or a failed save closes the dialog with the old pad still in it.
        mContent.removeAllViews();
        mSignaturePad = new SignaturePad(getApplicationContext(), null);
        mSignaturePad.setBackgroundColor(Color.WHITE);
        mContent.addView(mSignaturePad, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mClear = (Button) dialog.findViewById(R.id.clear);
        mGetSign = (Button) dialog.findViewById(R.id.getsign);
        mCancel = (Button) dialog.findViewById(R.id.cancel);
        TextView txt_name = (TextView)dialog.findViewById(R.id.txt_name);
        ImageView img_profilepic1 = (ImageView)dialog.findViewById(R.id.img_profilepic1);

        // The header shows the logged-in employee's name from LoginInfo. The photo is a Base64
        // string decoded here, and a non-empty value that is not valid Base64 would make
        // Base64.decode throw.
        String lStrEmployeeImage = LoginInfo.gStrEmployeeImage;
        String lStrEmployeeName = LoginInfo.gStrEmployeeName;
        txt_name.setText("SIGN HERE  ( "+lStrEmployeeName+" ) ");

        // An empty image string loads a placeholder picture from the web instead of decoding.
        if (lStrEmployeeImage.equalsIgnoreCase("")) {
            Glide.with(MasterInwardEntryActivity.this)
                    .load("https://daks2k3a4ib2z.cloudfront.net/587ea7dec4152d552e5fc40e/5893848a10e4983970766f4e_img_placeholder_male_v1%402x.png")
                    .into(img_profilepic1);
        } else {
            byte[] imageAsBytes = Base64.decode(lStrEmployeeImage, Base64.DEFAULT);
            Glide.with(MasterInwardEntryActivity.this)
                    .load(imageAsBytes)
                    .into(img_profilepic1);

        }


        view = mContent;
        // Save and clear stay greyed out until the pad reports drawing through the listener below.
        mGetSign.setEnabled(false);
        mGetSign.setTextColor(Color.GRAY);
        mClear.setEnabled(false);
        mClear.setTextColor(Color.GRAY);



        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                mGetSign.setEnabled(true);
                mClear.setEnabled(true);
                mGetSign.setTextColor(Color.WHITE);
                mClear.setTextColor(Color.WHITE);
            }
            @Override
            public void onSigned() {
                mGetSign.setEnabled(true);
                mClear.setEnabled(true);
                mGetSign.setTextColor(Color.WHITE);
                mClear.setTextColor(Color.WHITE);
            }
            @Override
            public void onClear() {
                mGetSign.setEnabled(false);
                mGetSign.setTextColor(Color.GRAY);
                mClear.setEnabled(false);
                mClear.setTextColor(Color.GRAY);
            }
        });
        // Clearing empties the pad and disables save directly, without waiting for the listener.
        mClear.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Log.v("log_tag", "Panel Cleared");
                mSignaturePad.clear();
                mGetSign.setEnabled(false);
            }
        });

        // On success, the signature button is disabled and relabelled, so the signature cannot be
        // redone for this entry. The dialog is dismissed whether the save worked or not.
        mGetSign.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Log.v("log_tag", "Panel Saved");
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = mSignaturePad.getSignatureBitmap();
                if (addJpgSignatureToGallery(bitmap)) {
                    btnSignature.setEnabled(false);
                    btnSignature.setText("SIGNATURE DONE");
                    btnSignature.setTextColor(Color.RED);
                    refreshGallery(ImagePath);
                    Toast.makeText(MasterInwardEntryActivity.this, "Signature saved into the Gallery", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MasterInwardEntryActivity.this, "Unable to store the signature", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        mCancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Log.v("log_tag", "Panel Canceled");
                dialog.dismiss();
                mContent.removeAllViews();
            }
        });
        dialog.show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // A denial or an empty result only produces a toast. Nothing is retried.
                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Cannot write images to external storage", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    /**
     * mkdirs also returns false when the folder already exists, so the log line appears on every
     * call after the first. The File is returned in both cases.
     */
    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }
    /**
     * Produces two images. The full-size signature is drawn on a white background before the
     * 80-quality JPEG is written to disk, because JPEG has no alpha and transparent strokes would
     * turn black otherwise.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        bos=new ByteArrayOutputStream();
        if(bitmap!=null){
            // The fixed 250x250 size ignores aspect ratio; for example, a 1000x500 pad is shrunk
            // four times across and twice down. Base64.DEFAULT wraps the encoded text with line
            // breaks, and image_str keeps them.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, 250, 250, false);//Scale the image
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
            bitmapdata= bos.toByteArray();
            Log.w("Image Conversion",String.valueOf(bitmapdata.length));
            image_str = Base64.encodeToString(bitmapdata, Base64.DEFAULT);
            ImagePath=photo.getAbsolutePath();



        }
        // The file is written after the in-memory copy, so bitmapdata and image_str are already
        // set even if opening or writing the file throws.
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }
    /**
     * The file name takes the current epoch milliseconds, e.g. Signature_1700000000000.jpg, so
     * each save makes a new file. Only IOException yields false; other exceptions propagate to the
     * caller.
     */
    public boolean addJpgSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            File photo = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            saveBitmapToJPG(signature, photo);
            scanMediaFile(photo);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    private void scanMediaFile(File photo) {
        // Broadcasting a scan request lets the media store index the new file so it appears in
        // gallery apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        MasterInwardEntryActivity.this.sendBroadcast(mediaScanIntent);
    }
    public boolean addSvgSignatureToGallery(String signatureSvg) {
        boolean result = false;
        try {
            // Writes the SVG text using the platform default charset into the same public folder,
            // then requests a media scan as for the JPEG.
            File svgFile = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.svg", System.currentTimeMillis()));
            OutputStream stream = new FileOutputStream(svgFile);
            OutputStreamWriter writer = new OutputStreamWriter(stream);
            writer.write(signatureSvg);
            writer.close();
            stream.flush();
            stream.close();
            scanMediaFile(svgFile);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Static, so any activity can call it. A request is made only when the permission is missing,
     * and the answer arrives in that activity's onRequestPermissionsResult with code 1.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    public void refreshGallery(String absPath) {
        // From KitKat on, deletes the MediaStore row whose DATA column equals the given path. Any
        // exception is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                getContentResolver().delete(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?", new String[]{new File(absPath).getPath()}
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Main method to submit challan details
    public void SendChallanDetailsList() {

        pdialog = new ProgressDialog(MasterInwardEntryActivity.this, R.style.AppTheme_Dark_Dialog);
        pdialog.setIndeterminate(true);
        pdialog.setCancelable(false);
        pdialog.setMessage("Sending Data...");
        pdialog.show();

        // The JSON string is built only for the log. Retrofit serialises sendVechDetails itself
        // for the request.
        Gson gson=new Gson();
        String requestJson = gson.toJson(sendVechDetails);
        Log.d("ResponseParameters",requestJson);

        RestAdapter adapter = RestAdapter.getRestAdapter();
        ApiService api = adapter.create(ApiService.class);
            api.postMaterialInwardEntry(DeviceID, lStrPrinterName, sendVechDetails, new retrofit.Callback<List<ResponseRecordInserted>>() {

                @Override
                public void success(List<ResponseRecordInserted> responseRecordInserted, Response response) {
                    responseList = responseRecordInserted;

                    pdialog.dismiss();

                    JSONArray billNo = new JSONArray();
                    if (responseList != null) {

                        // Each reply record must have non-null bill number, vehicle, supplier name
                        // and InTime, because toString is called on every one of them.
                        for (int j = 0; j < responseList.size(); j++) {

                            ResponseRecordInserted da = responseList.get(j);
                            String lStrBillNo = da.getBillNo().toString();
                            String lStrVehicleNo = da.getVehicleNo().toString();
                            String lStrSupplierCd = da.getSupplierName().toString();
                            int intStrSrNo = da.getSrNo();
                            Boolean lStrBool = da.getRecordInserted();
                            String lStrOutTime = da.getInTime().toString();//out time = intime
                            // Keeps hours and minutes from the server time; for example,
                            // "14:05:33" becomes "14:05". A value with fewer than two
                            // colon-separated parts makes nextToken throw NoSuchElementException.
                            StringTokenizer st= new StringTokenizer(lStrOutTime,":");
                            String lStrshortInTime = st.nextToken()+":"+st.nextToken();

                            // Overwritten on every pass, so after the loop the stored LastSrNo is
                            // the serial number of the last record in the reply.
                            datHandler.addData("LastSrNo", "" + intStrSrNo);

                            try {
                                // SubDocType carries the supplier display name and OutTime carries
                                // the shortened in-time. DocType and PartyName are always empty.
                                JSONObject joObj = new JSONObject();
                                joObj.put("Billno", lStrBillNo);
                                joObj.put("SrNo", intStrSrNo);
                                joObj.put("DocType", "");
                                joObj.put("PartyName", "");
                                joObj.put("VehicleNo", lStrVehicleNo);
                                joObj.put("SubDocType", lStrSupplierCd);//Supplier Display Name= lStrSupplierCd
                                joObj.put("OutTime", lStrshortInTime);//intime = lStrOutTime
                                joObj.put("RecordInserted", lStrBool);
                                billNo.put(joObj);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    // Runs even when the reply list is null, in which case SrNoListActivity
                    // receives "[]" as VechDetails.
                    refreshGallery(ImagePath);
                    Toast.makeText(MasterInwardEntryActivity.this, "Submitted Sucessfully", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getApplicationContext(), SrNoListActivity.class);
                    intent.putExtra("VechDetails", billNo.toString());
                    // SrNoListActivity uses "E" to tell that it was opened from entry. Finishing
                    // here means Back does not return to the submitted form.
                    intent.putExtra("Intent", "E");
                    //Intent("E" means It Is From Enter )
                    startActivity(intent);
                    finish();

                }

                @Override
                public void failure(RetrofitError error) {
                    // Show the server message; an invalid session returns to login.
                    ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                    if (errorResponse != null) {
                        pdialog.dismiss();
                        if (errorResponse.getMessage() != null) {
                            String strErrorMess = errorResponse.getMessage();
                            Toast.makeText(getApplicationContext(), strErrorMess, Toast.LENGTH_SHORT).show();
                            if (strErrorMess.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                                Toast.makeText(getApplicationContext(), strErrorMess, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    pdialog.dismiss();
                }
            });

    }

    public void GetNewFilterSupplierList() {
        pdialog = new ProgressDialog(MasterInwardEntryActivity.this, R.style.AppTheme_Dark_Dialog);
        pdialog.setIndeterminate(true);
        pdialog.setCancelable(false);
        pdialog.setMessage("Loading...");
        pdialog.show();
        // The old adapter is removed before the request, so the dropdown shows nothing stale while
        // loading. After a failure it stays empty until the next search.
        autoSupplier.setAdapter(null);
        // The prefix is the supplier text exactly as typed, without trimming. The drawable handler
        // only calls this when that text is not empty.
        lStrlStrpstrPrefix= autoSupplier.getText().toString();

        RestAdapter adapter = RestAdapter.getRestAdapter();
        ApiService api = adapter.create(ApiService.class);
        api.GetSupplierListTest( lStrlStrpstrPrefix,new retrofit.Callback<List<SupplierList>>() {
            @Override
            public void success(List<SupplierList> responchallangnoDetails, Response response) {
                getSupplierlist = responchallangnoDetails;
                if (getSupplierlist != null) {
                    AdapterSupplier = new SupplierAdapter(MasterInwardEntryActivity.this, (ArrayList<SupplierList>) getSupplierlist);
                    autoSupplier.setAdapter(AdapterSupplier);
                    // The dropdown is opened at once so the matches are visible without a further
                    // touch.
                    autoSupplier.showDropDown();
                }
                pdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // Show the server message; an invalid session returns to login.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    pdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String strErrorMess = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), strErrorMess, Toast.LENGTH_SHORT).show();
                        if (strErrorMess.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), strErrorMess, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                pdialog.dismiss();
            }
        });
    }

    // Master Entry //
    public void getCheckSupplierOnSRM() {
        pdialog = new ProgressDialog(MasterInwardEntryActivity.this, R.style.AppTheme_Dark_Dialog);
        pdialog.setIndeterminate(true);
        pdialog.setCancelable(false);
        pdialog.setMessage("Checking For Registered Supplier...");
        pdialog.show();

        RestAdapter adapter = RestAdapter.getRestAdapter();
        ApiService api = adapter.create(ApiService.class);
        // Sends the supplier code, number and document type left by the latest btnAdd. With
        // several adds in quick succession, each request carries the values current when it was
        // started.
        api.getCheckSupplierOnSRM(lStrSupplierCode, lStrPpstrBillNo, lStrSatusDoc, new retrofit.Callback<CheckSupplierOnSRM>() {
            @Override
            public void success(CheckSupplierOnSRM supplierCheck, Response response) {
                // A success callback with a status other than 200, or a null body, only dismisses
                // the progress dialog.
                if (response.getStatus() == 200) {
                    pdialog.dismiss();
                    if (supplierCheck != null) {
                        // A true result hides the add button, the submit button and the invoice
                        // field, then forces a choice in DisplayDaliouge. The challan field is not
                        // hidden.
                        if (supplierCheck.isResult() == true) {

                            btnAdd.setVisibility(View.INVISIBLE);
                            btnSubmit.setVisibility(View.INVISIBLE);
                            edtBillno.setVisibility(View.INVISIBLE);

                            //Bill No Present On SRM

                            DisplayDaliouge();
                        } else {
                            btnAdd.setVisibility(View.VISIBLE);
                            btnSubmit.setVisibility(View.VISIBLE);
                            edtBillno.setVisibility(View.VISIBLE);
                        }
                    }
                }
                pdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // Show the server message; an invalid session returns to login.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    pdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String strErrorMess = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), strErrorMess, Toast.LENGTH_SHORT).show();
                        if (strErrorMess.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), strErrorMess, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                pdialog.dismiss();
            }
        });
    }

    public void DisplayDaliouge() {
        // This local dialog is separate from the signature dialog field, and setCancelable(false)
        // means Back cannot close it. The user must press one of its two buttons.
        final Dialog dialog = new Dialog(MasterInwardEntryActivity.this);
        // Removing the features of Normal Dialogs
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // Reloading the fonts overwrites the activity's Font and FontBold fields with new
        // instances of the same assets.
        Font = Typeface.createFromAsset(getAssets(),  "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(),  "DroidSerif-Bold.ttf");
        dialog.setContentView(R.layout.custom_mess_dailouge);

        TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
        txt_header.setText("Sorry");
        txt_header.setTypeface(FontBold);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText("\u0928\u093f\u0935\u0921\u0932\u0947\u0932\u093e \u0938\u092a\u094d\u0932\u093e\u092f\u0930 \u0906\u0923\u093f \u092c\u093f\u0932 \u0915\u094d\u0930\u092e\u093e\u0902\u0915 \u0905\u0938\u094d\u0924\u093f\u0924\u094d\u0935\u093e\u0924 \u0906\u0939\u0947 .\u090f\u090f\u0938\u090f\u0928 (ASN) \u0915\u0921\u0942\u0928 \u092a\u094d\u0930\u0935\u0947\u0936 \u0915\u0930\u0923\u094d\u092f\u093e\u0938\u093e\u0920\u0940 \u0915\u0943\u092a\u092f\u093e \u0913\u0915\u0947(OK) \u092c\u091f\u0923 \u0926\u093e\u092c\u093e.\n\n\n Bill No & Supplier Exits on SRM.To Make Entry From ASN Please Press OK Button.");
        text.setTypeface(Font);
        Button btn_OK = (Button) dialog.findViewById(R.id.btn_dialog);
        btn_OK .setTypeface(FontBold);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_cancel .setTypeface(FontBold);
        btn_OK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // OK moves the user to ASN entry and finishes this activity, dropping every row
                // added so far.
                Intent intent = new Intent(getApplicationContext(), InwardASNActivity.class);
                startActivity(intent);
                finish();
            }
        });
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel starts a fresh instance of this activity and finishes the current one.
                // The new instance begins with empty lists, no signature and unlocked fields.
                Intent intent = new Intent(getApplicationContext(), MasterInwardEntryActivity.class);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }

    }
