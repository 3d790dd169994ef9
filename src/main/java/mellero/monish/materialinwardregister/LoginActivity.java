/*
 * Checks for a saved server link, then signs the user in. onCreate reads the link from DataHandler
 * and either leaves for ApiSettingActivity or builds the form, filled in with the last credentials
 * that logged in. The Login button checks both fields and the connection before Login posts the
 * request. On success the callback stores the session cookie and user details in static fields,
 * saves the credentials and picks the next screen; on failure it only shows a message and leaves
 * the form as it was.
 */
package mellero.monish.materialinwardregister;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import mellero.monish.materialinwardregister.Model.ApiService;
import mellero.monish.materialinwardregister.Model.ConnectionDetector;
import mellero.monish.materialinwardregister.Model.Constants;
import mellero.monish.materialinwardregister.Model.DataHandler;
import mellero.monish.materialinwardregister.Model.ErrorResponse;
import mellero.monish.materialinwardregister.Model.LoginResponse;
import mellero.monish.materialinwardregister.app.CookiesSessionId;
import mellero.monish.materialinwardregister.com.mungiengineers.login.info.LoginInfo;
import mellero.monish.materialinwardregister.util.RestAdapter;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/**
 * Start screen. Without a saved server link it sends the user to the API settings. Login posts the
 * user code, password and device id; the session cookie of the answer is sent with every later
 * call. The first login goes on to the site settings, later ones to the menu.
 */
public class LoginActivity extends BaseActivity {

    EditText edtUserCode, edtPassword;
    Button btnLogin;
    private ProgressDialog dialog;
    private DataHandler datHandler;
    private ConnectionDetector connectionDetector;
    /**
     * Starts empty and is set in onCreate to the device's ANDROID_ID, which Login sends and keeps
     * in LoginInfo.
     */
    String DeviceID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        datHandler = new DataHandler(getApplicationContext());
        String lStrLink = datHandler.getData("websrevicelink");
        // getData returns "" for a key never written, so a fresh install always goes to the
        // settings screen. The return stops onCreate there, because finish alone would let it go
        // on to build this layout.
        if (lStrLink.equalsIgnoreCase("")) {
            startActivity(new Intent(getApplicationContext(), ApiSettingActivity.class));
            finish();
            return;
        }
        // The saved link becomes the global base URL before any request from this screen can
        // start.
        Constants.BASE_URL = lStrLink;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        setHeader("LOGIN", false, true);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        DeviceID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        edtUserCode = (EditText) findViewById(R.id.edt_UserCode);
        edtPassword = (EditText) findViewById(R.id.edt_Password);
        btnLogin = (Button) findViewById(R.id.btn_Login);
        edtUserCode.setTypeface(FontMedium);
        edtPassword.setTypeface(FontMedium);
        btnLogin.setTypeface(FontSemiBold);
        // Only a successful login writes these keys, so on first run both fields start empty.
        edtUserCode.setText(datHandler.getData("UserCode"));
        edtPassword.setText(datHandler.getData("Password"));

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lStrUserCode = edtUserCode.getText().toString().trim();
                String lStrPassword = edtPassword.getText().toString().trim();
                // The checks run in order: user code, then password, then connection. Only the
                // first failing check is reported, and the values are trimmed, so spaces alone
                // count as empty.
                if (lStrUserCode.equalsIgnoreCase("")) {
                    edtUserCode.setError("Enter User Code");
                    edtUserCode.requestFocus();
                } else if (lStrPassword.equalsIgnoreCase("")) {
                    edtPassword.setError("Enter Password");
                    edtPassword.requestFocus();
                } else if (connectionDetector.isConnectingToInternet()) {
                    Login(lStrUserCode, lStrPassword);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void Login(final String lStrUserCode, final String lStrPassword) {
        dialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        // The dialog can't be cancelled, so the form can't be tapped again until a callback
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setMessage("Login...");
        dialog.show();
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        apiService.postUserDetail(lStrUserCode, lStrPassword, DeviceID, new retrofit.Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse loginResponse, Response response) {
                dialog.dismiss();
                // A body holding only Message is a refusal: it is shown and the screen stays.
                if (loginResponse.getUserCode() == null && loginResponse.getMessage() != null) {
                    Toast.makeText(getApplicationContext(), loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Keeps only the name=value part of the cookie: "SID=abc; path=/; HttpOnly" gives
                // "SID=abc". If several Set-Cookie headers come, the last one wins.
                for (Header header : response.getHeaders()) {
                    if ("Set-Cookie".equalsIgnoreCase(header.getName())) {
                        CookiesSessionId.S_sessionId = header.getValue().split(";")[0];
                    }
                }
                LoginInfo.gStrUserCode = loginResponse.getUserCode();
                LoginInfo.gStrEmployeeName = loginResponse.getFirstName() + " " + loginResponse.getLastName();
                LoginInfo.gStrDeviceID = DeviceID;
                // These are saved only after the server accepts them, and they are what fills the
                // form next time.
                datHandler.addData("UserCode", lStrUserCode);
                datHandler.addData("Password", lStrPassword);
                // Any value but "Saved", including "" when the key was never written, leads to
                // SettingActivity.
                Class<?> next = datHandler.getData("IsFirstTime").equalsIgnoreCase("Saved")
                        ? MenuActivity.class : SettingActivity.class;
                startActivity(new Intent(getApplicationContext(), next));
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                // Prefers the server's own message from the error body and falls back to
                // Retrofit's error text when the body has no message.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null && errorResponse.getMessage() != null) {
                    Toast.makeText(getApplicationContext(), errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
    }
}
