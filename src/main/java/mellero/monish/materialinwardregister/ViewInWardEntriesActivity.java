/*
 * Lets the user pick a from date and a to date, then opens PreviousRecordsActivity for that range.
 * onCreate fills both date fields and the time field with current values and wires the picker
 * icons to one shared DatePickerDialog and a TimePickerDialog. The pickers report back through
 * onDateSet and onTimeSet. Because both date icons share one dialog, lStrValdDate records which
 * icon opened it, so onDateSet knows which field to fill. The submit button reads the two shown
 * dates back from their text, rejects a range that runs backwards and passes the dates on as
 * extras.
 */
package mellero.monish.materialinwardregister;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as its own date and time listener so the pickers call back into the activity that shows
 * them.
 */
public class ViewInWardEntriesActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {


    ///////// Layout Stoup //////
    CoordinatorLayout coordinatorLayout;
    ViewStub vsHeader;
    int corePoolSize = 60;
    int Intposition = 0;
    int maximumPoolSize = 80;
    int keepAliveTime = 10;
    Typeface Font, FontBold;
    /////////////////////////// TextLabelView///////////////////////////////////
    TextView txtLblVehicle,txtLblTraining,txtLblSignature,txtLblMachineFamily,txtLblMachineName,txtLblPartNo,txtLblShift;
    ////////////////////////////// AutoComplete ///////////////////
    AutoCompleteTextView autoVehicle,autoShift,autoMachineName,autoMachineFamily,autoPartNo;
    ////////////////////////// Edit Text ////////////////////
    EditText EdtTraning;
    /////////////// Button ///////////////////
    Button btnSignature, btnSubmit;
    /////////////////////////// Display Time//////////////////
    TextView txtSelectTime,txtDisplayTime;
    ImageView imgSelectTime,btnSelectTime;

    ////////////////////////// Select Date//////////////
    TextView txtSelectDate,txtDisplayDate,txt_TOSelectDate,txt_TODisplayDate;
    ImageView imgSelectDate,img_ToSelectDate;

    //////////// Date Picker Intialize///////////////
    public static final String DATEPICKER_TAG = "datepicker";
    public static final String TIMEPICKER_TAG = "timepicker";
    // "From" or "To": which date field the date picker fills
    String lStrValdDate = "";
    ///////// For Date Set on Picker////////
    int day_x;
    int month_x;
    int year_x;
    LinearLayout linearLayout;
    ////////////////////// Final Linear Layout ////////////
    RelativeLayout lytMahcineMain;
    ScrollView svMainCreateBatch ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /////////////// Font Assign ///////////////////
        Font = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");


        setContentView(R.layout.activity_view_in_ward_entries);
        ButterKnife.bind(this);

        setHeader("View Material In Ward Register Entries \n मटेरियल इन वॉर्ड रजिस्टर एन्ट्री देखें",true,true);
        ///////////////// Date Format////////////////////
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        String strdate = dateFormat.format(date);
        txtDisplayDate.setText(strdate);
        txt_TODisplayDate.setText(strdate);

        ///////// Current time ///////////////

        String timeString = new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());

        // The date picker opens on the current day; Calendar months count from zero, the same base
        // the dialog reports back in onDateSet.
        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), isVibrate());

        ////////////////////// Time Picker Vallue ////////
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true, false);


        txtDisplayTime.setText(timeString);

        ///////////////// Font Defind////////////////////////
        txtSelectDate.setTypeface(Font);
        txtSelectTime.setTypeface(Font);
        txtLblVehicle.setTypeface(Font);
        txtDisplayTime.setTypeface(Font);
        txtDisplayDate.setTypeface(Font);
        txt_TOSelectDate.setTypeface(Font);
        txt_TODisplayDate.setTypeface(Font);
        autoVehicle.setTypeface(Font);
        btnSubmit.setTypeface(FontBold);
        btnSignature.setTypeface(FontBold);



        // lStrValdDate is set after show; this works because the chosen date only arrives later,
        // in onDateSet.
        imgSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.setVibrate(isVibrate());
                // The year range and single-tap setting are applied again on each open, since the
                // two icons share this dialog.
                datePickerDialog.setYearRange(1985, 2028);
                datePickerDialog.setCloseOnSingleTapDay(isCloseOnSingleTapDay());
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
                lStrValdDate = "From";
            }
        });
        imgSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerDialog.setVibrate(isVibrate());
                timePickerDialog.show(getSupportFragmentManager(), TIMEPICKER_TAG);
            }
        });

        // Uses the same dialog as the from icon; the only difference is the value "To" in
        // lStrValdDate.
        img_ToSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.setVibrate(isVibrate());
                datePickerDialog.setYearRange(1985, 2028);
                datePickerDialog.setCloseOnSingleTapDay(isCloseOnSingleTapDay());
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
                try{

                lStrValdDate = "To";
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The dates are read back from the shown text, so whatever onDateSet writes
                    // must still parse with dd/MM/yyyy. Single-digit days and months, as onDateSet
                    // writes them, do parse.
                    String fromDateInString = txtDisplayDate.getText().toString().trim();
                    String toDateInString = txt_TODisplayDate.getText().toString().trim();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date FromDate,ToDate;
                    try {
                        FromDate = sdf.parse(fromDateInString);
                        ToDate = sdf.parse(toDateInString);
                        // after is strict, so equal dates pass and give a one-day range.
                        if (FromDate.after(ToDate)) {
                            Toast.makeText(ViewInWardEntriesActivity.this, "To Date Should Be Grater Than From Date", Toast.LENGTH_SHORT).show();
                        } else {
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                            // Reorders the date to month first: day 5 and month 3 go out as 03/05,
                            // followed by the year.
                            SimpleDateFormat outFormat = new SimpleDateFormat("MM/dd/yyyy");
                            String strFromDate = "", strToDate = "";

                            try {
                                Date ConvertFromDt = sdf1.parse(fromDateInString);
                                strFromDate = outFormat.format(ConvertFromDt);

                                ///////////////////// Convert To Date
                                Date ConvertToDt = sdf1.parse(toDateInString);
                                strToDate = outFormat.format(ConvertToDt);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // The receiving screen gets both dates as month-first text under the
                            // keys FromDate and ToDate.
                            Intent In = new Intent(getApplicationContext(), PreviousRecordsActivity.class);
                            In.putExtra("ToDate", strToDate);
                            In.putExtra("FromDate", strFromDate);
                            startActivity(In);

                        }
                    } catch (Exception e) {
                        // Any parse error only prints a stack trace, so the tap does nothing the
                        // user can see.
                        e.printStackTrace();
                    }

            }
        });

    }

    @Override
    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hourOfDay, int minute) {
        // Neither part is zero-padded, so 9 hours 5 minutes shows as 9:5, unlike the HH:mm text
        // set in onCreate.
        final String time = hourOfDay + ":" + minute;
        txtDisplayTime.setText(time);
        Toast.makeText(this, "Selected time: " + time, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The picker reports months from zero; adding one gives the calendar month, so 0 becomes 1
        // for January.
        month = month + 1;
        // Only "From" writes the from field; any other value, including the initial empty string,
        // writes the to field.
        if (lStrValdDate.equalsIgnoreCase("From")) {
            txtDisplayDate.setText(day + "/" + month + "/" + year);
        } else {
            txt_TODisplayDate.setText(day + "/" + month + "/" + year);
        }

        final String date = "Selected Date: " + day + "/" + month + "/" + year;
        Toast.makeText(this, date, Toast.LENGTH_LONG).show();
    }

    /**
     * Returning true makes a single tap on a day pick it and close the dialog.
     */
    private boolean isCloseOnSingleTapDay() {
        return true;
    }

    private boolean isVibrate() {
        return true;
    }
}
