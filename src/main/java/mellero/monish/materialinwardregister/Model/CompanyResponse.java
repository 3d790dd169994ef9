/*
 * Bundles a message with a list of CompanyList entries. Both fields are public and can also be
 * reached through getters and setters.
 */
package mellero.monish.materialinwardregister.Model;

import java.util.ArrayList;

public class CompanyResponse {
    public String Message;
    /**
     * The list starts null, so a reader must check for null before iterating.
     */
    public ArrayList<CompanyList> cCompanyArryList = null;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public ArrayList<CompanyList> getcCompanyArryList() {
        return cCompanyArryList;
    }

    public void setcCompanyArryList(ArrayList<CompanyList> cCompanyArryList) {
        this.cCompanyArryList = cCompanyArryList;
    }
}
