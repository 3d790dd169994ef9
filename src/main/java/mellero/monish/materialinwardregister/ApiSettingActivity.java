/*
 * Lets the user view and change the server link the app uses, built from an IP address and an API
 * name kept through DataHandler. onCreate loads the saved link, IP and API name into labels and
 * matching edit fields, and shows the installed version name and code. Tapping one of the image
 * icons swaps its label for the matching edit field. Save joins the scheme prefix, the IP and the
 * name into one link, writes it to Constants.BASE_URL and DataHandler, and sends the user to the
 * login screen; Cancel only closes this screen.
 */
package mellero.monish.materialinwardregister;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import mellero.monish.materialinwardregister.Model.ConnectionDetector;
import mellero.monish.materialinwardregister.Model.Constants;
import mellero.monish.materialinwardregister.Model.DataHandler;

public class ApiSettingActivity extends BaseActivity {

    Typeface FontMedium,FontSemiBold;
    Button btnSave,btnCancel;
    TextView txtHeading;
    ImageView Img_Handler,Img_api_name,Img_ipaddress,img_action_overflow;
    EditText edt_ipaddress,edt_api_name,edt_Handler;
    TextView ipaddress,txt_ipaddress,apiname,txt_api_name,handlername,txt_Handler,txt_version,txt_versionname,txt_version_code,txt_vcode,txt_currnetApilink,txt_apilink;


    String lStrAPIName , lStrIpAdress,lStrHandlerName,lStrCurrentApiLink;
    String lStrHTTP = "http://";

    private DataHandler mDataHolder;

    Boolean mBlIsLoginSuccessful = false;

    ImageView img_Home,img_Overflow;
    private PopupWindow pw;
    private View popupView;

    private ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontMedium = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontSemiBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
        // Hides the status bar for this screen only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_api_setting);
        // setHeader inflates the vsHeader stub, so it has to run after setContentView; both flags
        // true keep the home and overflow icons visible.
        setHeader("API SETTINGS",true,true);

        mDataHolder = new DataHandler(getApplicationContext());

        btnSave = (Button)findViewById(R.id.btnSave);
        btnCancel = (Button)findViewById(R.id.btnCancel);
        Img_Handler = (ImageView)findViewById(R.id.Img_Handler);
        Img_api_name = (ImageView)findViewById(R.id.Img_api_name);
        Img_ipaddress = (ImageView)findViewById(R.id.Img_ipaddress);
        ipaddress = (TextView)findViewById(R.id.ipaddress);
        txt_ipaddress = (TextView)findViewById(R.id.txt_ipaddress);
        apiname = (TextView)findViewById(R.id.apiname);
        txt_api_name = (TextView)findViewById(R.id.txt_api_name);
        handlername = (TextView)findViewById(R.id.handlername);
        txt_Handler = (TextView)findViewById(R.id.txt_Handler);
        txt_version = (TextView)findViewById(R.id.txt_version);
        txt_versionname = (TextView)findViewById(R.id.txt_versionname);
        txt_version_code = (TextView)findViewById(R.id.txt_version_code);
        txt_vcode = (TextView)findViewById(R.id.txt_vcode);
        txt_currnetApilink = (TextView)findViewById(R.id.txt_currnetApilink);
        txt_apilink = (TextView)findViewById(R.id.txt_apilink);
        edt_ipaddress = (EditText)findViewById(R.id.edt_ipaddress);
        edt_Handler = (EditText)findViewById(R.id.edt_Handler);
        edt_api_name = (EditText)findViewById(R.id.edt_api_name);

        ipaddress.setTypeface(FontMedium);
        txt_ipaddress.setTypeface(FontMedium);
        apiname.setTypeface(FontMedium);
        txt_api_name.setTypeface(FontMedium);
        handlername.setTypeface(FontMedium);
        txt_Handler.setTypeface(FontMedium);
        txt_version.setTypeface(FontMedium);
        txt_versionname.setTypeface(FontMedium);
        txt_version_code.setTypeface(FontMedium);
        txt_vcode.setTypeface(FontMedium);
        txt_apilink.setTypeface(FontMedium);
        txt_currnetApilink.setTypeface(FontMedium);
        edt_ipaddress.setTypeface(FontMedium);
        edt_Handler.setTypeface(FontMedium);
        edt_api_name.setTypeface(FontMedium);
        btnSave.setTypeface(FontSemiBold);
        btnCancel.setTypeface(FontSemiBold);

        // These keys must match the ones written in the Save handler exactly, including the
        // spelling websrevicelink, or the screen shows nothing for them.
        lStrCurrentApiLink = mDataHolder.getData("websrevicelink");

        lStrIpAdress = mDataHolder.getData("IpAddress");
        lStrAPIName = mDataHolder.getData("ApiName");

        txt_currnetApilink.setText(lStrCurrentApiLink);
        txt_ipaddress.setText(lStrIpAdress);
        // Label and edit field start with the same stored value, so saving without touching a
        // field writes its old value back unchanged.
        edt_ipaddress.setText(lStrIpAdress);

        txt_api_name.setText(lStrAPIName);
        edt_api_name.setText(lStrAPIName);

        PackageInfo pInfo;

        // Looks up this app's own package; if NameNotFoundException is thrown, the version labels
        // keep whatever text the layout gives them.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(),0);

            String version = pInfo.versionName;
            int verCode = pInfo.versionCode;
            txt_versionname.setText(version);
            // versionCode is an int, so it is joined with an empty string first; passing the int
            // straight to setText would be read as a string resource id.
            txt_version_code.setText(verCode+"");
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        // Each icon click shows the edit field and hides both the label and the icon itself, so
        // the switch is one-way until the screen is opened again.
        Img_ipaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_ipaddress.setVisibility(View.VISIBLE);
                txt_ipaddress.setVisibility(View.GONE);
                Img_ipaddress.setVisibility(View.GONE);

            }
        });

        Img_api_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_api_name.setVisibility(View.VISIBLE);
                txt_api_name.setVisibility(View.GONE);
                Img_api_name.setVisibility(View.GONE);

            }
        });

        // Only the IP address and API name fields feed the Save handler; text typed in the handler
        // field is not read there.
        Img_Handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_Handler.setVisibility(View.VISIBLE);
                txt_Handler.setVisibility(View.GONE);
                Img_Handler.setVisibility(View.GONE);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed so stray spaces do not land inside the URL; blank fields
                // are accepted, so two blanks give the prefix followed by a single slash.
                String lStrIpAddress = edt_ipaddress.getText().toString().trim();
                String lStrLinkName  = edt_api_name.getText().toString().trim();


                String lStrLink;
                lStrLink = lStrHTTP + lStrIpAddress +"/"+lStrLinkName;

                // Setting the shared static makes later requests in this process use the new link
                // at once, while the DataHandler entries below keep a stored copy.
                Constants.BASE_URL = lStrLink;

                mDataHolder.addData("websrevicelink", lStrLink);
                mDataHolder.addData("IpAddress", lStrIpAddress);
                mDataHolder.addData("ApiName",lStrLinkName);
                mDataHolder.addData("IsFirstTime", "");
                Toast.makeText(getApplicationContext(),"Settings Save SucessFully "+lStrLink,Toast.LENGTH_SHORT).show();

                Intent i = new Intent(ApiSettingActivity.this, LoginActivity.class);
                // With CLEAR_TOP, any screens above an existing LoginActivity in the task are
                // closed, and finish() removes this one, so back does not return to the settings.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
