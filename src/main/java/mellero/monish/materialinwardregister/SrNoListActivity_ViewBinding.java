/*
 * Connects SrNoListActivity's header stub, record list and Show button to the layout by id, and
 * clears those fields on unbind. The lookups are required, and a second unbind throws
 * IllegalStateException.
 */
package mellero.monish.materialinwardregister;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SrNoListActivity_ViewBinding implements Unbinder {
  private SrNoListActivity target;

  public SrNoListActivity_ViewBinding(SrNoListActivity target) {
    // The one-argument form searches the activity's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public SrNoListActivity_ViewBinding(SrNoListActivity target, View source) {
    this.target = target;

    target.vsHeader = Utils.findRequiredViewAsType(source, R.id.vsHeader, "field 'vsHeader'", ViewStub.class);
    target.list_records = Utils.findRequiredViewAsType(source, R.id.list_records, "field 'list_records'", ListView.class);
    target.btnShow = Utils.findRequiredViewAsType(source, R.id.btnShow, "field 'btnShow'", Button.class);
  }

  @Override
  public void unbind() {
    SrNoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsHeader = null;
    target.list_records = null;
    target.btnShow = null;
  }
}
