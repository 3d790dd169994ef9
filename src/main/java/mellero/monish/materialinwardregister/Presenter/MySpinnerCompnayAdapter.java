/*
 * A spinner adapter over CompanyList, built the same way as MySiteCodeAdapter. super keeps the
 * list for counting and getItem, and each view is a new TextView with the company name.
 */
package mellero.monish.materialinwardregister.Presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mellero.monish.materialinwardregister.Model.CompanyList;

/**
 * Spinner adapter listing each company by its name.
 */
public class MySpinnerCompnayAdapter extends ArrayAdapter<CompanyList> {

    private Context context;
    private List<CompanyList> objects;

    public MySpinnerCompnayAdapter(Context context, int textViewResourceId,
                                   List<CompanyList> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        // The same list object given to super, so positions match getItem.
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused. The selected item shows at 16 sp here and at 25 sp in the
        // drop-down list.
        TextView label = new TextView(this.context);
        label.setText(objects.get(position).getCoName());
        label.setTextSize(16);
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(this.context);
        label.setText(objects.get(position).getCoName());
        label.setTextSize(25);
        return label;
    }
}
