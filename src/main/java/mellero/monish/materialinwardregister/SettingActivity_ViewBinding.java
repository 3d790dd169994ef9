/*
 * Connects SettingActivity's view fields to the layout's views by id and clears them again. The
 * one-argument constructor searches the activity window's decor view, so it only finds views once
 * setContentView has run. Each lookup is required, so a layout lacking one of these ids fails
 * while binding instead of leaving a null field.
 */
package mellero.monish.materialinwardregister;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_Header, "field 'txtHeader'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txt_Company, "field 'txtCompany'", TextView.class);
    target.SpnCompany = Utils.findRequiredViewAsType(source, R.id.Spn_Company, "field 'SpnCompany'", Spinner.class);
    target.SiteCode = Utils.findRequiredViewAsType(source, R.id.SiteCode, "field 'SiteCode'", TextView.class);
    target.SPnSiteCode = Utils.findRequiredViewAsType(source, R.id.SPn_SiteCode, "field 'SPnSiteCode'", Spinner.class);
    target.txtAccounting = Utils.findRequiredViewAsType(source, R.id.txt_Accounting, "field 'txtAccounting'", TextView.class);
    target.SPnAccounting = Utils.findRequiredViewAsType(source, R.id.SPn_Accounting, "field 'SPnAccounting'", Spinner.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // unbind works once: it drops the target first, so a second call throws IllegalStateException.
    // It then nulls every bound field so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.txtCompany = null;
    target.SpnCompany = null;
    target.SiteCode = null;
    target.SPnSiteCode = null;
    target.txtAccounting = null;
    target.SPnAccounting = null;
    target.btnSave = null;
    target.btnCancel = null;
  }
}
