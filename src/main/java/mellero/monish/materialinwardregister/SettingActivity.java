/*
 * Lets the user pick a site and an accounting period and posts the choice to the server. When the
 * server answers with an empty body, it stores the choice locally and moves on to the print list.
 * onCreate shows the previously stored company, site and period labels, then loads the sites with
 * GetSites. Picking a site fills the site and company fields and calls GetAccountingPeriod for
 * that site code, and picking a period fills the period name and id. Save posts the company code,
 * site code and period id through SendCompanyDeatils. All four requests share the dialog and
 * message fields and the same error path, which sends the user to login when the server reports an
 * invalid session.
 */
package mellero.monish.materialinwardregister;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mellero.monish.materialinwardregister.Model.AccountingResponse;
import mellero.monish.materialinwardregister.Model.ApiService;
import mellero.monish.materialinwardregister.Model.CompanyList;
import mellero.monish.materialinwardregister.Model.ConnectionDetector;
import mellero.monish.materialinwardregister.Model.ConnectionStringResponse;
import mellero.monish.materialinwardregister.Model.DataHandler;
import mellero.monish.materialinwardregister.Model.ErrorResponse;
import mellero.monish.materialinwardregister.Model.SlectedCompanyList;
import mellero.monish.materialinwardregister.Presenter.MySiteCodeAdapter;
import mellero.monish.materialinwardregister.Presenter.MySpinnerCompnayAdapter;
import mellero.monish.materialinwardregister.Presenter.SpnAccountingAdapter;
import mellero.monish.materialinwardregister.util.RestAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SettingActivity extends BaseActivity {

    TextView txtHeader,txtCompany,SiteCode,txtAccounting;
    Spinner SpnCompany,SPnSiteCode,SPnAccounting;
    Button btnSave,btnCancel;
    /**
     * Shared by all four request methods: each one replaces it with a new non-cancelable dialog,
     * and the callbacks dismiss whichever dialog the field holds when they run.
     */
    ProgressDialog dialog;
    /**
     * Text of the last server message seen, either from a failed request or from a save whose
     * response carried a message.
     */
    String message;
    List<String> CompanyArray,SiteCodeArray,AccountinPeriodArray;
    JSONArray jsonCompanyArray,jsonSiteCodeArray,jsonAccountinPeriodArray,newjsonCompanyArray;
    JSONObject jsonObject;
    String lStrSiteCode="",Status;
    ImageView img_Overflow,img_Home;
    int IntPkid=104;
    String IsSaveDefault="";
    /**
     * Company code of the selected site; lStrNewCOmanyCode is the copy that SendCompanyDeatils
     * posts and stores.
     */
    String  lStrCOCOde="",lStrNewCOmanyCode="";
    /**
     * Site code of the selected site, used as the query for GetAccountingPeriod and posted on
     * save.
     */
    String lStrSelecSiteCode="";
    /**
     * Display values: loaded from storage in onCreate for the labels, overwritten by the spinner
     * selections, and written back when a save succeeds.
     */
    String lStrCCCompany="",lStrSSSiteCode="",lStrAccountPeriod="";
    private DataHandler datHandler;
    Typeface FontMedium,FontSemiBold;
    private ConnectionDetector connectionDetector;

    private List<CompanyList>companyLists;
    private List<SlectedCompanyList>siteCodelist;
    private List<AccountingResponse>accountlist;
    MySpinnerCompnayAdapter mySpnAdpter;
    MySiteCodeAdapter mySpnSiteCodeAdpater;
    SpnAccountingAdapter mySpnAccountingPeriod;
    private PopupWindow pw;
    private View popupView;
    ArrayAdapter<String> AccountingPeriodAdapter;
    /**
     * Id of the selected accounting period; it stays 0 until a period is picked, so a save before
     * that posts and stores 0.
     */
    int IntAccPKId=0;
    ArrayAdapter<String> CompanyAdapter,SiteCodeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The regular font styles the three labels, and the bold one styles the header and the
        // Save button.
        FontMedium = Typeface.createFromAsset(getAssets(),  "DroidSerif-Regular.ttf");
        FontSemiBold = Typeface.createFromAsset(getAssets(),  "DroidSerif-Bold.ttf");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_settings);
        setHeader("SETTINGS", true, true);

        // Binding has to follow setContentView because the binding looks views up in the window's
        // decor view. It also has to precede the typeface and listener calls below, which use the
        // bound fields.
        ButterKnife.bind(this);
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        CompanyArray = new ArrayList<String>();
        SiteCodeArray = new ArrayList<String>();
        AccountinPeriodArray = new ArrayList<String>();

        txtCompany.setTypeface(FontMedium);
        SiteCode.setTypeface(FontMedium);
        txtAccounting.setTypeface(FontMedium);
        txtHeader.setTypeface(FontSemiBold);
        btnSave.setTypeface(FontSemiBold);

        // Each label is rewritten only when an earlier save stored a non-empty value; otherwise
        // the layout text stays. Example: a stored SiteCode of S01 shows as "SiteCode :-S01".
        lStrCCCompany = datHandler.getData("Company");
        if (!lStrCCCompany.equalsIgnoreCase("")) {
            txtCompany.setText("Company :-" + lStrCCCompany);
        }

        lStrSSSiteCode = datHandler.getData("SiteCode");
        if (!lStrSSSiteCode.equalsIgnoreCase("")) {
            SiteCode.setText("SiteCode :-" + lStrSSSiteCode);
        }

        lStrAccountPeriod = datHandler.getData("Account Period");
        if (!lStrAccountPeriod.equalsIgnoreCase("")) {
            txtAccounting.setText("Account Period :-" + lStrAccountPeriod);
        }

       // Sites are requested only when online; offline, only the toast appears and the site and
       // period spinners get no adapter.
       if (connectionDetector.isConnectingToInternet()) {
            GetSites();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Connectivity is checked again at click time, so a save tried offline shows
                    // the toast and posts nothing.
                    if (connectionDetector.isConnectingToInternet()) {
                        SendCompanyDeatils();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
            }
        });
        SPnSiteCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter,
                                       View v, int i, long lng) {
                Log.i("Test", "onItemSelected i : " + i);
                // The site spinner holds SlectedCompanyList items from GetSites, so the item at
                // the position is cast back to that type.
                SlectedCompanyList Slist = (SlectedCompanyList) SPnSiteCode.getItemAtPosition(i);
                lStrSSSiteCode=Slist.getSiteName();
                lStrCOCOde = Slist.getCoCode();
                // The company display value also takes the site name, so after a save both the
                // Company and SiteCode labels show the site name.
                lStrCCCompany=Slist.getSiteName();
                lStrNewCOmanyCode=lStrCOCOde;
                lStrSelecSiteCode=Slist.getSiteCode();

                // Periods are fetched only for a non-empty site code. A spinner normally reports
                // its first item once an adapter is set, so loading the sites usually leads
                // straight into a period request for the first site.
                if (lStrSelecSiteCode != null && !lStrSelecSiteCode.equals("")) {
                    GetAccountingPeriod();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.i("Test", "onItemSelected  : " + parent);
            }

        });
        SPnAccounting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> adapter,
                                       View v, int i, long lng) {
                Log.i("Test", "onItemSelected i : " + i);
                // Items are AccountingResponse objects from GetAccountingPeriod; the period name
                // is for the label and storage, and the id is what the save posts.
                AccountingResponse Alist = (AccountingResponse) SPnAccounting.getItemAtPosition(i);
                lStrAccountPeriod=Alist.getFinPeriod();
                IntAccPKId=Alist.getPKId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.i("Test", "onItemSelected  : " + parent);
            }

        });

    }


    /*
* This method is used to get the company list
 */
    public void GetCompany(){
        // Shows a loading dialog, then requests the company list; on success the list is kept in
        // companyLists and put into the company spinner.
        dialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        retrofit.Callback<List<CompanyList>> callback=new  retrofit.Callback<List<CompanyList>>() {
            @Override
            public void success(List<CompanyList> lst, Response response) {

                companyLists=lst;
                mySpnAdpter= new MySpinnerCompnayAdapter(SettingActivity.this,android.R.layout.simple_list_item_1,lst);

                SpnCompany.setAdapter(mySpnAdpter);
                dialog.dismiss();

            }

            @Override
            public void failure(RetrofitError error) { //handle error
                // Retrofit parses the error body as ErrorResponse; when that yields null, the
                // Retrofit error text is shown instead. A body with a null message only closes the
                // dialog.
                ErrorResponse errorResponse = (ErrorResponse) error

                        .getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    dialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String stringerror = errorResponse.getMessage();
                        message = stringerror;
                        Toast.makeText(getApplicationContext(), stringerror, Toast.LENGTH_SHORT).show();
                        // The server text is compared case-insensitively; on a match the user is
                        // sent to LoginActivity and this screen is finished.
                        if (stringerror.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), stringerror, Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getApplicationContext(),
                                    LoginActivity.class);
                            startActivity(i);
                            finish();
                        }

                    }
                } else {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // This final dismiss is the one that closes the dialog when no error body was
                // parsed.
                dialog.dismiss();

            }

        };
        apiService.getCompanyResponse(callback);

    }
    /*
   * This method is used to get the Site Code
    */
    public void GetSites(){
        // Loads the sites with the same dialog and error handling as GetCompany. The list goes
        // into siteCodelist and the site spinner, whose listener then drives the period lookup.
        dialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Get Sites...");
        dialog.show();
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        retrofit.Callback<List<SlectedCompanyList>> callback=new  retrofit.Callback<List<SlectedCompanyList>>() {
            @Override
            public void success(List<SlectedCompanyList> lst, Response response) {

                siteCodelist=lst;
                mySpnSiteCodeAdpater= new MySiteCodeAdapter(SettingActivity.this,android.R.layout.simple_spinner_item,lst);

                SPnSiteCode.setAdapter(mySpnSiteCodeAdpater);
                dialog.dismiss();

            }

            @Override
            public void failure(RetrofitError error) { //handle error
                ErrorResponse errorResponse = (ErrorResponse) error

                        .getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    dialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String stringerror = errorResponse.getMessage();
                        message = stringerror;
                        Toast.makeText(getApplicationContext(), stringerror, Toast.LENGTH_SHORT).show();
                        if (stringerror.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), stringerror, Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getApplicationContext(),
                                    LoginActivity.class);
                            startActivity(i);
                            finish();
                        }

                    }
                } else {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();

            }

        };
        // The request carries no arguments, so the site list does not depend on anything chosen on
        // this screen.
        apiService.SelectSiteV1(callback);

    }

   /*
  * This method is used to get the Accounting Period
   */
    public void GetAccountingPeriod(){
        // Called from the site listener for each site with a code; the period list it loads
        // replaces the previous site's list.
        dialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Get Accounting Period...");
        dialog.show();
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        retrofit.Callback<List<AccountingResponse>> callback=new  retrofit.Callback<List<AccountingResponse>>() {
            @Override
            public void success(List<AccountingResponse> lst, Response response) {

                accountlist=lst;
                mySpnAccountingPeriod= new SpnAccountingAdapter(SettingActivity.this,android.R.layout.simple_spinner_item,lst);

               // A new adapter resets the period selection, and the period listener then sets
               // lStrAccountPeriod and IntAccPKId from the chosen item.
               SPnAccounting.setAdapter(mySpnAccountingPeriod);
               dialog.dismiss();

            }

            @Override
            public void failure(RetrofitError error) { //handle error
                ErrorResponse errorResponse = (ErrorResponse) error

                        .getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    dialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String stringerror = errorResponse.getMessage();
                        message = stringerror;
                        Toast.makeText(getApplicationContext(), stringerror, Toast.LENGTH_SHORT).show();
                        if (stringerror.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), stringerror, Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getApplicationContext(),
                                    LoginActivity.class);
                            startActivity(i);
                            finish();
                        }

                    }
                } else {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();

            }

        };
        // lStrSelecSiteCode is read when the request is built, right after the site listener set
        // it.
        apiService.getAccounting(lStrSelecSiteCode,callback);

    }
  /*
 * * This method is used to send the company details
  */
    public void SendCompanyDeatils(){
        // Posts the chosen company code, site code and period id; what happens next depends on the
        // success body, not just on success being called.
        dialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Sending Data...");
        dialog.show();
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        retrofit.Callback<ConnectionStringResponse> callback=new  retrofit.Callback<ConnectionStringResponse>() {
            @Override
            public void success(ConnectionStringResponse companyResponse, Response response) {

                // A non-null body is treated as a server message: it is shown, nothing is stored
                // and the screen stays open.
                if(companyResponse!=null)
                {
                    dialog.dismiss();
                    Log.i("Test", companyResponse.toString());

                    if (companyResponse.getMessage() != null) {
                        String stringerror = companyResponse.getMessage();
                        message = stringerror;
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                    }

                }
                else
                {

                    // Only a null body counts as saved. The display values, the marker "Saved"
                    // under IsFirstTime, the codes and the period id are stored, then the print
                    // list opens and this screen closes. Example: period id 7 is stored as the
                    // text "7".
                    dialog.dismiss();
                    datHandler.addData("Company",lStrCCCompany);
                    datHandler.addData("SiteCode",lStrSSSiteCode);
                    datHandler.addData("Account Period",lStrAccountPeriod);
                    datHandler.addData("IsFirstTime","Saved");
                    datHandler.addData("COCOde",lStrNewCOmanyCode);
                    datHandler.addData("SiteCOde",lStrSelecSiteCode);
                    datHandler.addData("AccountPeriod",""+IntAccPKId);
                    Intent i = new Intent(getApplicationContext(),
                            PrintListActivity.class);
                    startActivity(i);
                    finish();
                }

            }

            @Override
            public void failure(RetrofitError error) { //handle error
                ErrorResponse errorResponse = (ErrorResponse) error

                        .getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    dialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String stringerror = errorResponse.getMessage();
                        message = stringerror;
                        Toast.makeText(getApplicationContext(), stringerror, Toast.LENGTH_SHORT).show();
                        if (stringerror.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), stringerror, Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getApplicationContext(),
                                    LoginActivity.class);
                            startActivity(i);
                            finish();
                        }

                    }
                } else {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();

            }

        };
        // The values are read when Save is pressed, so they follow the latest spinner selections.
        apiService.postCompanyResponse(lStrNewCOmanyCode,lStrSelecSiteCode,IntAccPKId,callback);

    }


}
