/*
 * Declares, without any behaviour, the views of an e-way bill details form: vehicle, driver,
 * supervisor, challan, count, date, time and transport fields with their labels, plus the
 * signature and submit buttons. The fields are package-private and start as null, and the class
 * itself never assigns or reads them.
 */
package mellero.monish.materialinwardregister;

import android.support.design.widget.CoordinatorLayout;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Holds only the views that EWayBillDetailsActivity_ViewBinding sets. Nothing starts this screen.
 */
public class EWayBillDetailsActivity extends BaseActivity {
    RelativeLayout lytMahcineMain;
    CoordinatorLayout coordinatorLayout;
    ViewStub vsHeader;
    LinearLayout linearLayout;
    ScrollView svMainCreateBatch;
    TextView txtLblVehicle, txtLblDriver, txtLblSupervisior, txt_lbl_Challan, txtLblSignature, txt_SelectDate,
            txt_DisplayDate, txt_Select_Time, txt_Display_Time, txt_lbl_Transport, txt_Transport, txt_lbl_CountChallan;
    EditText EdtVehicle, EdtDriver, Edt_Challan, Edt_Supervisor, Edt_CountChallan;
    Button btnSignature, btnSubmit;
}
