/*
 * Serves supplier names for an AutoCompleteTextView. The constructor copies the full list into
 * tempStoreDesc. myFilter searches that copy on a background thread, and publishResults swaps the
 * matches into the adapter's own list, which getView reads to build each row.
 */
package mellero.monish.materialinwardregister.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

import mellero.monish.materialinwardregister.Model.ASNSupplierList;
import mellero.monish.materialinwardregister.R;

/**
 * Auto-complete adapter for the suppliers with pending ASN bills, as SupplierAdapter does for all
 * suppliers: rows show the name, the name goes into the field, typed text filters by name prefix.
 */
public class ASNAdapter extends ArrayAdapter<ASNSupplierList> {
    /**
     * A private copy of the full list. ArrayAdapter keeps the list passed to super as its data and
     * publishResults clears that list, so filtering reads from this copy to find suppliers dropped
     * by an earlier filter.
     */
    ArrayList<ASNSupplierList> tempStoreDesc;

    public ASNAdapter(Context context, ArrayList<ASNSupplierList> storeDesc) {
        super(context, android.R.layout.simple_list_item_1, storeDesc);
        this.tempStoreDesc = new ArrayList<ASNSupplierList>(storeDesc);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is; only its text is replaced.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_auto_row, parent, false);
        }
        TextView mLobName = (TextView) convertView.findViewById(R.id.tvCustomer);
        mLobName.setText(getItem(position).getSupplierName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((ASNSupplierList) resultValue).getSupplierName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // A new list each run, so a later run never changes a result still being published.
                ArrayList<ASNSupplierList> suggestions = new ArrayList<ASNSupplierList>();
                for (ASNSupplierList storeDesc : tempStoreDesc) {
                    // A case-insensitive prefix match on the name: typing "al" keeps "Alpha" but
                    // not "Nalpha".
                    if (storeDesc.getSupplierName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(storeDesc);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint returns empty results with count 0.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<ASNSupplierList> filterList = (ArrayList<ASNSupplierList>) results.values;
            // With count 0 nothing is cleared, so the suggestions from the last run that matched
            // stay in the adapter.
            if (results != null && results.count > 0) {
                clear();
                for (ASNSupplierList storeDesc : filterList) {
                    add(storeDesc);
                }
                notifyDataSetChanged();
            }
        }
    };
}
