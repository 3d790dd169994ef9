/*
 * Binds the views of ViewInWardEntriesActivity's layout to that activity's fields and later clears
 * them. Construction looks up each view by id inside a source view and assigns it, cast to the
 * given class, to the matching field; unbind sets each of those fields back to null. One instance
 * covers a single bind and unbind cycle, and a second unbind fails.
 */
package mellero.monish.materialinwardregister;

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

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewInWardEntriesActivity_ViewBinding implements Unbinder {
  private ViewInWardEntriesActivity target;

  public ViewInWardEntriesActivity_ViewBinding(ViewInWardEntriesActivity target) {
    // Searches from the window's decor view, so the activity must already have its content view
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws if the id is absent from source or
   * the view is not of the given class; the quoted field name appears in that error. Lookups run
   * in order, so the first missing view stops the rest.
   */
  public ViewInWardEntriesActivity_ViewBinding(ViewInWardEntriesActivity target, View source) {
    this.target = target;

    // The first five bindings are container views, from the outer RelativeLayout down to the
    // ScrollView.
    target.lytMahcineMain = Utils.findRequiredViewAsType(source, R.id.lyt_mahcine_main, "field 'lytMahcineMain'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.vsHeader = Utils.findRequiredViewAsType(source, R.id.vsHeader, "field 'vsHeader'", ViewStub.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.svMainCreateBatch = Utils.findRequiredViewAsType(source, R.id.svMainCreateBatch, "field 'svMainCreateBatch'", ScrollView.class);
    // Date row: label, display text and icon; a matching set with a TO prefix is bound at the end.
    target.txtSelectDate = Utils.findRequiredViewAsType(source, R.id.txt_SelectDate, "field 'txtSelectDate'", TextView.class);
    target.txtDisplayDate = Utils.findRequiredViewAsType(source, R.id.txt_DisplayDate, "field 'txtDisplayDate'", TextView.class);
    target.imgSelectDate = Utils.findRequiredViewAsType(source, R.id.img_SelectDate, "field 'imgSelectDate'", ImageView.class);
    target.imgSelectTime = Utils.findRequiredViewAsType(source, R.id.img_SelectTime, "field 'imgSelectTime'", ImageView.class);
    target.txtSelectTime = Utils.findRequiredViewAsType(source, R.id.txt_Select_Time, "field 'txtSelectTime'", TextView.class);
    target.txtDisplayTime = Utils.findRequiredViewAsType(source, R.id.txt_Display_Time, "field 'txtDisplayTime'", TextView.class);
    // btnSelectTime is bound as an ImageView, not a Button, so the activity field must have a type
    // an ImageView can be assigned to.
    target.btnSelectTime = Utils.findRequiredViewAsType(source, R.id.btn_SelectTime, "field 'btnSelectTime'", ImageView.class);
    target.txtLblVehicle = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Vehicle, "field 'txtLblVehicle'", TextView.class);
    // Vehicle, part number, machine family, machine name and shift each pair a label with an
    // AutoCompleteTextView.
    target.autoVehicle = Utils.findRequiredViewAsType(source, R.id.auto_Vehicle, "field 'autoVehicle'", AutoCompleteTextView.class);
    target.txtLblPartNo = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Part_no, "field 'txtLblPartNo'", TextView.class);
    target.autoPartNo = Utils.findRequiredViewAsType(source, R.id.auto_Part_no, "field 'autoPartNo'", AutoCompleteTextView.class);
    target.txtLblMachineFamily = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Machine_Family, "field 'txtLblMachineFamily'", TextView.class);
    target.autoMachineFamily = Utils.findRequiredViewAsType(source, R.id.auto_Machine_Family, "field 'autoMachineFamily'", AutoCompleteTextView.class);
    target.txtLblMachineName = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Machine_Name, "field 'txtLblMachineName'", TextView.class);
    target.autoMachineName = Utils.findRequiredViewAsType(source, R.id.auto_Machine_Name, "field 'autoMachineName'", AutoCompleteTextView.class);
    target.txtLblShift = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Shift, "field 'txtLblShift'", TextView.class);
    target.autoShift = Utils.findRequiredViewAsType(source, R.id.auto_Shift, "field 'autoShift'", AutoCompleteTextView.class);
    target.txtLblTraining = Utils.findRequiredViewAsType(source, R.id.txt_lbl_training, "field 'txtLblTraining'", TextView.class);
    // The training entry is a plain EditText rather than an auto-complete field.
    target.EdtTraning = Utils.findRequiredViewAsType(source, R.id.Edt_Traning, "field 'EdtTraning'", EditText.class);
    target.txtLblSignature = Utils.findRequiredViewAsType(source, R.id.txt_lbl_Signature, "field 'txtLblSignature'", TextView.class);
    // Only references are set for the signature and submit Buttons; no click handling is attached
    // here.
    target.btnSignature = Utils.findRequiredViewAsType(source, R.id.btn_Signature, "field 'btnSignature'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_Submit, "field 'btnSubmit'", Button.class);
    target.txt_TODisplayDate = Utils.findRequiredViewAsType(source, R.id.txt_TODisplayDate, "field 'txt_TODisplayDate'", TextView.class);
    target.txt_TOSelectDate = Utils.findRequiredViewAsType(source, R.id.txt_TOSelectDate, "field 'txt_TOSelectDate'", TextView.class);
    target.img_ToSelectDate = Utils.findRequiredViewAsType(source, R.id.img_ToSelectDate, "field 'img_ToSelectDate'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before clearing views, so a second
    // unbind hits the null check and throws IllegalStateException.
    ViewInWardEntriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor, in the same order, so the activity holds no view
    // references afterwards; when a binding is added or removed, this list must change with the
    // constructor.
    target.lytMahcineMain = null;
    target.coordinatorLayout = null;
    target.vsHeader = null;
    target.linearLayout = null;
    target.svMainCreateBatch = null;
    target.txtSelectDate = null;
    target.txtDisplayDate = null;
    target.imgSelectDate = null;
    target.imgSelectTime = null;
    target.txtSelectTime = null;
    target.txtDisplayTime = null;
    target.btnSelectTime = null;
    target.txtLblVehicle = null;
    target.autoVehicle = null;
    target.txtLblPartNo = null;
    target.autoPartNo = null;
    target.txtLblMachineFamily = null;
    target.autoMachineFamily = null;
    target.txtLblMachineName = null;
    target.autoMachineName = null;
    target.txtLblShift = null;
    target.autoShift = null;
    target.txtLblTraining = null;
    target.EdtTraning = null;
    target.txtLblSignature = null;
    target.btnSignature = null;
    target.btnSubmit = null;
    target.txt_TODisplayDate = null;
    target.txt_TOSelectDate = null;
    target.img_ToSelectDate = null;
  }
}
