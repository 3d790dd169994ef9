/*
 * Fills each view field of a SubmitChallanActivity from its layout and later clears those fields
 * again. One constructor takes only the activity and uses its window's decor view as the root. The
 * other looks up every view under a given root view. unbind then nulls the same fields and drops
 * the activity reference. Construction must come after the activity's layout is set, since every
 * lookup is required, and unbind may run only once.
 */
package mellero.monish.materialinwardregister;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can release all of its view references through one unbind call
 * when its views go away.
 */
public class SubmitChallanActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private SubmitChallanActivity target;

  /**
   * The decor view is the root of the whole window, so every id in the activity's content view can
   * be found under it.
   */
  public SubmitChallanActivity_ViewBinding(SubmitChallanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below searches source for the id and casts the result to the given class.
   * findRequiredViewAsType fails with an exception quoting the description string when the id is
   * missing or the view has another type, so a layout that lacks any one of these views stops
   * construction.
   */
  public SubmitChallanActivity_ViewBinding(SubmitChallanActivity target, View source) {
    this.target = target;

    // The order of the assignments has no effect, because every field is set on its own.
    target.lytMahcineMain = Utils.findRequiredViewAsType(source, R.id.lyt_mahcine_main, "field 'lytMahcineMain'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.vsHeader = Utils.findRequiredViewAsType(source, R.id.vsHeader, "field 'vsHeader'", ViewStub.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.svMainCreateBatch = Utils.findRequiredViewAsType(source, R.id.svMainCreateBatch, "field 'svMainCreateBatch'", ScrollView.class);
    target.txtLblVehicle = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Vehicle, "field 'txtLblVehicle'", TextView.class);
    target.EdtVehicle = Utils.findRequiredViewAsType(source, R.id.Edt_Vehicle, "field 'EdtVehicle'", EditText.class);
    target.txtLblDriver = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Driver, "field 'txtLblDriver'", TextView.class);
    target.EdtDriver = Utils.findRequiredViewAsType(source, R.id.Edt_Driver, "field 'EdtDriver'", EditText.class);
    target.Edt_Challan = Utils.findRequiredViewAsType(source, R.id.Edt_Challan, "field 'Edt_Challan'", EditText.class);
    target.txtLblSupervisior = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Supervisor, "field 'txtLblSupervisior'", TextView.class);
    target.txt_lbl_Challan = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Challan, "field 'txt_lbl_Challan'", TextView.class);
    target.txtLblSignature = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Signature, "field 'txtLblSignature'", TextView.class);
    target.btnSignature = Utils.findRequiredViewAsType(source, R.id.btn_Signature, "field 'btnSignature'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_Submit, "field 'btnSubmit'", Button.class);
    target.txt_SelectDate = Utils.findRequiredViewAsType(source, R.id.txt_SelectDate, "field 'txt_SelectDate'", TextView.class);
    target.txt_DisplayDate = Utils.findRequiredViewAsType(source, R.id.txt_DisplayDate, "field 'txt_DisplayDate'", TextView.class);
    target.txt_Select_Time = Utils.findRequiredViewAsType(source, R.id.txt_Select_Time, "field 'txt_Select_Time'", TextView.class);
    target.txt_Display_Time = Utils.findRequiredViewAsType(source, R.id.txt_Display_Time, "field 'txt_Display_Time'", TextView.class);
    target.txt_lbl_Transport = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Transport, "field 'txt_lbl_Transport'", TextView.class);
    target.txt_Transport = Utils.findRequiredViewAsType(source, R.id.txt_Transport, "field 'txt_Transport'", TextView.class);
    target.Edt_Supervisor = Utils.findRequiredViewAsType(source, R.id.Edt_Supervisor, "field 'Edt_Supervisor'", EditText.class);
    target.txt_lbl_CountChallan = Utils.findRequiredViewAsType(source, R.id.txt_lbl_CountChallan, "field 'txt_lbl_CountChallan'", TextView.class);
    target.Edt_CountChallan = Utils.findRequiredViewAsType(source, R.id.Edt_CountChallan, "field 'Edt_CountChallan'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reads the reference into a local first so the fields can still be cleared after this.target
    // is set to null.
    SubmitChallanActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even while the activity object lives on;
    // after this, any use of these fields in the activity must expect null.
    target.lytMahcineMain = null;
    target.coordinatorLayout = null;
    target.vsHeader = null;
    target.linearLayout = null;
    target.svMainCreateBatch = null;
    target.txtLblVehicle = null;
    target.EdtVehicle = null;
    target.txtLblDriver = null;
    target.EdtDriver = null;
    target.Edt_Challan = null;
    target.txtLblSupervisior = null;
    target.txt_lbl_Challan = null;
    target.txtLblSignature = null;
    target.btnSignature = null;
    target.btnSubmit = null;
    target.txt_SelectDate = null;
    target.txt_DisplayDate = null;
    target.txt_Select_Time = null;
    target.txt_Display_Time = null;
    target.txt_lbl_Transport = null;
    target.txt_Transport = null;
    target.Edt_Supervisor = null;
    target.txt_lbl_CountChallan = null;
    target.Edt_CountChallan = null;
  }
}
