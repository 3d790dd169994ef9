/*
 * Connects five view fields of ListOfASNSupplierListActivity to the views with matching ids under
 * a root view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup is required, so a missing view or one of the wrong
 * type throws while the binding is being built.
 */
package mellero.monish.materialinwardregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListOfASNSupplierListActivity_ViewBinding implements Unbinder {
  private ListOfASNSupplierListActivity target;

  @UiThread
  public ListOfASNSupplierListActivity_ViewBinding(ListOfASNSupplierListActivity target) {
    // Searching from the decor view covers the whole inflated layout, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListOfASNSupplierListActivity_ViewBinding(ListOfASNSupplierListActivity target,
      View source) {
    this.target = target;

    target.vsHeader = Utils.findRequiredViewAsType(source, R.id.vsHeader, "field 'vsHeader'", ViewStub.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.btnShow = Utils.findRequiredViewAsType(source, R.id.btnShow, "field 'btnShow'", Button.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.inputSearch, "field 'inputSearch'", EditText.class);
    target.textviewocunt = Utils.findRequiredViewAsType(source, R.id.textviewocunt, "field 'textviewocunt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOfASNSupplierListActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsHeader = null;
    target.myRecyclerView = null;
    target.btnShow = null;
    target.inputSearch = null;
    target.textviewocunt = null;
  }
}
