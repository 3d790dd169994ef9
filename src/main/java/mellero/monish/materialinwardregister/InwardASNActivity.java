/*
 * Shows a full-screen inward entry form where the user fills in date and time and then either
 * picks a supplier from a list fetched from the server or types an ASN number; submitting opens
 * the ASN list screen. onCreate finds the views, sets fonts, fills in the current date and time,
 * starts the supplier fetch when online, and attaches the listeners. The supplier item click, the
 * supplier text watcher and the submit handler share state through lStrgetSupplierCode and
 * lStrSelectedSupplierName. Submit checks the two inputs, turns the date from dd/MM/yyyy into
 * MM/dd/yyyy, and passes date, supplier code and ASN number as extras.
 */
package mellero.monish.materialinwardregister;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mellero.monish.materialinwardregister.Model.ASNSupplierList;
import mellero.monish.materialinwardregister.Model.ApiService;
import mellero.monish.materialinwardregister.Model.ConnectionDetector;
import mellero.monish.materialinwardregister.Model.DataHandler;
import mellero.monish.materialinwardregister.Model.ErrorResponse;
import mellero.monish.materialinwardregister.Presenter.ASNAdapter;
import mellero.monish.materialinwardregister.com.mungiengineers.login.info.LoginInfo;
import mellero.monish.materialinwardregister.util.RestAdapter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InwardASNActivity extends BaseActivity implements com.fourmob.datetimepicker.date.DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    public static final String DATEPICKER_TAG = "datepicker";
    public static final String TIMEPICKER_TAG = "timepicker";
    ASNAdapter AdapterSupplier;
    private CoordinatorLayout coordinatorLayout;
    private ViewStub vsHeader;
    private LinearLayout linearLayout;
    private TextView txtSelectDate, txtSelectTime, txtDisplayDate, txtDisplayTime, txtLblTransport, txtTransport, txtLblSupplier,
            txtLblChallan, txtLblVehicle, txtLblCountChallan, txtLblDriver, txtLblSupervisor, txtLblSignature, txt_AsnoNumber;
    private ImageView imgSelectDate, imgSelectTime, imgTransport;
    private Button btnSignature, btnSubmit;
    private AutoCompleteTextView autoSupplier;
    private MultiAutoCompleteTextView EdtChallan;
    private EditText EdtCountChallan, EdtDriver, EdtVehicle, EdtSupervisor, Edt_Asno_lbl;
    private ScrollView svMainCreateBatch;
    int corePoolSize = 60;
    int Intposition =0;

    int maximumPoolSize = 80;
    int keepAliveTime = 10;
    /**
     * Code of the supplier last chosen from the dropdown. An empty string means no supplier is
     * chosen; the text watcher resets it to that when the field is cleared.
     */
    String lStrgetSupplierCode = "";
    String lStrSelectedDate = "";
    /**
     * Name of the supplier last chosen. Submit compares it, ignoring case, with the field text to
     * spot a selection that was edited afterwards.
     */
    String lStrSelectedSupplierName = "";
    /**
     * ASN number parsed on each submit; 0 stands for "no ASN entered".
     */
    int pintASNNo = 0;


    int year_x, month_x, day_x;
    /**
     * Writes the picked date as year/month/day with a trailing slash, for example 2024/3/5/.
     */
    private android.app.DatePickerDialog.OnDateSetListener datepickerdailog = new android.app.DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

            year_x = year;
            // DatePicker reports months from 0, so 1 is added to get the calendar month number.
            month_x = month + 1;
            day_x = dayOfMonth;
            Toast.makeText(InwardASNActivity.this, year_x + "/" + month_x + "/" + day_x + "/", Toast.LENGTH_SHORT).show();

            txtDisplayDate.setText(year_x + "/" + month_x + "/" + day_x + "/");
        }
    };

    private DataHandler datHandler;
    private LinearLayout lytMahcineMain;
    private ConnectionDetector connectionDetector;
    private ProgressDialog dialog;
    private List<ASNSupplierList> getSupplierlist = null;
    Typeface Font, FontBold;





    /**
     * Looks up every widget from activity_inward_asn by id, so it must run after setContentView.
     */
    private void assignViews() {
        txt_AsnoNumber = (TextView) findViewById(R.id.txt_AsnoNumber);
        Edt_Asno_lbl = (EditText) findViewById(R.id.txt_Asno_lbl);
        lytMahcineMain = (LinearLayout) findViewById(R.id.lyt_mahcine_main);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        vsHeader = (ViewStub) findViewById(R.id.vsHeader);

        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        svMainCreateBatch = (ScrollView) findViewById(R.id.svMainCreateBatch);
        txtSelectDate = (TextView) findViewById(R.id.txt_SelectDate);
        txtDisplayDate = (TextView) findViewById(R.id.txt_DisplayDate);
        imgSelectDate = (ImageView) findViewById(R.id.img_SelectDate);
        txtSelectTime = (TextView) findViewById(R.id.txt_Select_Time);
        txtDisplayTime = (TextView) findViewById(R.id.txt_Display_Time);
        imgSelectTime = (ImageView) findViewById(R.id.img_SelectTime);
        txtLblTransport = (TextView) findViewById(R.id.txt_lbl_Transport);
        txtTransport = (TextView) findViewById(R.id.txt_Transport);
        imgTransport = (ImageView) findViewById(R.id.img_Transport);
        txtLblSupplier = (TextView) findViewById(R.id.txt_lbl_Supplier);
        autoSupplier = (AutoCompleteTextView) findViewById(R.id.auto_supplier);
        txtLblChallan = (TextView) findViewById(R.id.txt_lbl_Challan);
        EdtChallan = (MultiAutoCompleteTextView) findViewById(R.id.Edt_Challan);
        txtLblVehicle = (TextView) findViewById(R.id.txt_lbl_Vehicle);
        EdtVehicle = (EditText) findViewById(R.id.Edt_Vehicle);
        txtLblCountChallan = (TextView) findViewById(R.id.txt_lbl_CountChallan);
        EdtCountChallan = (EditText) findViewById(R.id.Edt_CountChallan);
        txtLblDriver = (TextView) findViewById(R.id.txt_lbl_Driver);
        EdtDriver = (EditText) findViewById(R.id.Edt_Driver);
        txtLblSupervisor = (TextView) findViewById(R.id.txt_lbl_Supervisor);
        EdtSupervisor = (EditText) findViewById(R.id.Edt_Supervisor);
        txtLblSignature = (TextView) findViewById(R.id.txt_lbl_Signature);
        btnSignature = (Button) findViewById(R.id.btn_Signature);
        btnSubmit = (Button) findViewById(R.id.btn_Submit);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Font = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
        // The full-screen flag is set before setContentView so the window is already full screen
        // when the layout is attached.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_inward_asn);

        setHeader("Material In Ward Register Entry", true, true);

        assignViews();
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        txt_AsnoNumber.setTypeface(Font);
        Edt_Asno_lbl.setTypeface(Font);
        txtDisplayDate.setTypeface(Font);
        txtSelectTime.setTypeface(Font);
        txtDisplayTime.setTypeface(Font);
        txtLblTransport.setTypeface(Font);
        txtTransport.setTypeface(Font);
        txtLblSupplier.setTypeface(Font);
        autoSupplier.setTypeface(Font);
        txtLblChallan.setTypeface(Font);
        EdtChallan.setTypeface(Font);
        txtLblVehicle.setTypeface(Font);
        EdtVehicle.setTypeface(Font);
        txtLblCountChallan.setTypeface(Font);
        EdtCountChallan.setTypeface(Font);
        txtLblDriver.setTypeface(Font);
        EdtDriver.setTypeface(Font);
        txtLblSupervisor.setTypeface(Font);
        EdtSupervisor.setTypeface(Font);
        txtLblSignature.setTypeface(Font);
        btnSignature.setTypeface(FontBold);
        btnSubmit.setTypeface(FontBold);

        //Get Current Date

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date now = new Date();
        // The default date has a zero-padded dd/MM/yyyy form, which is the form the submit handler
        // parses.
        String date = dateFormat.format(now);
        txtDisplayDate.setText(date);
        // Fills the local selected date and the shared static LoginInfo.gStrSelectedDate in one
        // assignment, so both hold the same text from the start.
        LoginInfo.gStrSelectedDate = lStrSelectedDate = txtDisplayDate.getText().toString();

        //Get Current time
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm");

        Calendar cal = Calendar.getInstance();
        String time_24_hour = dateFormat1.format(cal.getTime());

        txtDisplayTime.setText(time_24_hour);


        autoSupplier.setError(null);
        // DatePicker Dialog
        final Calendar calendar = Calendar.getInstance();
        // Both pickers open at the current date, hour and minute. They are built once here and
        // reused by the icon listeners, and this activity receives their results through onDateSet
        // and onTimeSet.
        final com.fourmob.datetimepicker.date.DatePickerDialog datePickerDialog = com.fourmob.datetimepicker.date.DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), isVibrate());
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true, false);

        // The supplier list is loaded only when a connection is found. Otherwise the dropdown gets
        // no adapter and only a toast is shown.
        if (connectionDetector.isConnectingToInternet()) {
            GetSupplierList();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        imgSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.setVibrate(isVibrate());
                // Vibration, year range and single-tap closing are set again on each open, and
                // years are limited to 1985 to 2028.
                datePickerDialog.setYearRange(1985, 2028);
                datePickerDialog.setCloseOnSingleTapDay(isCloseOnSingleTapDay());
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
            }
        });
        imgSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePickerDialog.show(getSupportFragmentManager(), TIMEPICKER_TAG);
            }
        });



        // Returning false lets the field handle the touch as usual (focus, cursor), while
        // showDropDown opens the supplier list without the user having to type.
        autoSupplier.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                autoSupplier.showDropDown();
                return false;
            }
        });

        autoSupplier.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                try {
                    autoSupplier.setError(null);
                    // Clearing the ASN field on a supplier pick leaves only the supplier input
                    // filled, which sends submit into the supplier-only branch.
                    String strSupplier = l.getItemAtPosition(position).toString();
                    Edt_Asno_lbl.setText("");
                    Edt_Asno_lbl.setError(null);

                    // Name and code come from the adapter item at the clicked position. The name
                    // is put back into the field and remembered, so later edits to the text can be
                    // found on submit.
                    ASNSupplierList supplierItem = AdapterSupplier.getItem(position);
                    String strSupplierTile = supplierItem.getSupplierName();
                    lStrgetSupplierCode = supplierItem.getSupplierCode();

                    autoSupplier.setText(strSupplierTile);
                    lStrSelectedSupplierName = strSupplierTile;
                    // Puts the cursor after the inserted name.
                    autoSupplier.setSelection(autoSupplier.getText().length());
                    Toast.makeText(getApplicationContext(), strSupplierTile + " " + lStrgetSupplierCode, Toast.LENGTH_SHORT).show();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        autoSupplier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Forget the selected supplier once the field is cleared
                if (editable.length() <= 0) {
                    lStrgetSupplierCode = "";
                }
            }
        });


        // Submit tries each check in order and shows an error on the failing field instead of
        // opening the next screen. All three launch paths use the same three extras.
        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                autoSupplier.setError(null);
                Edt_Asno_lbl.setError(null);
                lStrSelectedDate = txtDisplayDate.getText().toString();
                // The shared field gets the date in display order, before it is converted below.
                LoginInfo.gStrNewwSelectedDate = lStrSelectedDate;
                String strSupplier = autoSupplier.getText().toString();
                SimpleDateFormat inFormat = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat outFormat = new SimpleDateFormat("MM/dd/yyyy");
                Date date = null;
                try {
                    // Parsing also takes the unpadded form written by onDateSet. For example
                    // "5/3/2024" becomes "03/05/2024". If parsing fails, the text is kept as it is
                    // and is sent without conversion.
                    date = inFormat.parse(lStrSelectedDate);
                    lStrSelectedDate = outFormat.format(date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String strLblAsnoNo = Edt_Asno_lbl.getText().toString();

                // The ASN field is read as a plain int. Any other text, including numbers beyond
                // int range, is refused with an error on the field. An empty field counts as 0,
                // meaning "no ASN".
                if (!TextUtils.isEmpty(strLblAsnoNo)) {
                    try {
                        pintASNNo = Integer.parseInt(strLblAsnoNo);
                    } catch (NumberFormatException e) {
                        Edt_Asno_lbl.setError("Invalid Asn No");
                        return;
                    }
                } else {
                    pintASNNo = 0;
                }

                // Both inputs empty: both fields show an error and nothing is launched.
                if (strSupplier.equalsIgnoreCase("") && strLblAsnoNo.equalsIgnoreCase("")) {
                    autoSupplier.setError("Select Supplier");
                    Edt_Asno_lbl.setError("Enter Asn No");

                } else {
                    autoSupplier.setError(null);
                    Edt_Asno_lbl.setError(null);
                    // Only an ASN number is given. It must be positive, and the supplier code sent
                    // is the empty value the text watcher keeps while the field is blank.
                    if (strSupplier.equalsIgnoreCase("")) {
                        if (pintASNNo > 0 && !strLblAsnoNo.equalsIgnoreCase("")) {
                            autoSupplier.setError(null);
                            Edt_Asno_lbl.setError(null);
                            Intent intListASNList = new Intent(getApplicationContext(), ListOfASNSupplierListActivity.class);
                            intListASNList.putExtra("Date", lStrSelectedDate);
                            intListASNList.putExtra("SupplierCode", lStrgetSupplierCode);
                            intListASNList.putExtra("pintASNNo", pintASNNo);
                            startActivity(intListASNList);
                        } else {
                            Edt_Asno_lbl.setError("Asn No Should be Greater than 0");
                        }

                    } else if (pintASNNo <= 0) {
                        if (strSupplier.equalsIgnoreCase("")) {
                            autoSupplier.setError("Select Supplier");

                        } else if (lStrgetSupplierCode.equalsIgnoreCase("")) {
                            autoSupplier.setError("Invalid Supplier");
                        } else if (lStrSelectedSupplierName.equalsIgnoreCase(strSupplier)) {
                            autoSupplier.setError(null);
                            Edt_Asno_lbl.setError(null);
                            Intent intListASNList = new Intent(getApplicationContext(), ListOfASNSupplierListActivity.class);
                            intListASNList.putExtra("Date", lStrSelectedDate);
                            intListASNList.putExtra("SupplierCode", lStrgetSupplierCode);
                            intListASNList.putExtra("pintASNNo", pintASNNo);
                            startActivity(intListASNList);

                        } else {
                            autoSupplier.setError("Invalid Supplier");
                        }

                    } else {
                        autoSupplier.setError(null);
                        Edt_Asno_lbl.setError(null);
                        Intent intListASNList = new Intent(getApplicationContext(), ListOfASNSupplierListActivity.class);
                        intListASNList.putExtra("Date", lStrSelectedDate);
                        intListASNList.putExtra("SupplierCode", lStrgetSupplierCode);
                        intListASNList.putExtra("pintASNNo", pintASNNo);
                        startActivity(intListASNList);

                    }
                }

            }
        });
    }

    /**
     * Shows a modal progress dialog that cannot be cancelled and so blocks input until one of the
     * callbacks dismisses it. It then requests the supplier list asynchronously through the shared
     * Retrofit adapter.
     */
    public void GetSupplierList() {
        dialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();

        ApiService service = RestAdapter.getRestAdapter().create(ApiService.class);
        service.GetASNSupplierList(new Callback<List<ASNSupplierList>>() {
            @Override
            public void success(List<ASNSupplierList> supplierList, Response response) {

                // A null list leaves AdapterSupplier unset, so the dropdown has no items. The item
                // click handler reads AdapterSupplier, so a pick can only arrive after this
                // assignment.
                getSupplierlist = supplierList;
                if (getSupplierlist !=null) {

                    AdapterSupplier = new ASNAdapter(InwardASNActivity.this, (ArrayList<ASNSupplierList>)getSupplierlist);
                    autoSupplier.setAdapter(AdapterSupplier);
                }
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // Tries to read the error body as an ErrorResponse. When that yields nothing, the
                // Retrofit error message is shown instead.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    dialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String strErrorMsg = errorResponse.getMessage();
                        Toast toast = Toast.makeText(getApplicationContext(), strErrorMsg, Toast.LENGTH_SHORT);
                        toast.show();
                        // A response with the invalid-session message, compared ignoring case,
                        // sends the user to LoginActivity and closes this screen.
                        if (strErrorMsg.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast toast1 = Toast.makeText(getApplicationContext(), strErrorMsg, Toast.LENGTH_SHORT);
                            toast1.show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Result of the date picker. The month is zero-based, so 1 is added, and the text is written
     * as day/month/year without zero padding. It also updates both the local and the shared
     * selected date.
     */
    @Override
    public void onDateSet(com.fourmob.datetimepicker.date.DatePickerDialog datePickerDialog, int year, int month, int day) {
        txtDisplayDate.setText(day + "/" + (month + 1) + "/" + year);
        LoginInfo.gStrSelectedDate = lStrSelectedDate = txtDisplayDate.getText().toString();
        Toast.makeText(InwardASNActivity.this, "Selected Date: " + day + "/" + (month + 1) + "/" + year, Toast.LENGTH_LONG).show();
    }

    /**
     * Result of the time picker, written as hour:minute without padding, so 9:05 shows as 9:5.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        txtDisplayTime.setText(hourOfDay + ":" + minute);
        Toast.makeText(InwardASNActivity.this, "Selected time: " + hourOfDay + ":" + minute, Toast.LENGTH_LONG).show();
    }

    /**
     * Back always opens MenuActivity and finishes this activity, instead of going back to whatever
     * screen came before.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Constant option passed to the date picker each time it opens, so it closes on a single tap
     * of a day.
     */
    private boolean isCloseOnSingleTapDay() {
        return true;
    }

    /**
     * Constant option used both when the date picker is created and each time it opens.
     */
    private boolean isVibrate() {
        return true;
    }
}
