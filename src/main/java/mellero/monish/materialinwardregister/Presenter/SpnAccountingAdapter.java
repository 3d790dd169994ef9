/*
 * Feeds accounting periods to a spinner and labels each entry with its financial period. Count and
 * item lookups read the list passed to the constructor directly.
 */
package mellero.monish.materialinwardregister.Presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mellero.monish.materialinwardregister.Model.AccountingResponse;

public class SpnAccountingAdapter extends ArrayAdapter<AccountingResponse>{

        private Context context;
        private List<AccountingResponse> objects;

    public SpnAccountingAdapter(Context context, int textViewResourceId,
                           List<AccountingResponse> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.objects = objects;
    }

        // adds a new item to the spinner
        @Override
        public void add(AccountingResponse object) {
            // Appends straight to the shared list without notifying, so the new period appears
            // only after the adapter is refreshed.
            objects.add(object);
        }

        @Override
    public int getCount() {
        return objects.size();
    }

        @Override
    public AccountingResponse getItem(int position) {
        return objects.get(position);
    }

        @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            // The closed spinner shows the period at text size 16, in a new TextView built on each
            // call.
            TextView label = new TextView(this.context);

            label.setText( objects.get(position).getFinPeriod());
            label.setTextSize(16);

            return label;
        }

        @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down entries show the same text at the larger size 25.
        TextView label = new TextView(this.context);
        label.setText( objects.get(position).getFinPeriod());
        label.setTextSize(25);
        return label;
    }

        @Override
   public long getItemId(int position) {
      // The position doubles as the item id.
      return position;
   }
}
