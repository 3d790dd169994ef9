package mellero.monish.materialinwardregister.Presenter;

/**
 * One bill of a MaterialInwardEntry body: the invoice or challan number, its ASN number (0 when
 * entered by hand) and its doc type ("" invoice, "RC" delivery challan).
 */
public class BillNos {
    private String BillNo;
    private int ASNNo;
    private String DocType;

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }

    public void setASNNo(int ASNNo) {
        this.ASNNo = ASNNo;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }
}
