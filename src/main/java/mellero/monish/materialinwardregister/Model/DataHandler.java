package mellero.monish.materialinwardregister.Model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the app's saved settings and login, kept in SharedPreferences. A key that was
 * never written reads as "".
 */
public class DataHandler {

    private static final String PREF_NAME = "MaterialInwardRegister";

    private SharedPreferences pref;

    public DataHandler(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void addData(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public String getData(String key) {
        return pref.getString(key, "");
    }
}
