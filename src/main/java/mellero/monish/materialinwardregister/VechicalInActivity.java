/*
 * Lists the vehicle master records from the server and lets a tap on a vehicle that is not out
 * post a vehicle-out entry. onCreate builds the screen, reads the device id and, when online,
 * calls AppReportResponseSS. Its success callback builds the adapter with this activity as the
 * click listener, and the search box then filters that adapter. A tap arrives in
 * DetailedViewClicked, which copies the vehicle number and transporter into fields that
 * VehicleOutEntry sends along with the device id and pblNewEntry. Both server calls show a
 * non-cancelable dialog held in pdialog and dismiss it in their callbacks.
 */
package mellero.monish.materialinwardregister;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mellero.monish.materialinwardregister.Model.ApiService;
import mellero.monish.materialinwardregister.Model.ConnectionDetector;
import mellero.monish.materialinwardregister.Model.DataHandler;
import mellero.monish.materialinwardregister.Model.EmptyResponse;
import mellero.monish.materialinwardregister.Model.ErrorResponse;
import mellero.monish.materialinwardregister.Model.GetVehicleMasterList;
import mellero.monish.materialinwardregister.Presenter.VechicalInAdapter;
import mellero.monish.materialinwardregister.util.RestAdapter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VechicalInActivity extends BaseActivity implements VechicalInAdapter.OnItemClickedListner {

    private DataHandler datHandler;
    private ConnectionDetector connectionDetector;
    SearchView searchView;
    /**
     * Holds the last list from the server; the adapter receives this same list object.
     */
    private List<GetVehicleMasterList> getGetVehicleMasterList;


    /////////////////// Progress Dialog//////////////
    private ProgressDialog pdialog;

    ///////////////////////// ADapter//////////////////////
    VechicalInAdapter AdapterVechicalInAdapter;
    /// service variable ///////
    String pstrVehicleNo = "";
    /**
     * These fields carry the tapped vehicle's details from DetailedViewClicked into the
     * VehicleOutEntry request, so they must be set before that call runs.
     */
    String pstrTransporter = "";
    String pstrDeviceId = "";
    /**
     * Holds the server's error text for SucessMessgaesMthd, which reads it from here when it
     * builds its dialog.
     */
    String lStrErrorStatus = "";
    /**
     * Sent as the new-entry flag of the vehicle-out request; nothing in this class changes it from
     * false.
     */
    Boolean pblNewEntry = false;
    ///////////////////////////////////////////// RecylerVIew/////////
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /////////////// Font/////////////////
    Typeface Font, FontBold;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The asset names must match font files packaged in the app's assets, or createFromAsset
        // throws and the screen never opens.
        Font = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");

        // Set before setContentView so the screen is laid out full-screen from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vechical_in);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setHeader("Vehicle In Entry", true, true);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setImageResource(R.drawable.ic_add_circle_white_36dp);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens AddVechicalActivity without finishing this one, so going back returns to
                // the list as it was loaded.
                Intent In = new Intent(getApplicationContext(), AddVechicalActivity.class);
                startActivity(In);

            }
        });

        //-----------------------------------Get DeviceId----------------------//
        pstrDeviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        searchView = (SearchView) findViewById(R.id.seachview);
        datHandler = new DataHandler(VechicalInActivity.this);
        connectionDetector = new ConnectionDetector(VechicalInActivity.this);

        ////////////////////////// Initialize /////////////////////


        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view1);

        // Without a connection the list is never requested, and the recycler view stays empty
        // until the activity is created again.
        if (connectionDetector.isConnectingToInternet()) {
            AppReportResponseSS();
        } else {
            Toast.makeText(VechicalInActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        ///////////////////////// Search View///////////////////////////
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only after the list has loaded, so text typed before then
                // filters nothing.
                if (AdapterVechicalInAdapter != null) {
                    AdapterVechicalInAdapter.getFilter().filter(newText);
                }
                return true;
            }

        });


    }


    /**
     * Requests the full vehicle list; the user cannot dismiss the dialog, so only a callback
     * closes it.
     */
    public void AppReportResponseSS() {
        pdialog = new ProgressDialog(VechicalInActivity.this, R.style.AppTheme_Dark_Dialog);
        pdialog.setIndeterminate(true);
        pdialog.setCancelable(false);
        pdialog.setMessage("Loading...");
        pdialog.show();
        // initialize an Rest adapter
        RestAdapter restAdapter = RestAdapter.getRestAdapter();
        // Get the vehicle list
        restAdapter.create(ApiService.class).GetVehicleMasterList(new Callback<List<GetVehicleMasterList>>() {
            @Override
            public void success(List<GetVehicleMasterList> getGetVehicleMasterList1, Response response) {
                getGetVehicleMasterList = getGetVehicleMasterList1;
                // A null body leaves the recycler view without an adapter, although the dialog
                // still closes.
                if (getGetVehicleMasterList != null) {
                    // use this setting to improve performance if you know that changes
                    // in content do not change the layout size of the RecyclerView
                    mRecyclerView.setHasFixedSize(true);
                    // use a linear layout manager
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(VechicalInActivity.this));

                    // Passing this activity as the listener routes row taps to
                    // DetailedViewClicked; the cast expects the converted list to be an ArrayList.
                    AdapterVechicalInAdapter = new VechicalInAdapter(VechicalInActivity.this, (ArrayList<GetVehicleMasterList>) getGetVehicleMasterList, VechicalInActivity.this);
                    mRecyclerView.setAdapter(AdapterVechicalInAdapter);
                }
                pdialog.dismiss();


            }

            @Override
            public void failure(RetrofitError error) {
                // getBodyAs can yield null, for example when no body came back. Then the error's
                // own message is shown and the dismiss at the end runs.
                ErrorResponse errorMessage = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorMessage != null) {
                    pdialog.dismiss();


                    if (errorMessage.getMessage() != null) {
                        String strMessage = errorMessage.getMessage();
                        Toast.makeText(VechicalInActivity.this, strMessage, Toast.LENGTH_SHORT).show();

                        // The check compares text ignoring case, so the server must send exactly
                        // this sentence. On a match the message is shown a second time, the login
                        // screen opens and this activity finishes.
                        if (strMessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                        Toast.makeText(VechicalInActivity.this, strMessage, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(VechicalInActivity.this, LoginActivity.class);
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
     * Shows lStrErrorStatus in a dialog the user must close with Ok; the button's listener does
     * nothing beyond letting the dialog close.
     */
    public void SucessMessgaesMthd() {
        AlertDialog.Builder builder = new AlertDialog.Builder(VechicalInActivity.this);
        builder.setTitle("Sorry Something Went Wrong !");  // to set titel
        builder.setMessage(lStrErrorStatus);  /// to set messages
        builder.setIcon(R.drawable.ic_verified_user_green_700_36dp);  /// icon

        builder.setCancelable(false);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }

    /**
     * Posts the vehicle number, transporter, device id and new-entry flag captured from the most
     * recent tap.
     */
    public void VehicleOutEntry() {
        pdialog = new ProgressDialog(VechicalInActivity.this, R.style.AppTheme_Dark_Dialog);
        pdialog.setIndeterminate(true);
        pdialog.setCancelable(false);
        pdialog.setMessage("Loading...");
        pdialog.show();
        // initialize an Rest adapter
        RestAdapter restAdapter = RestAdapter.getRestAdapter();
        // Post the vehicle out entry
        restAdapter.create(ApiService.class).VehicleOutEntry(pstrVehicleNo, pstrTransporter, pstrDeviceId,pblNewEntry, new Callback<EmptyResponse>() {
            @Override
            public void success(EmptyResponse emptyResponse, Response response) {
                // Only status 200 counts as done. On it a fresh copy of this activity starts and
                // this one finishes, so the list reloads with the new status; any other status
                // just closes the dialog.
                if (response.getStatus() == 200) {
                    Toast.makeText(getApplicationContext(), "Vehicle Added Sucessfully", Toast.LENGTH_SHORT).show();

                    Intent In = new Intent(getApplicationContext(), VechicalInActivity.class);
                    startActivity(In);
                    finish();
                }
                pdialog.dismiss();


            }

            @Override
            public void failure(RetrofitError error) {
                // As in AppReportResponseSS, a body that cannot be read as ErrorResponse falls
                // back to the error's own message.
                ErrorResponse errorMessage = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorMessage != null) {
                    pdialog.dismiss();


                    if (errorMessage.getMessage() != null) {
                        String strMessage = errorMessage.getMessage();
                        // The text is stored first because SucessMessgaesMthd reads it from the
                        // field; it is then shown both as a dialog and as a toast.
                        lStrErrorStatus = strMessage;
                        SucessMessgaesMthd();
                        Toast.makeText(getApplicationContext(), strMessage, Toast.LENGTH_SHORT).show();

                        // The same session check as the list request: an exact match ignoring case
                        // sends the user to the login screen and closes this one.
                        if (strMessage.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), strMessage, Toast.LENGTH_SHORT).show();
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

    ///// interface menthod ////////////////
    @Override
    public void DetailedViewClicked(final GetVehicleMasterList pstrGet_Veh_list) {
        // These fields are overwritten on every tap, so VehicleOutEntry and VechicalAlreadyOut see
        // the most recently tapped row.
        pstrVehicleNo = pstrGet_Veh_list.getVehicleNo();
        pstrTransporter = pstrGet_Veh_list.getTransporter();
        // A status of OUT, in any letter case, only shows a dialog. Otherwise an empty vehicle
        // number sends nothing, and a non-empty one is posted only when online.
        if(pstrGet_Veh_list.getStatus().equalsIgnoreCase("OUT"))
        {
            VechicalAlreadyOut();
        }else if(!pstrVehicleNo.equalsIgnoreCase("")) {

            if (connectionDetector.isConnectingToInternet()) {
                VehicleOutEntry();
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }




    }

    /**
     * The message is the tapped vehicle's number.
     */
    public void VechicalAlreadyOut() {
        AlertDialog.Builder builder = new AlertDialog.Builder(VechicalInActivity.this);
        builder.setTitle("Sorry This Vehicle Was Already Out !");  // to set titel
        builder.setMessage(pstrVehicleNo);  /// to set messages
        builder.setIcon(R.drawable.ic_verified_user_green_700_36dp);  /// icon

        builder.setCancelable(false);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }
}
