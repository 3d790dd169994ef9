/*
 * A spinner adapter over SlectedCompanyList. super keeps the list for getCount and getItem, and
 * both view methods build a fresh TextView showing the site name of the item at that position.
 */
package mellero.monish.materialinwardregister.Presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mellero.monish.materialinwardregister.Model.SlectedCompanyList;

/**
 * Spinner adapter listing each site by its name. getItem hands the whole SlectedCompanyList back,
 * so the caller can read its site code and company code.
 */
public class MySiteCodeAdapter extends ArrayAdapter<SlectedCompanyList> {

    private Context context;
    private List<SlectedCompanyList> objects;

    public MySiteCodeAdapter(Context context, int textViewResourceId,
                             List<SlectedCompanyList> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        // This is the same list passed to super, so both read the same entries.
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a new TextView on each call and leaves convertView unused. The closed spinner
        // shows 16 sp text and the open list 25 sp.
        TextView label = new TextView(this.context);
        label.setText(objects.get(position).getSiteName());
        label.setTextSize(16);
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(this.context);
        label.setText(objects.get(position).getSiteName());
        label.setTextSize(25);
        return label;
    }
}
