/*
 * Supplies transporter-name suggestions for a text field, matching names that begin with the typed
 * text. The constructor keeps the given list, which ArrayAdapter shows and edits, and also a
 * private copy of it. The filter always searches the copy and then rewrites the shown list with
 * the matches, which getView renders as each transporter's text in my_auto_row rows.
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

import mellero.monish.materialinwardregister.Model.GetTransporterList;
import mellero.monish.materialinwardregister.R;

public class TraspoterNameAdapter extends ArrayAdapter<GetTransporterList> {
    /**
     * description is the shown list, which clear and add change in place. tempStoreDesc is copied
     * at construction and stays whole, so a later search can still match transporters that an
     * earlier search removed.
     */
    ArrayList<GetTransporterList> description,tempStoreDesc;
    public TraspoterNameAdapter(Context context, ArrayList<GetTransporterList> storeDesc) {
        super(context, android.R.layout.simple_list_item_1, storeDesc);
        this.description=storeDesc;
        this.tempStoreDesc = new ArrayList<GetTransporterList>(description);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GetTransporterList storeDesc = getItem(position);
        // An existing row is reused when one is given; a new row is inflated only when none is.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_auto_row, parent, false);
        }
        TextView mLobName = (TextView) convertView.findViewById(R.id.tvCustomer);
        if(mLobName!=null)
        {
            mLobName.setText(storeDesc.getText());
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // A chosen result turns into the transporter's text rather than the object's toString.
            return ((GetTransporterList)resultValue).getText();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if(constraint != null) {
                // A new list each run, so a later run never changes a result still being published.
                ArrayList<GetTransporterList> suggestions = new ArrayList<GetTransporterList>();
                for (GetTransporterList storeDesc : tempStoreDesc) {
                    // Prefix match that ignores case: "sh" keeps "Shree Roadways" but not "Ashok
                    // Transport".
                    if(storeDesc.getText().toLowerCase().startsWith(constraint.toString().toLowerCase())){
                        suggestions.add(storeDesc);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<GetTransporterList> filterList = (ArrayList<GetTransporterList>) results.values;
            // When nothing matches, or the query was null and the empty result has count zero, the
            // shown list stays as it was. Otherwise it is cleared and refilled with the matches in
            // the order they appear in the copy.
            if(results != null && results.count > 0) {
                clear();
                for (GetTransporterList storeDesc : filterList) {
                    add(storeDesc);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
