/*
 * Builds the home screen with the usual fullscreen layout and header. open wires each menu button
 * to start one screen, with the menu left on the back stack beneath it.
 */
package mellero.monish.materialinwardregister;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Home screen after login: one button for each of the app's screens. The header's overflow menu
 * holds logout, printer, API settings and settings.
 */
public class MenuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_menu);
        setHeader("MENU", false, true);

        open(R.id.btn_InwardEntry, InwardEntryActivity.class);
        open(R.id.btn_MasterInwardEntry, MasterInwardEntryActivity.class);
        open(R.id.btn_ASNInwardEntry, InwardASNActivity.class);
        open(R.id.btn_ViewEntries, ViewInWardEntriesActivity.class);
        open(R.id.btn_Vehicle, VechicalInActivity.class);
        open(R.id.btn_EWayBill, EWayBillActivity.class);
    }

    /**
     * Sets the button's font and starts the given screen with this activity as context and no
     * extras. The menu is not finished, so Back returns here.
     */
    private void open(int buttonId, final Class<?> screen) {
        Button button = (Button) findViewById(buttonId);
        button.setTypeface(FontSemiBold);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, screen));
            }
        });
    }
}
