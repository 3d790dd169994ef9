/*
 * Records a vehicle number against a transporter on a server, from a full-screen Android form. The
 * number is typed one character per box, in one of two box layouts. Each box's TextWatcher moves
 * focus forward and empties the later boxes and every box of the other layout. The last box of a
 * layout calls text() or text2(), which join the boxes into the read-only autoVehicle field and
 * set isTrue from the joined length. onCreate fetches the transporter list into an autocomplete
 * dropdown whose pick fills pstrTransporter; submit checks its gates, Alert() asks for
 * confirmation, and VehicleOutEntry() posts the entry, opening VechicalInActivity on HTTP 200 and
 * sending an expired session back to LoginActivity.
 */
package mellero.monish.materialinwardregister;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mellero.monish.materialinwardregister.Model.ApiService;
import mellero.monish.materialinwardregister.Model.ConnectionDetector;
import mellero.monish.materialinwardregister.Model.DataHandler;
import mellero.monish.materialinwardregister.Model.EmptyResponse;
import mellero.monish.materialinwardregister.Model.ErrorResponse;
import mellero.monish.materialinwardregister.Model.GetTransporterList;
import mellero.monish.materialinwardregister.Presenter.TraspoterNameAdapter;
import mellero.monish.materialinwardregister.util.RestAdapter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddVechicalActivity extends BaseActivity {
    /**
     * Joined box text kept only for the length test in text() and text2(); both methods reset it
     * to empty before rebuilding it.
     */
    String lStrStringLenth = "";
    /**
     * Last joined number, shown as-is in the confirmation dialog. It is set even when the length
     * test fails, but Alert() is only reached once isTrue is true, so the dialog shows a number
     * that passed.
     */
    String lStrFinalVechicel = "";
    /**
     * Trimmed autoVehicle text, read at the moment VehicleOutEntry() sends the request rather than
     * at submit time.
     */
    String pstrVehicleNo = "";
    /**
     * Value of the picked dropdown item, sent as the transporter argument. It stays empty until
     * the first pick, and an empty value stops submit at the transporter gate.
     */
    String pstrTransporter = "";
    /**
     * Name of the last transporter picked from the dropdown. Submit refuses a box text that differs
     * from it, so the confirmation and the request name the same transporter.
     */
    String lStrPickedTransporter = "";
    /**
     * ANDROID_ID of the device, read once in onCreate and passed unchanged with every entry this
     * screen sends.
     */
    String pstrDeviceId = "";
    /**
     * Built only when the transporter list call succeeds with a non-null list. Until then the
     * dropdown has no adapter, so there are no items to click and onItemClick cannot run.
     */
    TraspoterNameAdapter adapter;
    private DataHandler datHandler;
    private ConnectionDetector connectionDetector;
    /**
     * True only after text() or text2() found a joined number of full length, 13 or 8 characters.
     * Later edits to a box clear autoVehicle but leave this flag as it was; submit still stops
     * first on the empty autoVehicle.
     */
    boolean isTrue = false;
    /**
     * autoVehicle text read at each submit click; an empty value is the first gate and gives
     * "Enter Vehicle No.".
     */
    String lStrVechicalNo = "";
    /**
     * Transporter box text at the last submit click, compared with lStrPickedTransporter and shown
     * by name in the confirmation dialog.
     */
    String lStrTransfoterSelected = "";
    private EditText EdtTraning;
    Typeface FontMedium;
    Typeface FontSemiBold;
    boolean fieldsOK = false;
    /**
     * Server message of the last failed entry. SucessMessgaesMthd() reads it for its alert, so it
     * has to be set before that call.
     */
    String lStrErrorStatus = "";

    Boolean pblNewEntry = true;
    /**
     * List from the last successful transporter fetch; it may be null, in which case no adapter is
     * built.
     */
    private List<GetTransporterList> getGetTransporterList;
    private TextView tvText;
    private RelativeLayout lytMahcineMain;
    private CoordinatorLayout coordinatorLayout;
    private ViewStub vsHeader;
    private LinearLayout linearLayout;
    private ScrollView svMainCreateBatch;
    private TextView txtSelectDate,txtDisplayDate;
    private ImageView imgSelectDate;
    private TextView txtSelectTime,txtDisplayTime;
    private ImageView imgSelectTime,btnSelectTime;
    private TextView txtLblTransportmode;
    private AutoCompleteTextView spnTransportmode;
    private TextView txtLblVehicle;
    private EditText autoVehicle;
    private TextView txtLblDisplayvechicalNo;
    private TextView autoPartNo;
    private TextView txtLblMachineFamily;
    private AutoCompleteTextView autoMachineFamily;
    private TextView txtLblMachineName;
    private AutoCompleteTextView autoMachineName;
    private TextView txtLblShift;
    private AutoCompleteTextView autoShift;
    private TextView txtLblTraining;
    private TextView txtLblSignature;
    private Button btnSignature;
    private Button btnSubmit;
    /**
     * First of the ten boxes of the longer layout, filled in the order editM, edtH,
     * edtFirstNumber, edtSecNumber, edtSecondAlfa, edtSecondBeta and then the four
     * edtSecond...number boxes. text() joins them as groups of 2, 2, 2 and 4 characters with
     * dashes between.
     */
    private EditText editM;
    private EditText edtH;
    private EditText edtFirstNumber;
    private EditText edtSecNumber;
    private EditText edtSecondAlfa;
    private EditText edtSecondBeta;
    private EditText edtSecondFirstnumber;
    private EditText edtSecondSecnumber;
    private EditText edtSecondThirdnumber;
    private EditText edtSecondFournumber;

    //New
    private EditText edit_new_digitsoneM;
    /**
     * Together with edit_new_digitsoneM above it, this box and the five after it make up the
     * seven-box shorter layout. text2() joins them as 3 characters, a dash and 4 characters.
     */
    private EditText edit_new_digitsoneH;
    private EditText edit_new_digitsoneMH;
    private EditText edit_new_digitsone;
    private EditText edit_new_digitsTwo;
    private EditText edit_new_digitsthree;
    private EditText edit_new_digitsfour;



    /**
     * Shared by both network calls. Each call assigns a new ProgressDialog here, and its callbacks
     * dismiss whatever dialog the field holds when they run.
     */
    private ProgressDialog dialog;

    /**
     * Must run after setContentView, since every lookup searches the inflated
     * activity_add_vechical layout; the fields it fills are used by the typeface calls and
     * listeners in onCreate.
     */
    private void assignViews() {
        lytMahcineMain=(RelativeLayout)findViewById( R.id.lyt_mahcine_main );
        coordinatorLayout=(CoordinatorLayout)findViewById( R.id.coordinatorLayout );
        vsHeader=(ViewStub)findViewById( R.id.vsHeader );
        linearLayout=(LinearLayout)findViewById( R.id.linearLayout );
        svMainCreateBatch=(ScrollView)findViewById( R.id.svMainCreateBatch );
        txtSelectDate=(TextView)findViewById( R.id.txt_SelectDate ) ;
        txtDisplayDate=(TextView)findViewById( R.id.txt_DisplayDate1 );
        imgSelectDate=(ImageView)findViewById( R.id.img_SelectDate );
        txtSelectTime = (TextView) findViewById(R.id.txt_Select_Time);
        txtDisplayTime = (TextView) findViewById(R.id.txt_Display_Time1);
        imgSelectTime = (ImageView) findViewById(R.id.img_SelectTime);
        txtSelectTime=(TextView)findViewById( R.id.txt_SelectTime );
        btnSelectTime=(ImageView)findViewById( R.id.btn_SelectTime );
        txtLblTransportmode=(TextView)findViewById( R.id.txt_lbl_Transportmode );
        spnTransportmode=(AutoCompleteTextView)findViewById( R.id.spn_Transportmode );
        txtLblVehicle=(TextView)findViewById( R.id.txt_lbl_Vehicle );
        autoVehicle=(EditText)findViewById( R.id.auto_Vehicle );
        txtLblDisplayvechicalNo=(TextView)findViewById( R.id.txt_lbl_displayvechical_no );
        autoPartNo=(TextView)findViewById( R.id.auto_Part_no );
        txtLblMachineFamily=(TextView)findViewById( R.id.txt_lbl_Machine_Family );
        autoMachineFamily=(AutoCompleteTextView)findViewById( R.id.auto_Machine_Family );
        txtLblMachineName=(TextView)findViewById( R.id.txt_lbl_Machine_Name );
        autoMachineName=(AutoCompleteTextView)findViewById( R.id.auto_Machine_Name );
        txtLblShift=(TextView)findViewById( R.id.txt_lbl_Shift );
        autoShift=(AutoCompleteTextView)findViewById( R.id.auto_Shift );
        txtLblTraining=(TextView)findViewById( R.id.txt_lbl_training );
        EdtTraning=(EditText)findViewById( R.id.Edt_Traning ) ;
        txtLblSignature=(TextView)findViewById( R.id.txt_lbl_Signature );
        btnSignature=(Button)findViewById( R.id.btn_Signature ) ;
        btnSubmit=(Button)findViewById( R.id.btn_Submit ) ;
    }

    /**
     * Looks up the seventeen one-character boxes of both layouts. Every watcher attached in
     * onCreate refers to these fields, so this must run before any listener is added.
     */
    private void assignViews1(){
        editM=(EditText)findViewById( R.id.edit_M );
        edtH=(EditText)findViewById( R.id.edt_H );
        edtFirstNumber=(EditText)findViewById( R.id.edt_first_number );
        edtSecNumber=(EditText)findViewById( R.id.edt_sec_number );
        edtSecondAlfa=(EditText)findViewById( R.id.edt_Second_Alfa );
        edtSecondBeta=(EditText)findViewById( R.id.edt_Second_Beta );
        edtSecondFirstnumber=(EditText)findViewById( R.id.edt_Second_firstnumber );
        edtSecondSecnumber=(EditText)findViewById( R.id.edt_Second_secnumber );
        edtSecondThirdnumber=(EditText)findViewById( R.id.edt_Second_thirdnumber );
        edtSecondFournumber=(EditText)findViewById( R.id.edt_Second_fournumber );

        //New
        edit_new_digitsoneM=(EditText)findViewById( R.id.edit_new_digitsoneM );
        edit_new_digitsoneH=(EditText)findViewById( R.id.edit_new_digitsoneH );
        edit_new_digitsoneMH=(EditText)findViewById( R.id.edit_new_digitsoneMH );
        edit_new_digitsone=(EditText)findViewById( R.id.edit_new_digitsone );
        edit_new_digitsTwo=(EditText)findViewById( R.id.edit_new_digitsTwo );
        edit_new_digitsthree=(EditText)findViewById( R.id.edit_new_digitsthree );
        edit_new_digitsfour=(EditText)findViewById( R.id.edit_new_digitsfour );



    }

    /**
     * Wires the screen in a fixed order: window flag, layout, view lookups, helpers, default date
     * and time, typefaces, one TextWatcher per box, the transporter dropdown, the list fetch and
     * finally the submit handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both typefaces are loaded from the app assets by file name; createFromAsset throws if a
        // file is missing, so the screen would not open.
        FontMedium = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontSemiBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_add_vechical);



        // Both lookups need the layout set just above, and everything below uses the fields they
        // fill.
        assignViews();
        assignViews1();

        setHeader( "Add Vehicle No", true, true);

        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Read once here; the same id goes with every VehicleOutEntry request from this screen.
        pstrDeviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);


        // Date and time use the device's default time zone and locale. They are shown only and are
        // not part of the request sent by VehicleOutEntry().
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        txtDisplayDate.setText(date);
        String timeStamp = new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
         fieldsOK = validate(new EditText[]{editM, edtH, edtFirstNumber, edtSecNumber, edtSecondAlfa, edtSecondBeta, edtSecondFirstnumber, edtSecondSecnumber, edtSecondThirdnumber, edtSecondFournumber});

        tvText = (TextView) findViewById(R.id.tvText);

        txtDisplayTime.setText(timeStamp);

        // FontMedium styles the labels, the date and time and the two text fields; FontSemiBold
        // below styles the buttons, tvText and every entry box.
        txtSelectDate.setTypeface(FontMedium);
        txtSelectTime .setTypeface(FontMedium);
        txtLblVehicle.setTypeface(FontMedium);
        txtDisplayTime.setTypeface(FontMedium);
        txtDisplayDate.setTypeface(FontMedium);
        txtLblTransportmode.setTypeface(FontMedium);
        spnTransportmode.setTypeface(FontMedium);
        autoVehicle.setTypeface(FontMedium);

        btnSubmit.setTypeface(FontSemiBold);
        btnSignature.setTypeface(FontSemiBold);
        tvText.setTypeface(FontSemiBold);
        editM.setTypeface(FontSemiBold);
        edtH.setTypeface(FontSemiBold);
        edtFirstNumber.setTypeface(FontSemiBold);
        edtSecNumber.setTypeface(FontSemiBold);
        edtSecondAlfa.setTypeface(FontSemiBold);
        edtSecondBeta.setTypeface(FontSemiBold);
        edtSecondFirstnumber.setTypeface(FontSemiBold);
        edtSecondSecnumber.setTypeface(FontSemiBold);
        edtSecondThirdnumber.setTypeface(FontSemiBold);
        edtSecondFournumber.setTypeface(FontSemiBold);
        edit_new_digitsoneM.setTypeface(FontSemiBold);
        edit_new_digitsoneH.setTypeface(FontSemiBold);
        edit_new_digitsoneMH.setTypeface(FontSemiBold);
        edit_new_digitsone.setTypeface(FontSemiBold);
        edit_new_digitsTwo.setTypeface(FontSemiBold);
        edit_new_digitsthree.setTypeface(FontSemiBold);
        edit_new_digitsfour.setTypeface(FontSemiBold);

        // Only warns; the form still loads. The transporter fetch further down checks the
        // connection again and is skipped when offline.
        if (!connectionDetector.isConnectingToInternet()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

        }


        // Watchers for the seven-box layout. Each one empties autoVehicle before any change and,
        // once its box holds text, moves focus to the next box and empties every later box plus
        // all ten boxes of the other layout, so only one layout holds input at a time.
        edit_new_digitsoneM.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit, even a deletion, drops the composed number, so autoVehicle never keeps
                // a number built from older box text.
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole text of the box after the change, not just the typed characters,
                // so the test below looks at what the box now holds.
                if (s != null) {
                    // Runs for every change that leaves the box non-empty. A deletion down to
                    // empty skips this block, which is also why the setText("") calls below do not
                    // cascade through the other watchers.
                    if (s.length() >= 1) {
                        edit_new_digitsoneH.requestFocus();

                        // Each setText("") fires that box's own watcher; with empty text that
                        // watcher only clears autoVehicle, so the reset stays one level deep.
                        edit_new_digitsoneH.setText("");
                        edit_new_digitsoneMH.setText("");
                        edit_new_digitsone.setText("");
                        edit_new_digitsTwo.setText("");
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        autoVehicle.setText("");
                        editM.setText("");
                        edtH.setText("");
                        edtFirstNumber.setText("");
                        edtSecNumber.setText("");
                        edtSecondAlfa.setText("");
                        edtSecondBeta.setText("");
                        edtSecondFirstnumber.setText("");
                        edtSecondSecnumber.setText("");
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");
                        // Kept visible but disabled so the composed number can be read and cannot
                        // be typed into.
                        autoVehicle.setVisibility(View.VISIBLE);
                        autoVehicle.setEnabled(false);
                        autoVehicle.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Catches a box that ends up with more than one character and moves focus on
                // again.
                if (s != null) {
                    if (s.length() > 1) {
                        edit_new_digitsoneH.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });

        // Second box of the seven-box layout: sends focus to edit_new_digitsoneMH and empties the
        // five boxes after it and the whole ten-box layout.
        edit_new_digitsoneH.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        autoVehicle.setText("");
                        edit_new_digitsoneMH.requestFocus();

                        edit_new_digitsoneMH.setText("");
                        edit_new_digitsone.setText("");
                        edit_new_digitsTwo.setText("");
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        editM.setText("");
                        edtH.setText("");
                        edtFirstNumber.setText("");
                        edtSecNumber.setText("");
                        edtSecondAlfa.setText("");
                        edtSecondBeta.setText("");
                        edtSecondFirstnumber.setText("");
                        edtSecondSecnumber.setText("");
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");
                        autoVehicle.setVisibility(View.VISIBLE);
                        autoVehicle.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 1) {
                        edit_new_digitsoneMH.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });


        // Third box: focus goes to edit_new_digitsone, the first of the four trailing characters,
        // and the four boxes from there on are emptied along with the ten-box layout.
        edit_new_digitsoneMH.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        edit_new_digitsone.requestFocus();

                        edit_new_digitsone.setText("");
                        edit_new_digitsTwo.setText("");
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        editM.setText("");
                        edtH.setText("");
                        edtFirstNumber.setText("");
                        edtSecNumber.setText("");
                        edtSecondAlfa.setText("");
                        edtSecondBeta.setText("");
                        edtSecondFirstnumber.setText("");
                        edtSecondSecnumber.setText("");
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");
                        autoVehicle.setVisibility(View.VISIBLE);
                        autoVehicle.setEnabled(false);
                        autoVehicle.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 1) {
                        edit_new_digitsone.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });


        // Fourth box: moves to edit_new_digitsTwo and empties the three remaining boxes and the
        // other layout.
        edit_new_digitsone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        edit_new_digitsTwo.requestFocus();
                        edit_new_digitsTwo.setText("");
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        editM.setText("");
                        edtH.setText("");
                        edtFirstNumber.setText("");
                        edtSecNumber.setText("");
                        edtSecondAlfa.setText("");
                        edtSecondBeta.setText("");
                        edtSecondFirstnumber.setText("");
                        edtSecondSecnumber.setText("");
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");
                        autoVehicle.setVisibility(View.VISIBLE);
                        autoVehicle.setEnabled(false);
                        autoVehicle.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 1) {
                        edit_new_digitsTwo.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });

        // Fifth box: moves to edit_new_digitsthree and empties the last two boxes and the other
        // layout.
        edit_new_digitsTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        edit_new_digitsthree.requestFocus();
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        editM.setText("");
                        edtH.setText("");
                        edtFirstNumber.setText("");
                        edtSecNumber.setText("");
                        edtSecondAlfa.setText("");
                        edtSecondBeta.setText("");
                        edtSecondFirstnumber.setText("");
                        edtSecondSecnumber.setText("");
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");
                        autoVehicle.setVisibility(View.VISIBLE);
                        autoVehicle.setEnabled(false);
                        autoVehicle.setText("");
                        autoVehicle.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 1) {
                        edit_new_digitsthree.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });

        // Sixth box: moves to edit_new_digitsfour, empties it and the ten-box layout.
        edit_new_digitsthree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        edit_new_digitsfour.requestFocus();
                        edit_new_digitsfour.setText("");
                        editM.setText("");
                        edtH.setText("");
                        edtFirstNumber.setText("");
                        edtSecNumber.setText("");
                        edtSecondAlfa.setText("");
                        edtSecondBeta.setText("");
                        edtSecondFirstnumber.setText("");
                        edtSecondSecnumber.setText("");
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");
                        autoVehicle.setVisibility(View.VISIBLE);
                        autoVehicle.setEnabled(false);
                        autoVehicle.setText("");
                        autoVehicle.setText("");

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 1) {
                        edit_new_digitsfour.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });

        // Last box of the seven-box layout: instead of moving to another box it composes the
        // number with text2().
        edit_new_digitsfour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        autoVehicle.setText("");
                        editM.setText("");
                        edtH.setText("");
                        edtFirstNumber.setText("");
                        edtSecNumber.setText("");
                        edtSecondAlfa.setText("");
                        edtSecondBeta.setText("");
                        edtSecondFirstnumber.setText("");
                        edtSecondSecnumber.setText("");
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");
                        autoVehicle.setVisibility(View.VISIBLE);
                        autoVehicle.setEnabled(false);
                        // Focus goes to the submit button, since there is no next box.
                        btnSubmit.requestFocus();
                        // Must come after the clears above, because each clear fires a
                        // beforeTextChanged that empties autoVehicle, and composing earlier would
                        // lose the number. Example: boxes A, B, C, 1, 2, 3, 4 give "ABC-1234", 8
                        // characters, and isTrue becomes true.
                        text2();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When this box ends with two or more characters the composed text is wiped again,
                // so submit stops at its first gate with "Enter Vehicle No.".
                if (s != null) {
                    if (s.length() > 1) {
                        autoVehicle.setText("");
                        btnSubmit.requestFocus();
                    }
                }
            }
        });










        // Watchers for the ten-box layout follow the same pattern: empty autoVehicle before each
        // edit, and for a non-empty box move focus on and empty the later boxes of this layout
        // plus all seven boxes of the other.
        editM.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        edtH.requestFocus();
                        edtH.setText("");
                        edtFirstNumber.setText("");
                        edtSecNumber.setText("");
                        edtSecondAlfa.setText("");
                        edtSecondBeta.setText("");
                        edtSecondFirstnumber.setText("");
                        edtSecondSecnumber.setText("");
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");
                        autoVehicle.setText("");

                        edit_new_digitsoneM.setText("");
                        edit_new_digitsoneH.setText("");
                        edit_new_digitsoneMH.setText("");
                        edit_new_digitsone.setText("");
                        edit_new_digitsTwo.setText("");
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        autoVehicle.setText("");


                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 1) {
                        edtH.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });

        // edtH moves focus to edtFirstNumber, which starts the second two-character group.
        edtH.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        edtFirstNumber.requestFocus();
                        edtFirstNumber.setText("");
                        edtSecNumber.setText("");
                        edtSecondAlfa.setText("");
                        edtSecondBeta.setText("");
                        edtSecondFirstnumber.setText("");
                        edtSecondSecnumber.setText("");
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");
                        edit_new_digitsoneM.setText("");
                        edit_new_digitsoneH.setText("");
                        edit_new_digitsoneMH.setText("");
                        edit_new_digitsone.setText("");
                        edit_new_digitsTwo.setText("");
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        autoVehicle.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 1) {
                        edtFirstNumber.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });

        // edtFirstNumber moves to edtSecNumber, the second character of the second group.
        edtFirstNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        edtSecNumber.requestFocus();
                        edtSecNumber.setText("");
                        edtSecondAlfa.setText("");
                        edtSecondBeta.setText("");
                        edtSecondFirstnumber.setText("");
                        edtSecondSecnumber.setText("");
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");

                        edit_new_digitsoneM.setText("");
                        edit_new_digitsoneH.setText("");
                        edit_new_digitsoneMH.setText("");
                        edit_new_digitsone.setText("");
                        edit_new_digitsTwo.setText("");
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        autoVehicle.setText("");

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 1) {
                        edtSecNumber.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });

        // edtSecNumber moves to edtSecondAlfa, which starts the third group of two.
        edtSecNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        edtSecondAlfa.requestFocus();
                        edtSecondAlfa.setText("");
                        edtSecondBeta.setText("");
                        edtSecondFirstnumber.setText("");
                        edtSecondSecnumber.setText("");
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");

                        edit_new_digitsoneM.setText("");
                        edit_new_digitsoneH.setText("");
                        edit_new_digitsoneMH.setText("");
                        edit_new_digitsone.setText("");
                        edit_new_digitsTwo.setText("");
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        autoVehicle.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 1) {
                        edtSecondAlfa.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });


        // edtSecondAlfa moves to edtSecondBeta, the second character of the third group.
        edtSecondAlfa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        edtSecondBeta.requestFocus();
                        edtSecondBeta.setText("");
                        edtSecondFirstnumber.setText("");
                        edtSecondSecnumber.setText("");
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");

                        edit_new_digitsoneM.setText("");
                        edit_new_digitsoneH.setText("");
                        edit_new_digitsoneMH.setText("");
                        edit_new_digitsone.setText("");
                        edit_new_digitsTwo.setText("");
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        autoVehicle.setText("");

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 1) {
                        edtSecondBeta.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });


        // edtSecondBeta moves to edtSecondFirstnumber, the first of the final four characters.
        edtSecondBeta.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        edtSecondFirstnumber.requestFocus();
                        edtSecondFirstnumber.setText("");
                        edtSecondSecnumber.setText("");
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");

                        edit_new_digitsoneM.setText("");
                        edit_new_digitsoneH.setText("");
                        edit_new_digitsoneMH.setText("");
                        edit_new_digitsone.setText("");
                        edit_new_digitsTwo.setText("");
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        autoVehicle.setText("");

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 1) {
                        edtSecondFirstnumber.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });


        // Moves to edtSecondSecnumber and empties the two boxes after it as well as the seven-box
        // layout.
        edtSecondFirstnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        edtSecondSecnumber.requestFocus();
                        edtSecondSecnumber.setText("");
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");

                        edit_new_digitsoneM.setText("");
                        edit_new_digitsoneH.setText("");
                        edit_new_digitsoneMH.setText("");
                        edit_new_digitsone.setText("");
                        edit_new_digitsTwo.setText("");
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        autoVehicle.setText("");

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 1) {
                        edtSecondSecnumber.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });


        // Moves to edtSecondThirdnumber, leaving only the last box after it.
        edtSecondSecnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        edtSecondThirdnumber.requestFocus();
                        edtSecondThirdnumber.setText("");
                        edtSecondFournumber.setText("");

                        edit_new_digitsoneM.setText("");
                        edit_new_digitsoneH.setText("");
                        edit_new_digitsoneMH.setText("");
                        edit_new_digitsone.setText("");
                        edit_new_digitsTwo.setText("");
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        autoVehicle.setText("");

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 1) {
                        edtSecondThirdnumber.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });

        // Moves to edtSecondFournumber, the last box, and empties it so the next character starts
        // a fresh composition.
        edtSecondThirdnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        edtSecondFournumber.requestFocus();
                        edtSecondFournumber.setText("");

                        edit_new_digitsoneM.setText("");
                        edit_new_digitsoneH.setText("");
                        edit_new_digitsoneMH.setText("");
                        edit_new_digitsone.setText("");
                        edit_new_digitsTwo.setText("");
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        autoVehicle.setText("");

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 1) {
                        edtSecondFournumber.requestFocus();
                        autoVehicle.setText("");
                    }
                }
            }
        });

        // Last box of the ten-box layout; it composes the number with text() instead of moving to
        // another box.
        edtSecondFournumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoVehicle.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    if (s.length() >= 1) {
                        autoVehicle.setText("");


                        edit_new_digitsoneM.setText("");
                        edit_new_digitsoneH.setText("");
                        edit_new_digitsoneMH.setText("");
                        edit_new_digitsone.setText("");
                        edit_new_digitsTwo.setText("");
                        edit_new_digitsthree.setText("");
                        edit_new_digitsfour.setText("");
                        // Runs after the seven cross-clears for the same reason as text2() in the
                        // other layout, since each clear empties autoVehicle through its watcher.
                        // Example: X, Y, 1, 2, P, Q, 3, 4, 5, 6 give "XY-12-PQ-3456", 13
                        // characters, so isTrue becomes true.
                        text();
                        btnSubmit.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // As in the seven-box layout, a last box with two or more characters leaves
                    // autoVehicle empty, so submit asks for the number again.
                    if (s.length() > 1) {
                        autoVehicle.setText("");
                        btnSubmit.requestFocus();
                    }
                }
            }
        });




        // Suggestions start after one typed character, and the touch listener below opens the
        // dropdown without any typing.
        spnTransportmode.setThreshold(1);
        spnTransportmode.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                spnTransportmode.showDropDown();
                // Returning false lets the box handle the touch as well, so it still takes focus
                // and places the cursor.
                return false;
            }
        });

        // A pick sets both pstrTransporter and lStrPickedTransporter, and submit compares the box
        // text with the latter.
        spnTransportmode.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("Test", "onItemSelected i : " + position);
                // adapter is non-null here, since the dropdown only has items once the list call
                // has set it.
                GetTransporterList pobj = adapter.getItem(position);
                String transporterName = pobj.getText();
                // The value is what gets sent. The displayed text (transporterName) is kept to
                // check the box at submit and echoed back in a toast.
                pstrTransporter = pobj.getValue();
                lStrPickedTransporter = transporterName;

                // Hands focus to the first box of the ten-box layout, the next step of the form.
                editM.requestFocus();
                Toast.makeText(AddVechicalActivity.this, transporterName, Toast.LENGTH_SHORT).show();
            }
        });

        // The list is fetched once per onCreate and is not retried on this screen. With no list no
        // pick can be made, so pstrTransporter stays empty and submit never gets past its
        // transporter gate.
        if (connectionDetector.isConnectingToInternet()) {
            GetGetTransporterList();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        // Four gates, in order: a composed number exists, the device is online, the number passed
        // its length check, and the shown transporter was picked from the list.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both inputs are read fresh at each click, so the checks below see what is on
                // screen now.
                lStrVechicalNo = "";
                lStrVechicalNo = autoVehicle.getText().toString();
                // Text in the transporter box, which can differ from the last pick if it was typed
                // or edited after choosing.
                lStrTransfoterSelected = spnTransportmode.getText().toString();

                // On a failed composition autoVehicle holds the error text, which is not empty, so
                // such a number passes here and is stopped by the isTrue test instead.
                if (lStrVechicalNo.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Enter Vehicle No.", Toast.LENGTH_SHORT).show();
                } else {
                    if (connectionDetector.isConnectingToInternet()) {
                        // isTrue reflects the last call to text() or text2(). Editing any box
                        // after a valid compose empties autoVehicle, and the check above catches
                        // that before this flag is read.
                        if (isTrue == true) {
                            // The equals test is exact and case-sensitive, so a name retyped by
                            // hand, even one that differs only in case, fails; choosing from the
                            // list again sets both strings to match.
                            if (pstrTransporter.equalsIgnoreCase("") || !lStrTransfoterSelected.equals(lStrPickedTransporter)) {
                                Toast.makeText(getApplicationContext(), "Select Transporter", Toast.LENGTH_SHORT).show();
                            } else {
                                Alert();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Invalid Vehicle Number! Please check ", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }


    /**
     * Shows a non-cancelable progress dialog, asks the server for transporters through the shared
     * RestAdapter and fills the dropdown; both callbacks close the dialog.
     */
    public void GetGetTransporterList() {
        // A new dialog each call; being non-cancelable, it blocks the form until a callback
        // dismisses it.
        dialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);

        dialog.setMessage("Loading...");
        dialog.show();

        RestAdapter restAdapter = RestAdapter.getRestAdapter();
        ApiService service = restAdapter.create(ApiService.class);
        // The call is asynchronous and Retrofit runs these callbacks on the main thread, which is
        // why they can touch views directly.
        service.GetTransporterList(new Callback<List<GetTransporterList>>() {


            @Override
            public void success(List<GetTransporterList> pobjTransporterList, Response response) {


                // Kept in a field, but the dropdown reads its items through the adapter built
                // below.
                getGetTransporterList = pobjTransporterList;

                // A null list leaves the dropdown without an adapter, so no transporter can be
                // picked on this screen.
                if (getGetTransporterList != null) {

                    // The adapter takes an ArrayList, so the cast relies on the returned list
                    // being one.
                    adapter = new TraspoterNameAdapter(AddVechicalActivity.this,
                            (ArrayList<GetTransporterList>) getGetTransporterList);
                    spnTransportmode.setAdapter(adapter);

                }

                // Runs whether or not a list came back, so a success never leaves the form behind
                // the progress dialog.
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // getBodyAs converts the error body to ErrorResponse. It is null when there is no
                // response body to read, for example on a network failure, and the raw
                // RetrofitError message is shown instead.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    dialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String message = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                        // Compared ignoring case with this exact server text; on a match the user
                        // is sent to LoginActivity and this screen is finished.
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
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
     * Joins the ten boxes into the 2-2-2-4 form and judges it by length: one character per box
     * gives 10 characters and 3 dashes, 13 in total. Called from the last box's watcher, it writes
     * its result to autoVehicle, lStrFinalVechicel and isTrue.
     */
    public void text() {

        // Resets the outputs first, so a failed check cannot leave an earlier valid result behind.
        lStrStringLenth = "";
        lStrFinalVechicel = "";
        isTrue = false;
        autoVehicle.setVisibility(View.VISIBLE);


        String M = editM.getText().toString();
        String H = edtH.getText().toString();

        String lStrfrsNo = edtFirstNumber.getText().toString();
        String lStrSecNo = edtSecNumber.getText().toString();

        String lStralfa = edtSecondAlfa.getText().toString();
        String lStrBeta = edtSecondBeta.getText().toString();


        String lStrfrssecNo = edtSecondFirstnumber.getText().toString();
        String lStrSecsecNo = edtSecondSecnumber.getText().toString();
        String lStrthiredsecNo = edtSecondThirdnumber.getText().toString();
        String lStrFrrsecNo = edtSecondFournumber.getText().toString();


        // Disabled so autoVehicle changes only through text(), text2() and the watchers, never by
        // typing.
        autoVehicle.setEnabled(false);


        // Empty boxes add nothing, so a gap shortens the string: with edtSecondBeta empty the
        // example becomes "XY-12-P-3456", 12 characters, which fails the test below.
        lStrFinalVechicel = M + H + "-" + lStrfrsNo + lStrSecNo + "-" +
                lStralfa + lStrBeta + "-" + lStrfrssecNo + lStrSecsecNo + lStrthiredsecNo + lStrFrrsecNo;
        autoVehicle.setText(M + H + "-" + lStrfrsNo + lStrSecNo + "-" +
                lStralfa + lStrBeta + "-" + lStrfrssecNo + lStrSecsecNo + lStrthiredsecNo + lStrFrrsecNo);

        // Built from the same parts once more, only for the length test below.
        lStrStringLenth = M + H + "-" + lStrfrsNo + lStrSecNo + "-" +
                lStralfa + lStrBeta + "-" + lStrfrssecNo + lStrSecsecNo + lStrthiredsecNo + lStrFrrsecNo;

        // A complete number has 10 characters plus 3 separators
        if (lStrStringLenth.length() == 13) {
            autoVehicle.setText(M + H + "-" + lStrfrsNo + lStrSecNo + "-" +
                    lStralfa + lStrBeta + "-" + lStrfrssecNo + lStrSecsecNo + lStrthiredsecNo + lStrFrrsecNo);
            isTrue = true;
        } else {
            // The message replaces the number in autoVehicle. Being non-empty, it passes submit's
            // first gate, and submit then stops on isTrue being false with a toast of the same
            // words.
            autoVehicle.setText("Invalid Vehicle Number! Please check");
            isTrue = false;
        }
    }



    /**
     * Same steps as text() for the seven-box layout: 3 characters, a dash and 4 characters make 8
     * in total, and only that length sets isTrue.
     */
    public void text2() {
        lStrStringLenth = "";
        autoVehicle.setVisibility(View.VISIBLE);
        isTrue = false;
        lStrFinalVechicel = "";


        String Mtwo = edit_new_digitsoneM.getText().toString();
        String Htwo = edit_new_digitsoneH.getText().toString();
        String MHtwo = edit_new_digitsoneMH.getText().toString();


        String lStronetwo = edit_new_digitsone.getText().toString();
        String lStrTwotwo = edit_new_digitsTwo.getText().toString();
        String lStrthreetwo = edit_new_digitsthree.getText().toString();
        String lStrfourtwo = edit_new_digitsfour.getText().toString();


        autoVehicle.setEnabled(false);
        // With one box empty, for example edit_new_digitsTwo, the string becomes "ABC-134", 7
        // characters, and the check below fails.
        lStrFinalVechicel = Mtwo + Htwo + MHtwo + "-" + lStronetwo + lStrTwotwo + lStrthreetwo + lStrfourtwo;
        autoVehicle.setText(Mtwo + Htwo + MHtwo + "-" + lStronetwo + lStrTwotwo + lStrthreetwo + lStrfourtwo);

        lStrStringLenth = Mtwo + Htwo + MHtwo + "-" + lStronetwo + lStrTwotwo + lStrthreetwo + lStrfourtwo;

        // A complete number has 7 characters plus 1 separator
        if (lStrStringLenth.length() == 8) {
            autoVehicle.setText(Mtwo + Htwo + MHtwo + "-" + lStronetwo + lStrTwotwo + lStrthreetwo + lStrfourtwo);
            isTrue = true;
        } else {
            // Replaces the number with the error text and clears isTrue, so submit shows "Invalid
            // Vehicle Number! Please check".
            autoVehicle.setText("Invalid Vehicle Number! Please check");
            isTrue = false;
        }
    }



    /**
     * Returns false at the first empty field and true otherwise, including for an empty array;
     * text is not trimmed, so a single space counts as filled.
     */
    private boolean validate(EditText[] fields) {
        for (int i = 0; i < fields.length; i++) {
            EditText currentField = fields[i];
            if (currentField.getText().toString().length() <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a title-less, non-cancelable confirmation dialog from custom_alert_dailouge. Only its
     * cancel or confirm image closes it, and confirm goes on to VehicleOutEntry().
     */
    public void Alert() {

        // A local Dialog, separate from the ProgressDialog field of the same name that the network
        // calls use.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // These local typefaces shadow the fields with the same names and load the same asset
        // files again.
        Typeface FontMedium = Typeface.createFromAsset(this.getAssets(), "DroidSerif-Regular.ttf");
        Typeface FontSemiBold = Typeface.createFromAsset(this.getAssets(), "DroidSerif-Bold.ttf");
        dialog.setContentView(R.layout.custom_alert_dailouge);

        TextView lblQuitLearning = (TextView) dialog.findViewById(R.id.tv_quit_learning);
        TextView lblDescription = (TextView) dialog.findViewById(R.id.tv_description);
        // Shows lStrFinalVechicel and the transporter text, which submit matched to the pick. The
        // request sends autoVehicle's text and the pick's value, pstrTransporter.
        lblDescription.setText("ARE YOU SURE YOU WANT TO ADD THIS VEHICLE NO. " + lStrFinalVechicel + "\n TO \n" + lStrTransfoterSelected + " TRANSPOTER");
        lblQuitLearning.setText("VEHICLE NO : " + lStrFinalVechicel);
        lblQuitLearning.setTypeface(FontSemiBold);
        lblDescription.setTypeface(FontMedium);

        ImageView imgCancel = (ImageView) dialog.findViewById(R.id.btn_cancel);
        // Cancel only closes the dialog; the form keeps its number and pick, so submit can be
        // pressed again.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // Confirm dismisses first and then checks the connection again, since it may have dropped
        // while the dialog was open; offline, it only shows the no-internet toast.
        ImageView imgVideo = (ImageView) dialog.findViewById(R.id.btn_video);
        imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (connectionDetector.isConnectingToInternet()) {
                    VehicleOutEntry();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();

    }


    /**
     * Shows a non-cancelable alert titled as an error, with lStrErrorStatus as its message; only
     * the Ok button closes it.
     */
    public void SucessMessgaesMthd() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Sorry Something Went Wrong !");
        alert.setMessage(lStrErrorStatus);
        alert.setIcon(R.drawable.ic_verified_user_green_700_36dp);
        alert.setCancelable(false);

        // The empty handler is enough, because a positive button closes an AlertDialog by itself.
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        alert.show();
    }


    /**
     * Posts the entry with the number from autoVehicle, the picked transporter value, the device
     * id and pblNewEntry, behind a non-cancelable progress dialog that each callback closes.
     */
    public void VehicleOutEntry() {
        dialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        // Read from autoVehicle rather than from the boxes. After a valid check autoVehicle and
        // lStrFinalVechicel hold the same text, and trim drops any surrounding spaces.
        pstrVehicleNo = autoVehicle.getText().toString().trim();

        RestAdapter restAdapter = RestAdapter.getRestAdapter();
        ApiService service = restAdapter.create(ApiService.class);
        // pstrTransporter is the picked dropdown item, as submit checks, and pblNewEntry is always
        // true here.
        service.VehicleOutEntry(pstrVehicleNo, pstrTransporter, pstrDeviceId, pblNewEntry, new Callback<EmptyResponse>() {
            @Override
            public void success(EmptyResponse emptyResponse, Response response) {
                // Only HTTP 200 counts as success: the screen then opens VechicalInActivity and
                // finishes. Any other status only closes the progress dialog and leaves the form
                // as it is.
                if (response.getStatus() == 200) {
                    Toast.makeText(getApplicationContext(), "VEHICLE Added Sucessfully", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplicationContext(), VechicalInActivity.class);
                    startActivity(intent);
                    finish();

                }
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // As in the list call, a null ErrorResponse means there is no readable body, and
                // the raw error message is toasted instead.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    dialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String message = errorResponse.getMessage();
                        // Stored before SucessMessgaesMthd() runs, because that alert reads this
                        // field for its message.
                        lStrErrorStatus = message;
                        SucessMessgaesMthd();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                        // An expired session also shows the alert and the toasts, then moves on to
                        // LoginActivity and finishes this screen.
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    }
                } else {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Called on every failure path, including after the dismiss above, so the progress
                // dialog is closed whatever the error.
                dialog.dismiss();
            }
        });
    }

}
