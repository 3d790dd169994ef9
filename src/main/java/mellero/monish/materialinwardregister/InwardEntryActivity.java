/*
 * Records incoming material against a supplier: the user finds a supplier through a server prefix
 * search, enters a vehicle number and one invoice or delivery-challan number per Add, captures a
 * signature, and submits. Each accepted Add appends one row to five parallel lists that back
 * AddSuplierAdapter, locks the supplier and vehicle fields, and asks the server whether that
 * supplier and document are already registered, which can divert the user to InwardASNActivity.
 * The signature is drawn in a dialog, written as a JPEG under the public pictures folder, and also
 * kept as a small Base64 JPEG that both gates and travels with the submission. Submit reads the
 * rows back from the adapter into BillNos objects, posts them with supplier code, vehicle,
 * consignee flag and signature, and passes the server's reply as a JSON string to
 * SrNoListActivity. Retrofit callbacks share one progress-dialog field and send the user to
 * LoginActivity when the server reports a session-expired message.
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
import android.view.ViewGroup;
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
 * Most state lives in fields because the click handlers, dialogs and Retrofit callbacks all run at
 * different times and read values that earlier steps left behind, such as the supplier code, the
 * current document number and the encoded signature.
 */
public class InwardEntryActivity extends BaseActivity{
    private TextView txtLblBillno,txtLblSupplier,txtLblVehicle,txtLblRequiredBy,txtSelectDate,txt_lbl_address,txt_lbl_deliveryno;
    private  TextView txtDisplayDate,txtDisplayTime,txtSelectTime,txtLblSignature;
    private EditText edtBillno,EdtVehicle,edt_deliveryno;
    AddSuplierAdapter listPalletInAdapter;
    private ImageView imgSelectDate,imgSelectTime;
    private AutoCompleteTextView autoSupplier,autoRequiredBy;
    private LinearLayout topLinearLayoutId;
    private LinearLayout bottomLinearLayoutId;
    private RelativeLayout topHeaderss;
    LinearLayoutManager llm;
    private Button btnSubmit,btnAdd,btnSignature;
    private RecyclerView rv;
    /**
     * Both speech inputs use this one request code, so onActivityResult cannot tell them apart by
     * code; lStrSPechRec carries which field started the recognizer.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private ConnectionDetector connectionDetector;
    private ProgressDialog pdialog;
    /**
     * Replaced by the server's reply in SendChallanDetailsList; until then it is an empty list.
     */
    private List<ResponseRecordInserted> responseList;
    SendBodyVechical      sendVechDetails;
    JSONObject jsonShifts;
    BillNos listChallan;
    JSONArray recordsJsonArray;
    Typeface Font,FontBold;
    int IntTrainingId=0;
    String lSStrBalQQty="",lSStrSupplierBalQQty="";
    int IntShiftId=0,IntJsonIIItemId=0,Incount=0;
    LinearLayout mContent;
    /**
     * Request code passed to requestPermissions by verifyStoragePermissions and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE =1;
    private static String[] PERMISSIONS_STORAGE = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Folder under the external storage root that onCreate creates; signature images themselves
     * are written to the SignaturePad album in the public pictures folder through
     * getAlbumStorageDir, not here.
     */
    String DIRECTORY = Environment.getExternalStorageDirectory().getPath() + "/DigitSign/";
    /**
     * Evaluated once when the activity object is built, so it holds the creation time, not the
     * time a signature is saved.
     */
    String pic_name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    String StoredPath = DIRECTORY + pic_name + ".png";
    File file;
    Dialog dialog;
    Button mClear, mGetSign, mCancel;
    Button btn_get_sign;
    private List<SupplierList> getSupplierlist;
    SupplierAdapter AdapterSupplier;
    EditText txt_Address;
    private SignaturePad mSignaturePad;
    /**
     * Holds the 250x250 JPEG bytes of the most recent signature; replaced by a new stream on every
     * save.
     */
    public ByteArrayOutputStream bos;
    /**
     * Null until saveBitmapToJPG succeeds; Submit refuses to send while it is null, so this is the
     * signature gate.
     */
    public byte[] bitmapdata;
    /**
     * lStrSPechRec names the field awaiting speech; lStrSupplierCode comes from the last supplier
     * picked in the drop-down and is sent both to the registration check and with the submission;
     * DeviceID holds the device ANDROID_ID; lStrlStrpstrPrefix is the text last sent as a supplier
     * search prefix.
     */
    String lStrSPechRec="",lStrSupplierCode="",DeviceID="",lStrlStrpstrPrefix="";
    private DataHandler datHandler;
    /**
     * Filled from the adapter on Submit; Modifiedlist sets how many rows are read and ModiDocType
     * gives each row's document type.
     */
    ArrayList<String> Modifiedlist;
    ArrayList<String> ModiDocType;
    private ViewStub vsHeader;
    View view;
    /**
     * Absolute path of the last signature file written, used later by refreshGallery.
     */
    String ImagePath="";
    CheckBox ch1_IsConsignee;
    /**
     * image_str is the Base64 form of bitmapdata sent as SecuritySign; lStrItemDesc is the
     * supplier name from the last drop-down pick and must be non-empty before Add accepts a row.
     */
    String lStrPrinterName="",image_str="",lStrItemDesc="";
    /**
     * These five lists are parallel: index i in each one describes the same added row (supplier
     * name, document number, vehicle, supplier code, document type). Every accepted Add appends to
     * all five so the indices stay aligned.
     */
    ArrayList<String> ItemBillNoChallanNolist;
    ArrayList<String> ItemDocType;
    ArrayList<String> ItemClosingStock;
    ArrayList<String> ItemlistDesc;
    ArrayList<String> ItemItemId;
    /**
     * Document type of the row being checked: an empty string for an invoice, "RC" for a delivery
     * challan.
     */
    String lStrSatusDoc="";
    Bitmap bitmap;
    /**
     * Document number sent to the registration check; set just before getCheckSupplierOnSRM reads
     * it.
     */
    String lStrPpstrBillNo="";
    /**
     * Rebuilt from the adapter on every Submit press, then attached to sendVechDetails.
     */
    List<BillNos> challanNoList =null;
    /**
     * Copied from the consignee check box at Submit time, not when the box changes.
     */
    public boolean IsConsignee=false;
    /**
     * Must run after setContentView, because findViewById searches the inflated layout; called
     * earlier, every view field would stay null and the typeface calls in onCreate would throw.
     */
    private void assignViews() {
        vsHeader = (ViewStub)findViewById(R.id.vsHeader);
        topHeaderss = (RelativeLayout)findViewById(R.id.top_headerss);
        topLinearLayoutId = (LinearLayout) findViewById(R.id.top_linear_layout_id);
        txtSelectDate = (TextView)findViewById(R.id.txt_SelectDate);
        txtDisplayDate = (TextView)findViewById(R.id.txt_DisplayDate);
        txt_lbl_address=(TextView)findViewById(R.id.txt_lbl_address);
        imgSelectDate= (ImageView)findViewById(R.id.img_SelectDate);
        txtSelectTime=(TextView)findViewById(R.id.txt_Select_Time);
        txtDisplayTime=(TextView)findViewById(R.id.txt_Display_Time);
        imgSelectTime=(ImageView)findViewById(R.id.img_SelectTime);
        txtLblSupplier = (TextView)findViewById(R.id.txt_lbl_Supplier);
        autoSupplier = (AutoCompleteTextView)findViewById(R.id.autoSupplier);
        txtLblRequiredBy = (TextView)findViewById(R.id.txt_lbl_RequiredBy);
        autoRequiredBy = (AutoCompleteTextView)findViewById(R.id.auto_RequiredBy);
        txtLblBillno = (TextView)findViewById(R.id.txt_lbl_Billno);
        txt_lbl_deliveryno=(TextView)findViewById(R.id.txt_lbl_deliveryno);
        edtBillno=(EditText)findViewById(R.id.edt_billno);
        txtLblVehicle = (TextView)findViewById(R.id.txt_lbl_Vehicle);
        EdtVehicle = (EditText)findViewById(R.id.Edt_Vehicle);
        edt_deliveryno=(EditText)findViewById(R.id.edt_deliveryno);
        txtLblSignature=(TextView)findViewById(R.id.txt_lbl_Signature);
        txt_Address = (EditText) findViewById(R.id.txt_Address);
        btnSignature = (Button) findViewById(R.id.btn_Signature);
        btnAdd=(Button) findViewById(R.id.btn_Add);
        rv = (RecyclerView) findViewById(R.id.rv);
        bottomLinearLayoutId = (LinearLayout) findViewById(R.id.bottom_linear_layout_id);
        btnSubmit=(Button)findViewById(R.id.btn_Submit);
        ch1_IsConsignee = (CheckBox) findViewById(R.id.chk_IsConsignee);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fonts are loaded from the app's assets once and applied to the labels, fields and
        // buttons below; buttons get the bold face.
        Font = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
        // Window flags are set before setContentView so the layout is laid out full screen from
        // the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_inward_entry);
        super.setHeader("Material In Ward Register Entry",true,true);
        assignViews();
        datHandler=new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Printer name stored earlier in DataHandler under the key "Printer"; it is passed with
        // every submission.
        lStrPrinterName=datHandler.getData("Printer");
        sendVechDetails = new SendBodyVechical();
        responseList=new ArrayList<>();
        challanNoList=new ArrayList<>();
        // ANDROID_ID identifies this device to the server and is sent as the first argument of
        // postMaterialInwardEntry.
        DeviceID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        ItemBillNoChallanNolist=new ArrayList<>();
        ItemDocType=new ArrayList<>();
        ItemClosingStock=new ArrayList<>();
        ItemlistDesc=new ArrayList<>();
        ItemItemId=new ArrayList<>();
        Modifiedlist=new ArrayList<String>();
        ModiDocType=new ArrayList<String>();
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
        btnSignature.setTypeface(Font);
        btnSubmit.setTypeface(FontBold);
        btnAdd.setTypeface(FontBold);

        edt_deliveryno.setTypeface(Font);
        txt_lbl_deliveryno.setTypeface(Font);
        // Date and time are shown once, at screen creation, as day/month/year and 24-hour
        // hours:minutes (for example 14:35); nothing here updates them or sends them to the
        // server.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd/MM/yyyy");
        Date date = new Date();
        txtDisplayDate.setText(dateFormat.format(date));
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(
                "HH:mm");
        Date currentTimeUpToMinutes = Calendar.getInstance().getTime();

        txtDisplayTime.setText(dateFormat1.format(currentTimeUpToMinutes));
        // A missing connection only raises a toast; the screen still loads, and each network step
        // checks again before calling the server.
        if (!connectionDetector.isConnectingToInternet()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        // Tapping the icon at the right edge of the vehicle field starts speech input; returning
        // true consumes the touch so the field does not also handle it.
        EdtVehicle.setOnTouchListener(new DrawableClickListener.RightDrawableClickListener(EdtVehicle) {
            @Override
            public boolean onDrawableClick() {
                VehicleSpeechInput();
                return true;
            }
        });
        edtBillno.setOnTouchListener(new DrawableClickListener.RightDrawableClickListener(edtBillno) {
            @Override
            public boolean onDrawableClick() {
                BillNoSpeechInput();
                return true;
            }
        });
        // Opens the supplier drop-down on any touch and returns false so the field still handles
        // the touch normally, such as taking focus.
        autoSupplier.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                autoSupplier.showDropDown();
                return false;
            }
        });
        // Picking a supplier stores its name in lStrItemDesc and its code in lStrSupplierCode and
        // fills the address field; typing in the field afterwards does not reset these two values,
        // so they keep the last pick.
        autoSupplier.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (parent != null) {
                        // Hides the keyboard so the address and the rest of the form are visible
                        // after the pick.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(parent.getWindowToken(), 0);
                    }
                    SupplierList getValues = AdapterSupplier.getItem(position);
                    String selectedSupplierName = getValues.getSupplierName();
                    lStrItemDesc=selectedSupplierName;
                    String selectedSupplierCode=getValues.getSupplierCode();
                    lStrSupplierCode=selectedSupplierCode;
                    String Supplier_Add=getValues.getHOAddress();
                    txt_Address.setText(Supplier_Add);
                    Toast.makeText(getApplicationContext(), selectedSupplierName+" "+selectedSupplierCode, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        // mkdir creates only the last folder level and its result is ignored; this runs on every
        // onCreate.
        file = new File(DIRECTORY);
        if (!file.exists()) {
            file.mkdir();
        }
        // One dialog instance is built here and reused by every dialog_action call, which swaps a
        // fresh signature pad into it.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signature);
        dialog.setCancelable(true);
        btnSignature.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog_action();
            }
        });
        // Adds one document row. Checks run in order and stop at the first failure: supplier text
        // present, at least one of invoice and challan entered, vehicle entered, then a supplier
        // actually picked from the drop-down (lStrItemDesc).
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears an earlier duplicate error on the invoice field before the new checks
                // run.
                edtBillno.setError(null);
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                EditText lecBillNo = (EditText) findViewById(R.id.edt_billno);
                String lStrBillNo = lecBillNo.getText().toString().trim();
                EditText lecVehicle = (EditText) findViewById(R.id.Edt_Vehicle);
                String lStrVehicleNo = lecVehicle.getText().toString().trim();
                String lStrSupplierName=autoSupplier.getText().toString();
                String lStringDeliveryChallanNo=edt_deliveryno.getText().toString().trim();
                if (lStrSupplierName.equalsIgnoreCase("")){
                    autoSupplier.setError("Select Supplier.");
                    autoSupplier.requestFocus();
                }
               else if ((lStrBillNo.equalsIgnoreCase("")) && (lStringDeliveryChallanNo.equalsIgnoreCase(""))) {
                    edtBillno.setError("Enter Invoice No.");
                    edt_deliveryno.setError("Enter Delivery ChallanNo.");
                    edtBillno.requestFocus();
                }
               else if (lStrVehicleNo.equalsIgnoreCase("")){
                    EdtVehicle.setError("Enter Vehicle No.");
                    EdtVehicle.requestFocus();
                }
                else  if(lStrItemDesc==null || lStrItemDesc.isEmpty()){
                    // No supplier picked from the list: nothing is added.
                }

                else {
                    String lStrSelectedSupplierName=autoSupplier.getText().toString();
                    autoSupplier.setError(null);
                    edt_deliveryno.setError(null);
                    edtBillno.setError(null);
                  String lStrInvoiceNo= edtBillno.getText().toString().trim();
                  String lStrChellanNo=edt_deliveryno.getText().toString().trim();

                    // Invoice entered. If a challan is also entered the row is refused with a
                    // warning, because one row holds exactly one document number; otherwise the
                    // invoice is checked against numbers already added.
                    if(!lStrInvoiceNo.equalsIgnoreCase("")){
                        if(!lStrChellanNo.equalsIgnoreCase("")){

                            // The warning cannot be cancelled; OK empties both document fields so
                            // the user types only one.
                            AlertDialog alertDialog1 = new AlertDialog.Builder(InwardEntryActivity.this).create();
                            alertDialog1.setTitle("Warning Message");
                            alertDialog1.setMessage("Please Enter Either Invoice No Or Delivery Challan No.");
                            alertDialog1.setIcon(R.drawable.ic_highlight_off_red_800_48dp);
                            alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    edt_deliveryno.setText("");
                                    edtBillno.setText("");
                                }
                            });
                            alertDialog1.setCancelable(false);
                            alertDialog1.show();

                        }
                        else if (!ItemBillNoChallanNolist.contains(lStrInvoiceNo) && !ItemBillNoChallanNolist.contains(lStringDeliveryChallanNo)) {
                            autoSupplier.setError(null);
                           // The document type and number are recorded before
                           // getCheckSupplierOnSRM runs, because that request reads lStrSatusDoc
                           // and lStrPpstrBillNo when it is built. For invoice "A12" this appends
                           // "" and "A12" and sends "A12" with type "".
                           if(!lStrInvoiceNo.equalsIgnoreCase("")){
                               ItemDocType.add("");
                               ItemBillNoChallanNolist.add(edtBillno.getText().toString().trim());
                               lStrSatusDoc="";
                               lStrPpstrBillNo=edtBillno.getText().toString().trim();
                           }
                            if(!lStringDeliveryChallanNo.equalsIgnoreCase("")){
                                ItemDocType.add("RC");
                                ItemBillNoChallanNolist.add(edt_deliveryno.getText().toString().trim());
                                lStrSatusDoc="RC";
                                lStrPpstrBillNo=edt_deliveryno.getText().toString().trim();
                            }
                            // The check is asynchronous, so the row is appended below right away;
                            // offline, only a toast appears and the row is still added without any
                            // check.
                            if(connectionDetector.isConnectingToInternet()){
                                getCheckSupplierOnSRM();
                            }else{
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                            }
                            // Appended in the same step as the number and type so row i lines up
                            // across all five lists.
                            ItemlistDesc.add(lStrSelectedSupplierName);
                            ItemItemId.add(lStrSupplierCode);
                            ItemClosingStock.add(lStrVehicleNo);
                            // A new adapter and layout manager are built over the same list
                            // objects on every add, which redraws the whole list.
                            listPalletInAdapter = new AddSuplierAdapter(ItemlistDesc,ItemBillNoChallanNolist,ItemClosingStock,ItemItemId,ItemDocType,InwardEntryActivity.this);
                            llm = new LinearLayoutManager(InwardEntryActivity.this);
                            rv.setAdapter(listPalletInAdapter);
                            rv.setLayoutManager(llm);
                        } else {
                            if (lStrInvoiceNo.equalsIgnoreCase("")) {
                                edt_deliveryno.setError("Delivery Challan No already Exist");
                            } else {
                                edtBillno.setError("Bill No already Exist");
                            }
                        }
                    }
                    else if(!lStringDeliveryChallanNo.equalsIgnoreCase("")) {

                        if(!lStrInvoiceNo.equalsIgnoreCase("")){
                            AlertDialog alertDialog1 = new AlertDialog.Builder(InwardEntryActivity.this).create();
                            alertDialog1.setTitle("Warning Message");
                            alertDialog1.setMessage("Please Enter Either Invoice No Or Delivery Challan No.");
                            alertDialog1.setIcon(R.drawable.ic_highlight_off_red_800_48dp);
                            alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    edt_deliveryno.setText("");
                                    edtBillno.setText("");
                                }
                            });
                            alertDialog1.setCancelable(false);
                            alertDialog1.show();
                        }
                        else if (!ItemBillNoChallanNolist.contains(lStrInvoiceNo) && !ItemBillNoChallanNolist.contains(lStringDeliveryChallanNo)) {
                            autoSupplier.setError(null);
                            if(!lStrInvoiceNo.equalsIgnoreCase("")){
                                ItemDocType.add("");
                                ItemBillNoChallanNolist.add(edtBillno.getText().toString().trim());
                                lStrSatusDoc="";
                                lStrPpstrBillNo=edtBillno.getText().toString().trim();
                            }

                            // For challan "DC7" this appends "RC" and "DC7" and sends "DC7" with
                            // type "RC" to the registration check.
                            if(!lStringDeliveryChallanNo.equalsIgnoreCase("")){
                                ItemDocType.add("RC");
                                ItemBillNoChallanNolist.add(edt_deliveryno.getText().toString().trim());
                                lStrSatusDoc="RC";
                                lStrPpstrBillNo=edt_deliveryno.getText().toString().trim();
                            }
                            if(connectionDetector.isConnectingToInternet()){
                                getCheckSupplierOnSRM();
                            }else{
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                            }
                            ItemlistDesc.add(lStrSelectedSupplierName);
                            ItemItemId.add(lStrSupplierCode);
                            ItemClosingStock.add(lStrVehicleNo);

                            listPalletInAdapter = new AddSuplierAdapter(ItemlistDesc,ItemBillNoChallanNolist,ItemClosingStock,ItemItemId,ItemDocType,InwardEntryActivity.this);
                            llm = new LinearLayoutManager(InwardEntryActivity.this);
                            rv.setAdapter(listPalletInAdapter);
                            rv.setLayoutManager(llm);
                        } else {
                            if (lStrInvoiceNo.equalsIgnoreCase("")) {
                                edt_deliveryno.setError("Delivery Challan No already Exist");
                            } else {
                                edtBillno.setError("Bill No already Exist");
                            }
                        }

                    }else {
                        if (!ItemBillNoChallanNolist.contains(lStrInvoiceNo) && !ItemBillNoChallanNolist.contains(lStringDeliveryChallanNo)) {
                            autoSupplier.setError(null);
                            if(!lStrInvoiceNo.equalsIgnoreCase("")){
                                ItemDocType.add("");
                                ItemBillNoChallanNolist.add(edtBillno.getText().toString().trim());
                                lStrSatusDoc="";
                                lStrPpstrBillNo=edtBillno.getText().toString().trim();
                            }
                            if(!lStringDeliveryChallanNo.equalsIgnoreCase("")){
                                ItemDocType.add("RC");
                                ItemBillNoChallanNolist.add(edt_deliveryno.getText().toString().trim());
                                lStrSatusDoc="RC";
                                lStrPpstrBillNo=edt_deliveryno.getText().toString().trim();
                            }
                            if(connectionDetector.isConnectingToInternet()){
                                getCheckSupplierOnSRM();
                            }else{
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                            }
                            ItemlistDesc.add(lStrSelectedSupplierName);
                            ItemItemId.add(lStrSupplierCode);
                            ItemClosingStock.add(lStrVehicleNo);

                            listPalletInAdapter = new AddSuplierAdapter(ItemlistDesc,ItemBillNoChallanNolist,ItemClosingStock,ItemItemId,ItemDocType,InwardEntryActivity.this);
                            llm = new LinearLayoutManager(InwardEntryActivity.this);
                            rv.setAdapter(listPalletInAdapter);
                            rv.setLayoutManager(llm);
                        } else {
                            if (lStrInvoiceNo.equalsIgnoreCase("")) {
                                edt_deliveryno.setError("Delivery Challan No already Exist");
                            } else {
                                edtBillno.setError("Bill No already Exist");
                            }
                        }
                    }
                    // Runs after every branch above once validation has passed, including a
                    // refused or duplicate number; supplier and vehicle are locked so all rows of
                    // one entry share them, and both document fields are emptied for the next
                    // number.
                    autoSupplier.setEnabled(false);
                    EdtVehicle.setEnabled(false);
                    edtBillno.setText("");
                    edt_deliveryno.setText("");
                    edtBillno.requestFocus();
                    autoSupplier.setBackgroundResource(R.drawable.btn_selected_spn);
                }
            }
        });
        // Submits the whole entry. Rows are rebuilt from the adapter first, then supplier,
        // vehicle, signature and at least one added row are required before sending.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on every press so repeated presses do not send rows twice.
                recordsJsonArray = new JSONArray();
                challanNoList.clear();
                // Consignee flag taken from the check box at this moment.
                if(ch1_IsConsignee.isChecked()){
                    IsConsignee=true;
                }else{
                    IsConsignee=false;
                }
                //BIlLNO and DocType
                if (listPalletInAdapter != null && listPalletInAdapter.getitemmsQty()!=null && listPalletInAdapter.getitemmsQty().size()>0) {
                    if (listPalletInAdapter.getDocType() != null) {
                        // From here the field refers to whatever list the adapter returns, so
                        // later Adds use that list for duplicate checks.
                        ItemBillNoChallanNolist = listPalletInAdapter.getitemmsQty();
                        Modifiedlist = listPalletInAdapter.getStepList();
                        ModiDocType = listPalletInAdapter.getDocType();
                        if (Modifiedlist.size() > 0) {
                            // The row count comes from the adapter's step list, while numbers and
                            // types are read by the same index from the other two lists, so those
                            // lists must be at least as long.
                            for (int j = 0; j < Modifiedlist.size(); j++) {
                                String lStrBillNo = ItemBillNoChallanNolist.get(j);
                                String lStrDocType = ModiDocType.get(j);
                                // Rows whose number is empty are left out of the submission.
                                if (!lStrBillNo.equalsIgnoreCase("")) {
                                    System.out.println("a equals");
                                    listChallan= new BillNos();
                                    listChallan.setBillNo(lStrBillNo);
                                    // Every row is sent with ASN number 0 and its own document
                                    // type ("" or "RC").
                                    listChallan.setASNNo(0);
                                    listChallan.setDocType(lStrDocType);
                                    challanNoList.add(listChallan);

                                }
                            }
                        }
                    }
                }

                EditText lecVehicle = (EditText) findViewById(R.id.Edt_Vehicle);
                String lStrVehicleNo = lecVehicle.getText().toString().trim();
                String lStrSupplierName=autoSupplier.getText().toString();
                autoSupplier.setError(null);

                // Checks run in order: supplier text, vehicle number, then a captured signature;
                // each failure marks the matching field and stops.
                if(lStrSupplierName.equalsIgnoreCase("")){
                    autoSupplier.setError("PLease Select Supplier");
                }
                else if (lStrVehicleNo.equalsIgnoreCase("")){
                    autoSupplier.setError(null);
                    EdtVehicle.setError("Please Vehicle No.");
                }
                else  if(bitmapdata==null){
                    EdtVehicle.setError(null);
                    btnSignature.setText("sign here, please");
                    btnSignature.setTextColor(Color.RED);
                }
                else{

                    // A null adapter means no row has been added since the screen opened.
                    if(listPalletInAdapter==null){
                        Toast.makeText(getBaseContext(), "You Can Not Submit Empty Items", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        // Supplier code comes from the last drop-down pick, and the signature is
                        // the Base64 JPEG produced by saveBitmapToJPG; the driver name is a fixed
                        // text.
                        sendVechDetails.setBillNos(challanNoList);
                        sendVechDetails.setSupplierCode(lStrSupplierCode);
                        sendVechDetails.setVehicleNo(lStrVehicleNo);
                        sendVechDetails.setDriverName("NO Driver Name");
                        sendVechDetails.setSecuritySign(image_str);
                        sendVechDetails.setConsignee(IsConsignee);
                        if(connectionDetector.isConnectingToInternet()){
                            SendChallanDetailsList();
                        }
                        else{
                            AlertDialog alertDialog1 = new AlertDialog.Builder( InwardEntryActivity.this).create();
                            alertDialog1.setTitle("Unable To Connect Internet Connection");
                            alertDialog1.setMessage("Sorry,we couldn't find any internet connection. \n Please Check WIFI Connection. ");
                            alertDialog1.setIcon(R.drawable.ic_network_check_red_700_36dp);
                            // Retry only closes the dialog; the user has to press Submit again to
                            // resend.
                            alertDialog1.setButton("Retry", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            alertDialog1.show();
                        }
                    }

                }
            }


        });
        // A view keeps one touch listener, so this one takes the place of the one set earlier that
        // opened the drop-down on touch. Tapping the right icon clears the address and searches
        // suppliers by the typed text; with no text it only shows a toast.
        autoSupplier.setOnTouchListener(new DrawableClickListener.RightDrawableClickListener(autoSupplier) {
            @Override
            public boolean onDrawableClick() {
                txt_Address.setText("");
                if (!autoSupplier.getText().toString().equalsIgnoreCase("")) {
                    GetNewFilterSupplierList();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Few Characters For Supplier Name",Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
    }
    /**
     * Loads the complete supplier list into the drop-down behind a blocking progress dialog;
     * unlike GetNewFilterSupplierList it does not open the drop-down.
     */
    public void GetSupplierList() {
        pdialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        pdialog.setIndeterminate(true);
        pdialog.setCancelable(false);
        pdialog.setMessage("Loading...");
        pdialog.show();
        RestAdapter.getRestAdapter().create(ApiService.class).GetSupplierList(new retrofit.Callback<List<SupplierList>>() {
            @Override
            public void success(List<SupplierList> SupplierListModels, Response response) {
                getSupplierlist = SupplierListModels;
                if (getSupplierlist != null)
                {
                    // The cast requires the returned list to be an ArrayList; a null reply leaves
                    // the previous adapter in place.
                    AdapterSupplier = new SupplierAdapter(InwardEntryActivity.this, (ArrayList<SupplierList>) getSupplierlist);
                    autoSupplier.setAdapter(AdapterSupplier);
                }
                pdialog.dismiss();
            }
            @Override
            public void failure(RetrofitError error) {
                // getBodyAs can return null when there is no usable response body, such as a
                // network failure. Then the error's own message is shown. dismiss() on an already
                // closed dialog has no effect.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    pdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String errorMsg = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();

                        // The session-expired text is matched case-insensitively; on a match the
                        // user is sent to LoginActivity and this screen closes, losing any rows
                        // entered.
                        if (errorMsg.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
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
    /**
     * lStrSPechRec is set before launching so the result goes to the invoice field; if no speech
     * recognizer is installed, startActivityForResult throws ActivityNotFoundException and only a
     * toast is shown.
     */
    private void BillNoSpeechInput() {
        Intent intent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            lStrSPechRec="BillnoSpeechInput";
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as BillNoSpeechInput, but marks the vehicle field as the target for the recognized
     * text.
     */
    private void VehicleSpeechInput() {
        Intent intent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            lStrSPechRec="VehicleSpeechInput";
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled recognizer or missing data leaves both fields untouched.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the first result, the recognizer's top match, is used.
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The target field is chosen by lStrSPechRec, which holds the field of the
                    // most recent speech launch.
                    if(lStrSPechRec.equalsIgnoreCase("VehicleSpeechInput")) {
                        EdtVehicle.setText(result.get(0));
                    }
                    if(lStrSPechRec.equalsIgnoreCase("BillnoSpeechInput")) {
                        edtBillno.setText(result.get(0));
                    }
                }

            }
            break;
        }

    }

    /**
     * Opens the signature dialog with a new pad, the signer's name and photo, and wires Clear, Get
     * Sign and Cancel. A successful Get Sign saves the signature and sets bitmapdata and
     * image_str, which Submit needs.
     */
    public void dialog_action() {
        mContent = (LinearLayout) dialog.findViewById(R.id.linearLayout);
        // The container is emptied first, since Back or a failed save closes the dialog with the
        // old pad still in it. After a successful Get Sign, btnSignature is disabled, so the
        // dialog cannot be reopened from it.
        mContent.removeAllViews();
        // Created with the application context and sized to fill the dialog's container.
        mSignaturePad = new SignaturePad(getApplicationContext(), null);
        mSignaturePad.setBackgroundColor(Color.WHITE);
        mContent.addView(mSignaturePad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mClear = (Button) dialog.findViewById(R.id.clear);
        mGetSign = (Button) dialog.findViewById(R.id.getsign);
        mCancel = (Button) dialog.findViewById(R.id.cancel);
        TextView txtEmpName=(TextView) dialog.findViewById(R.id.txt_name);
        ImageView Img_EmpPhoto=(ImageView)dialog. findViewById(R.id.img_profilepic1);
        // The signer's name and photo come from the static fields filled at login.
        String strEmpImage= LoginInfo.gStrEmployeeImage;
        String strEmpName=LoginInfo.gStrEmployeeName;
        txtEmpName.setText("SIGN HERE  ( "+strEmpName+" ) ");
        // An empty stored image loads a fixed placeholder picture from the web; otherwise the
        // stored Base64 text is decoded to bytes and Glide shows those bytes.
        if(strEmpImage.equalsIgnoreCase("")){
            Glide
                    .with(this)
                    .load("https://daks2k3a4ib2z.cloudfront.net/587ea7dec4152d552e5fc40e/5893848a10e4983970766f4e_img_placeholder_male_v1%402x.png")
                    .into(Img_EmpPhoto);
        }
        else {
            byte[] decodedString = Base64.decode(strEmpImage, Base64.DEFAULT);
            Glide
                    .with(this)
                    .load(decodedString)
                    .into(Img_EmpPhoto);
        }
        // Kept so the Get Sign handler can reach the container that holds the pad.
        view = mContent;

        // Both buttons start disabled and grey so an empty pad cannot be saved or cleared; the
        // listener below enables them once drawing starts.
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

            // When the pad is emptied, saving and clearing are disabled again.
            @Override
            public void onClear() {
                mGetSign.setEnabled(false);
                mGetSign.setTextColor(Color.GRAY);
                mClear.setEnabled(false);
                mClear.setTextColor(Color.GRAY);
            }
        });

        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("log_tag", "Panel Cleared");
                // Clearing the pad also disables Get Sign so a blank pad cannot be saved.
                mSignaturePad.clear();
                mGetSign.setEnabled(false);
            }
        });

        mGetSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("log_tag", "Panel Saved");
                view.setDrawingCacheEnabled(true);
                // The pad's own bitmap is saved; saveBitmapToJPG puts it on a white background and
                // also produces the small encoded copy.
                Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();

                // On success the main signature button is disabled so the entry keeps this one
                // signature; on failure it stays enabled so the user can try again.
                if (addJpgSignatureToGallery(signatureBitmap)) {
                    btnSignature.setEnabled(false);
                    btnSignature.setText("SIGNATURE DONE");
                    btnSignature.setTextColor(Color.RED);
                   // Called with the path just written, so the new file's media-store row is
                   // removed right after scanMediaFile asked for it to be added.
                   refreshGallery(ImagePath);
                    Toast.makeText(InwardEntryActivity.this, "Signature saved into the Gallery", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(InwardEntryActivity.this, "Unable to store the signature", Toast.LENGTH_SHORT).show();
                }

                // The dialog closes whether or not the save worked.
                dialog.dismiss();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("log_tag", "Panel Canceled");
                // Cancel closes the dialog and removes the pad; a signature saved earlier stays in
                // bitmapdata.
                dialog.dismiss();
                mContent.removeAllViews();
            }
        });
        dialog.show();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage request code is handled; an empty result array counts as a refusal and
        // shows a toast.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
            } else {
                Toast.makeText(this, "Cannot write images to external storage", Toast.LENGTH_SHORT).show();
            }
        }
    }
    // Returns the album folder inside the public pictures directory, creating it if needed.
    public  File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the folder already exists, so this log line appears on
        // later calls too; the File is returned either way.
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    // Method to save an Bitmap in the folder.
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // JPEG has no alpha channel, so the signature is drawn onto an opaque white bitmap first;
        // otherwise transparent pixels would not come out white in the file.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        bos = new ByteArrayOutputStream();
        if (bitmap != null) {
            // The encoded copy is squeezed to exactly 250x250 without keeping the aspect ratio; a
            // 1000x400 signature is scaled by 0.25 across and 0.625 down. It is compressed at JPEG
            // quality 60 to keep the payload small.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                    bitmap, 250, 250, false);

            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
            // Setting bitmapdata here is what lets Submit proceed.
            bitmapdata = bos.toByteArray();
            Log.w("Image Conversion", String.valueOf(bitmapdata.length));
            // Base64.DEFAULT inserts line breaks into the text; this string is what is sent as the
            // security signature.
            image_str = Base64.encodeToString(bitmapdata, Base64.DEFAULT);
            ImagePath=photo.getAbsolutePath();
        }
        // The full-size white-backed image is written to the file at JPEG quality 80, separately
        // from the small copy.
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    // Method to create the image file in the required folder.
    public  boolean addJpgSignatureToGallery(Bitmap signature) {
        // Returns true only when the file was written without an IOException; the name uses the
        // current time in milliseconds, so each save creates a new file.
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

    // Asks the media scanner to pick up the added file.
    private  void scanMediaFile(File photo) {
        // Broadcasts the file's URI so the media scanner adds it to the device gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    // Method to create and store the image as SVG format.
    public boolean addSvgSignatureToGallery(String signatureSvg) {
        // Writes SVG text to a new file in the same album and asks the media scanner to index it;
        // returns false if writing throws an IOException.
        boolean result = false;
        try {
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
     * Requests write access only when it is not granted yet; the answer arrives in
     * onRequestPermissionsResult with REQUEST_EXTERNAL_STORAGE.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    public void refreshGallery(String absolutePath){

        // Runs only on KitKat and later; it deletes the media-store image row whose data column
        // equals the given path, and any exception is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{new File(absolutePath).getPath()});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Posts the entry with the device id and printer name. On success it turns the reply into a
     * JSON array and opens SrNoListActivity with it; on failure it shows the error and stays on
     * this screen.
     */
    public void SendChallanDetailsList() {
        pdialog = new ProgressDialog(InwardEntryActivity.this, R.style.AppTheme_Dark_Dialog);
        pdialog.setIndeterminate(true);
        pdialog.setCancelable(false);
        pdialog.setMessage("Sending Data...");
        pdialog.show();
        // The Gson text is only written to the log; Retrofit builds the request body from
        // sendVechDetails itself.
        String Listvechdetails=new Gson().toJson(sendVechDetails);
        Log.d("ResponseParameters", Listvechdetails);
        RestAdapter.getRestAdapter().create(ApiService.class).postMaterialInwardEntry(DeviceID, lStrPrinterName, sendVechDetails, new retrofit.Callback<List<ResponseRecordInserted>>() {
            @Override
            public void success(List<ResponseRecordInserted> responseRecordInserted, retrofit.client.Response response) {
                responseList = responseRecordInserted;
                pdialog.dismiss();
                JSONArray jsonArray = new JSONArray();
                if (responseList != null) {
                    for (int i = 0; i < responseList.size(); i++) {
                        ResponseRecordInserted responseRecoredModel = responseList.get(i);
                        // Each field read with toString must be present in the reply for every
                        // record.
                        String BillNo=responseRecoredModel.getBillNo().toString();
                        String VehNo=responseRecoredModel.getVehicleNo().toString();
                        String SupplierReq=responseRecoredModel.getSupplierName().toString();
                        int SRNo=responseRecoredModel.getSrNo();
                        Boolean RecordInserted=responseRecoredModel.getRecordInserted();
                        String OutTime=responseRecoredModel.getInTime().toString();
                        // Keeps only hours and minutes of the returned time: "14:35:22" becomes
                        // "14:35". The time needs at least two colon-separated parts.
                        StringTokenizer st = new StringTokenizer(OutTime,":");
                        String timeNotupToSec = st.nextToken()+":"+st.nextToken();
                        // Stored once per record, so the serial number of the last record in the
                        // reply is the one left in DataHandler.
                        datHandler.addData("LastSrNo", "" + SRNo);
                        try {
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("Billno", BillNo);
                            jsonObj.put("SrNo", SRNo);
                            // The next screen reads these keys; DocType and PartyName are sent
                            // empty and SubDocType carries the supplier name.
                            jsonObj.put("DocType", "");
                            jsonObj.put("PartyName", "");
                            jsonObj.put("VehicleNo", VehNo);
                            jsonObj.put("SubDocType", SupplierReq);
                            jsonObj.put("OutTime", timeNotupToSec);
                            jsonObj.put("RecordInserted", RecordInserted);
                            jsonArray.put(jsonObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Removes the media-store row of the signature file once the entry is accepted.
                refreshGallery(ImagePath);
                Toast.makeText(InwardEntryActivity.this,"Submitted Sucessfully",Toast.LENGTH_LONG).show();
                // The records go along as a JSON string with mode "E", and this screen is closed.
                Intent intent = new Intent(getApplicationContext(), SrNoListActivity.class);
                intent.putExtra("VechDetails", jsonArray.toString());
                intent.putExtra("Intent","E");
                startActivity(intent);
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    pdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String errorMsg = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();

                        if (errorMsg.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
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
    /**
     * Searches suppliers by the typed text, shows a blocking progress dialog, and opens the
     * drop-down with the results.
     */
    public void GetNewFilterSupplierList() {
        pdialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        pdialog.setIndeterminate(true);
        pdialog.setCancelable(false);
        pdialog.setMessage("Loading...");
        pdialog.show();
        // The old adapter is removed first so earlier results do not show while the search runs.
        autoSupplier.setAdapter(null);
        // The field's current text is sent as the search prefix.
        lStrlStrpstrPrefix=autoSupplier.getText().toString();
        RestAdapter.getRestAdapter().create(ApiService.class).GetSupplierListTest(lStrlStrpstrPrefix,new retrofit.Callback<List<SupplierList>>() {
            @Override
            public void success(List<SupplierList> SupplierListModels, Response response) {
                getSupplierlist = SupplierListModels;
                if (getSupplierlist != null)
                {
                    AdapterSupplier = new SupplierAdapter(InwardEntryActivity.this, (ArrayList<SupplierList>) getSupplierlist);
                    autoSupplier.setAdapter(AdapterSupplier);
                    autoSupplier.showDropDown();
                }
                pdialog.dismiss();
            }
            @Override
            public void failure(RetrofitError error) {
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    pdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String errorMsg = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();

                        if (errorMsg.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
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
    /**
     * Asks the server whether the supplier and the document just added are already registered; a
     * positive answer hides Add, Submit and the invoice field and offers the ASN entry screen.
     */
    public void getCheckSupplierOnSRM() {
        pdialog = new ProgressDialog(InwardEntryActivity.this, R.style.AppTheme_Dark_Dialog);
        pdialog.setIndeterminate(true);
        pdialog.setCancelable(false);
        pdialog.setMessage("Checking For Registered Supplier...");
        pdialog.show();
        // Uses the supplier code, document number and document type as they are at call time,
        // which the Add handler sets just before calling.
        RestAdapter.getRestAdapter().create(ApiService.class).CheckSupplierOnSRMV1(lStrSupplierCode, lStrPpstrBillNo, lStrSatusDoc, new retrofit.Callback<CheckSupplierOnSRM>() {
            @Override
            public void success(CheckSupplierOnSRM supplierCheck, retrofit.client.Response response) {
                // The reply is used only with HTTP status 200; the progress dialog is closed in
                // every case below.
                if (response.getStatus() == 200) {
                    pdialog.dismiss();
                    if (supplierCheck != null) {
                        boolean result = supplierCheck.isResult();
                        // Shows the raw answer as the text "true" or "false".
                        Toast.makeText(getApplicationContext(), "" + result, Toast.LENGTH_SHORT).show();
                        if (result) {
                            btnAdd.setVisibility(View.INVISIBLE);
                            btnSubmit.setVisibility(View.INVISIBLE);
                            edtBillno.setVisibility(View.INVISIBLE);
                            DisplayDaliouge();
                        }
                        else{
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
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    pdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String errorMsg = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();

                        if (errorMsg.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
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
    /**
     * Shows a dialog that cannot be dismissed with Back and offers two ways out: OK goes to
     * InwardASNActivity, Cancel restarts this screen.
     */
    public void DisplayDaliouge(){
        final Dialog alertDialog1 = new Dialog(InwardEntryActivity.this);
        alertDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog1.setCancelable(false);
        // The fonts are loaded again here, replacing the fields set in onCreate.
        Font = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
        alertDialog1.setContentView(R.layout.custom_mess_dailouge);
        TextView dialogHeaderText = (TextView) alertDialog1.findViewById(R.id.txt_header);
        dialogHeaderText.setText("Sorry");
        dialogHeaderText.setTypeface(FontBold);
        TextView dialogMessageText = (TextView) alertDialog1.findViewById(R.id.text_dialog);
        dialogMessageText.setText("\u0928\u093f\u0935\u0921\u0932\u0947\u0932\u093e \u0938\u092a\u094d\u0932\u093e\u092f\u0930 \u0906\u0923\u093f \u092c\u093f\u0932 \u0915\u094d\u0930\u092e\u093e\u0902\u0915 \u0905\u0938\u094d\u0924\u093f\u0924\u094d\u0935\u093e\u0924 \u0906\u0939\u0947 .\u090f\u090f\u0938\u090f\u0928 (ASN) \u0915\u0921\u0942\u0928 \u092a\u094d\u0930\u0935\u0947\u0936 \u0915\u0930\u0923\u094d\u092f\u093e\u0938\u093e\u0920\u0940 \u0915\u0943\u092a\u092f\u093e \u0913\u0915\u0947(OK) \u092c\u091f\u0923 \u0926\u093e\u092c\u093e.\n\n\n Bill No & Supplier Exits on SRM.To Make Entry From ASN Please Press OK Button.");
        dialogMessageText.setTypeface(Font);
        Button btnOk = (Button) alertDialog1.findViewById(R.id.btn_dialog);
        btnOk.setTypeface(FontBold);
        Button btnCancel = (Button) alertDialog1.findViewById(R.id.btn_cancel);
        btnCancel.setTypeface(FontBold);
        // OK leaves for the ASN entry screen and closes this one, dropping the rows entered so
        // far.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
                Intent intent = new Intent(getApplicationContext(), InwardASNActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Cancel opens a fresh copy of this screen and closes the current one, so every entered
        // row, the signature and the locked fields are reset.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
                Intent intent = new Intent(getApplicationContext(), InwardEntryActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Showing Alert Message
        alertDialog1.show();

    }

}
