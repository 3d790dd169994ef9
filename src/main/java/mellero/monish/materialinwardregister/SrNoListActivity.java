/*
 * Shows the inward records passed in as JSON text under the "VechDetails" intent extra. onCreate
 * parses the array and copies each element's bill number, serial number, party, vehicle, document
 * types, inserted flag and out time into parallel lists. It then hands them to ListRecordsAdapter
 * for the list view. The "Intent" extra decides where Back leads.
 */
package mellero.monish.materialinwardregister;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mellero.monish.materialinwardregister.Model.ConnectionDetector;
import mellero.monish.materialinwardregister.Model.DataHandler;
import mellero.monish.materialinwardregister.Model.ResponseRecordInserted;
import mellero.monish.materialinwardregister.Presenter.ListRecordsAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SrNoListActivity extends BaseActivity {

    ViewStub vsHeader;
    ListView list_records;
    /**
     * Static, so they are shared by all instances and reachable from other classes by name.
     */
    public static ArrayList<String> listRecordInserted;
    public static ArrayList<String> listChallanNo;
    public static ArrayList<String> listSrNo;
    public static ArrayList<String> listEntryDate;
    public static ArrayList<String> listSubDocType;
    public static ArrayList<String> listVehicleNo;
    public static ArrayList<String> listPartyName;
    public static ArrayList<String> listDocType;
    public static ArrayList<String> listOutTime;

    Typeface FontBold,Font;
    Button btnShow;
    public ListRecordsAdapter ListAdpter;
    /**
     * Value of the "Intent" extra; only onBackPressed reads it.
     */
    String lStrIntent="";
    ProgressDialog myProgressDialog;
    List<ResponseRecordInserted>mLstResponseRecordInserted;
    /**
     * Null unless the extra exists and parses as a JSON array; while it is null, both the parsing
     * loop and the adapter setup below are skipped.
     */
    JSONArray mJsnArrVechDetails;
    private DataHandler datHandler;
    private ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Font = Typeface.createFromAsset(getAssets(),  "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(),  "DroidSerif-Bold.ttf");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sr_no_list);
        ButterKnife.bind(this);

        setHeader("View List Of Records Submitted", true, true);

        // Every list is replaced with a new empty one before parsing, so the static lists never
        // keep records from an earlier launch.
        mLstResponseRecordInserted=new ArrayList<>();
        listChallanNo = new ArrayList<String>();
        listRecordInserted = new ArrayList<String>();
        listSrNo = new ArrayList<String>();
        listEntryDate = new ArrayList<String>();
        listVehicleNo = new ArrayList<String>();
        listPartyName = new ArrayList<String>();
        listDocType = new ArrayList<String>();
        listSubDocType = new ArrayList<String>();
        listOutTime = new ArrayList<String>();

        Intent intent = getIntent();
        lStrIntent=intent.getStringExtra("Intent");

        try {
            if (intent.hasExtra("VechDetails")) {
                mJsnArrVechDetails = new JSONArray(intent.getStringExtra("VechDetails"));
            }
        } catch (JSONException e) {
            // A malformed extra is only printed; mJsnArrVechDetails stays null and the list shows
            // no rows.
            e.printStackTrace();
        }

        if (mJsnArrVechDetails!= null&& mJsnArrVechDetails.length() > 0) {
            for (int i = 0; i < mJsnArrVechDetails.length(); i++) {
                try {
                    // Every field is read before any list is added to. An element missing a key
                    // adds nothing, which keeps all lists index-aligned for the adapter, and the
                    // elements after it are still read.
                    JSONObject jsonObjectRecordsubmited = mJsnArrVechDetails.getJSONObject(i);
                    // getString also returns numbers as text, while getInt on SrNo and getBoolean
                    // on RecordInserted throw for values they can't convert, which drops the
                    // element.
                    String strChallanNo =jsonObjectRecordsubmited.getString("Billno");
                    String strDocType =jsonObjectRecordsubmited.getString("DocType");
                    String strPartyName=jsonObjectRecordsubmited.getString("PartyName");
                    String strVehicleNo=jsonObjectRecordsubmited.getString("VehicleNo");
                    String strSubDocType=jsonObjectRecordsubmited.getString("SubDocType");
                    int intSrNo =jsonObjectRecordsubmited.getInt("SrNo");
                    boolean boolRecordsubmit =jsonObjectRecordsubmited.getBoolean("RecordInserted");
                    String strOutTime =jsonObjectRecordsubmited.getString("OutTime");
                    listChallanNo.add(strChallanNo);
                    // Stored as "true" or "false". SrNo goes into listSrNo as text, and the
                    // entry date is always empty.
                    listRecordInserted.add(boolRecordsubmit + "");
                    listOutTime.add(strOutTime);
                    listSrNo.add("" + intSrNo);
                    listEntryDate.add("");
                    listVehicleNo.add(strVehicleNo);
                    listPartyName.add(strPartyName);
                    listDocType.add(strDocType);
                    listSubDocType.add(strSubDocType);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (mJsnArrVechDetails!= null&& mJsnArrVechDetails.length() > 0) {
            // The adapter is built whenever the array had elements, even if every element failed
            // and all lists are empty. Its argument order differs from the order in which the
            // lists are filled.
            ListAdpter = new ListRecordsAdapter(SrNoListActivity.this, listChallanNo, listSrNo, listPartyName, listVehicleNo, listDocType, listRecordInserted, listSubDocType, listOutTime);
            list_records.setAdapter(ListAdpter);
        }
    }

    @Override
    public void onBackPressed() {
        // Case is ignored, so "e" also goes to InwardEntryActivity. The target screen is started
        // anew and this one is finished; super.onBackPressed is not called.
        if(lStrIntent.equalsIgnoreCase("E"))
        {
            startActivity(new Intent(SrNoListActivity.this, InwardEntryActivity.class));
            finish();
        }
        else
        {
            startActivity(new Intent(SrNoListActivity.this, InwardASNActivity.class));
            finish();
        }
    }


}
