/*
 * Shows the header fields and item lines of one bill passed in the launching intent as a
 * parcelable extra under "billObject". The bill number, ASN number, party, transport mode and
 * vehicle fill the header text views, and the bill's item details are listed through a
 * DetailItemAdapter in a vertical RecyclerView. The date shown comes from the static
 * LoginInfo.gStrSelectedDate rather than from the bill. Without the extra nothing is filled in and
 * only a debug log line is written.
 */
package mellero.monish.materialinwardregister;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mellero.monish.materialinwardregister.Adapters.DetailItemAdapter;
import mellero.monish.materialinwardregister.Model.GetBillNoList;
import mellero.monish.materialinwardregister.Model.ItemDetail;
import mellero.monish.materialinwardregister.com.mungiengineers.login.info.LoginInfo;

public class ProductListActivity extends BaseActivity {
    private TextView txtLblChallanNo,txtLblSubDoc,txtLblVehicleNo,txtLblTrnModeDesc,txtLblPartyName,txtLblDelete,lblTxtPartNo,lblTxtItemCode,lblTxtQuantity;
    private TextView txtHeaderChallanNo,txtHeaderSubDoc,txtHeaderVehicleNo,txtHeaderTrnModeDesc,txtHeaderPartyName,txtHeaderDate;
    private LinearLayout btnShow,cardView;

    /**
     * Starts as an empty list and is replaced by the bill's own list when a bill is present.
     */
    private List<ItemDetail> itemDetails;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_product_list);

        setHeader("Invoice/Challan No Details With Part Description इनवॉइस/चलनन नंबर डिटेल्स साथ में पार्ट डिस्क्रिप्शन", true, true);
        itemDetails = new ArrayList<>();

        btnShow=(LinearLayout) findViewById(R.id.btnShow);
        cardView=(LinearLayout)findViewById(R.id.cardView);
        txtLblChallanNo=(TextView)findViewById(R.id.txtLblChallanNo);
        txtHeaderDate=(TextView)findViewById(R.id.txtHeaderDate);
        txtHeaderChallanNo=(TextView)findViewById(R.id.txtHeaderChallanNo);
        txtLblSubDoc=(TextView)findViewById(R.id.txtLblSubDoc);
        txtHeaderSubDoc=(TextView)findViewById(R.id.txtHeaderSubDoc);
        txtLblVehicleNo=(TextView)findViewById(R.id.txtLblVehicleNo);
        txtHeaderVehicleNo=(TextView)findViewById(R.id.txtHeaderVehicleNo);
        txtLblTrnModeDesc=(TextView)findViewById(R.id.txtLblTrnModeDesc);
        txtHeaderTrnModeDesc=(TextView)findViewById(R.id.txtHeaderTrnModeDesc);
        txtLblPartyName=(TextView)findViewById(R.id.txtLblPartyName);
        txtHeaderPartyName=(TextView)findViewById(R.id.txtHeaderPartyName);
        lblTxtPartNo=(TextView)findViewById(R.id.lblTxtPartNo);
        lblTxtItemCode=(TextView)findViewById(R.id.lblTxtItemCode);
        lblTxtQuantity=(TextView)findViewById(R.id.lblTxtQuantity);
        txtLblDelete=(TextView)findViewById(R.id.txtLblDelete);
        recyclerView = (RecyclerView) findViewById(R.id.cardRecyclerView);
        // A launch without this extra returns null and takes the logging branch below.
        GetBillNoList billNoList=this.getIntent().getParcelableExtra("billObject");
        if(billNoList !=null)
        {
            // The bill number appears twice, in the challan label and in the sub-document header,
            // while the ASN number goes into the challan-number header.
            txtLblChallanNo.setText("Bill No:-  "+billNoList.getBillNo());
            txtHeaderChallanNo.setText("ASN No:-  "+billNoList.getASNNo());
            txtHeaderSubDoc.setText("Bill No:-  "+billNoList.getBillNo());
            txtHeaderPartyName.setText(billNoList.getPartyName());
            txtHeaderTrnModeDesc.setText(billNoList.getTrnModeDesc());
            txtHeaderVehicleNo.setText(billNoList.getVehicleNo());
            // The date is the selected date kept in LoginInfo by another screen, so it shows
            // whatever was chosen there.
            txtHeaderDate.setText(LoginInfo.gStrSelectedDate);
            itemDetails = billNoList.getItemDetails();

            // The cast requires the bill's item list to be an ArrayList at run time, or it throws
            // ClassCastException.
            final DetailItemAdapter mAdapter = new DetailItemAdapter(ProductListActivity.this,(ArrayList<ItemDetail>) itemDetails);
            // Tells the RecyclerView that changes to its items do not change its own size, so it
            // can skip relayout of itself.
            recyclerView.setHasFixedSize(true);

            // use a linear layout manager
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(mLayoutManager);

            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }
        else {
            // Only logs; the header views keep their layout defaults and no adapter is attached.
            Log.d("ProductListActivity","Bill object is null");
        }
    }
}
