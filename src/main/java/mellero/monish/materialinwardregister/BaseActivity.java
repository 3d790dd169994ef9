/*
 * Shared base for the app's screens: it loads the two DroidSerif typefaces, opens a DataHandler
 * session and offers setHeader to build a common header bar. The header holds a title, a home icon
 * that opens MenuActivity, an overflow icon that shows a drop-down PopupWindow made from
 * menu_layout, and a profile picture taken from LoginInfo. The clickOne, clickTwo, clickfive and
 * clickSix methods each dismiss the popup held in pw, which exists only after the overflow icon
 * has been tapped, then start another screen with CLEAR_TOP and finish the current one.
 */
package mellero.monish.materialinwardregister;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import mellero.monish.materialinwardregister.com.mungiengineers.login.info.LoginInfo;
import mellero.monish.materialinwardregister.Model.DataHandler;

public class BaseActivity extends AppCompatActivity {
    Typeface FontMedium,FontSemiBold;
    private DataHandler session;
    private PopupWindow pw;
    private LayoutInflater inflater;
    private View popupView;
    private ImageView img;
    public ProgressDialog barProgressDialog;
    String ScrnTabCall;
    String lStrApiLink;

    public String gStrDateTimePickerValue = "";
    Handler updateBarHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses call this before setHeader, because setHeader styles its title with
        // FontSemiBold and the click methods use the session set here.
        super.onCreate(savedInstanceState);
        FontMedium = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontSemiBold = Typeface.createFromAsset(this.getAssets(), "DroidSerif-Bold.ttf");
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.menu_layout, null,false);
        updateBarHandler = new Handler();
        session = new DataHandler(this);


    }


    /**
     * Needs a layout with a vsHeader ViewStub already set; a ViewStub inflates only once and then
     * leaves the hierarchy, so a second call on the same screen finds no stub.
     */
    public void setHeader(String lStrHeading,boolean homeRequired,boolean MenuIncon) {
        ViewStub stub = (ViewStub) findViewById(R.id.vsHeader);
        View inflated = stub.inflate();
        TextView tv = (TextView) inflated.findViewById(R.id.txtHeading);
        tv.setText(lStrHeading);
        tv.setTypeface(FontSemiBold);
        ImageView Home = (ImageView) inflated.findViewById(R.id.img_Home);
        if (!homeRequired) {
            // INVISIBLE, not GONE, so the icon still takes up its space in the header.
            Home.setVisibility(View.INVISIBLE);
        }
        ImageView imgOverflow = (ImageView) inflated.findViewById(R.id.img_Overflow);
        ImageView imgProfilePic = (ImageView)inflated.findViewById(R.id.img_profilepic);
        if (!MenuIncon) {
            imgOverflow.setVisibility(View.INVISIBLE);
        }

        Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BaseActivity.this, MenuActivity.class);
                startActivity(i);
                finish();
            }
        });

        imgOverflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup view and window are built on every tap and stored in pw, so the
                // click methods always dismiss the most recent popup.
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                popupView = inflater.inflate(R.layout.menu_layout, null,false);
                pw = new PopupWindow(BaseActivity.this);
                pw.setTouchable(true);
                pw.setFocusable(true);
                pw.setOutsideTouchable(true);
                pw.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Touches outside the popup close it and are consumed; any other touch
                        // returns false and reaches the menu normally.
                        if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                            pw.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                pw.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                pw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                pw.setOutsideTouchable(false);
                pw.setContentView(popupView);
                pw.showAsDropDown(v, 0, 0);
            }
        });
        String strImage = LoginInfo.gStrEmployeeImage;

        // An empty string means there is no employee photo, so a fixed remote placeholder is
        // loaded; any other value is treated as Base64 image data and the decoded bytes go to
        // Glide.
        if(strImage.equalsIgnoreCase("")){
            Glide.with(BaseActivity.this)  // context
                    .load("https://daks2k3a4ib2z.cloudfront.net/587ea7dec4152d552e5fc40e/5893848a10e4983970766f4e_img_placeholder_male_v1%402x.png")// image url
                    .into(imgProfilePic);  // imageview object
        }
        else{

            byte[] bytes = Base64.decode(strImage, Base64.DEFAULT);
            Glide.with(BaseActivity.this)  // context
                    .load(bytes)// decoded image bytes
                    .into(imgProfilePic);  // imageview object

        }
    }

    public void clickOne(View view){
        pw.dismiss();
        // Logout blanks the stored password and user code instead of removing the keys, then
        // returns to login with CLEAR_TOP.
        session.addData("Password","");
        session.addData("UserCode","");
        Intent i = new Intent(BaseActivity.this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
        Toast.makeText(BaseActivity.this, "SucessFully Logout", Toast.LENGTH_LONG).show();
    }
    /**
     * Same steps as the other menu handlers: close the popup, open the target screen with
     * CLEAR_TOP, then finish this screen.
     */
    public  void clickTwo(View view){
        pw.dismiss();
        Intent i = new Intent(BaseActivity.this, PrintListActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    public  void clickfive(View view){
        pw.dismiss();
        Intent i = new Intent(BaseActivity.this, ApiSettingActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    public  void clickSix(View view){
        pw.dismiss();
        Intent i = new Intent(BaseActivity.this, SettingActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }


}
