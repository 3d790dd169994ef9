/*
 * Holds one company's code and name. ApiService.getCompanyResponse parses its reply into a list of
 * these.
 */
package mellero.monish.materialinwardregister.Model;

public class CompanyList {
    private String CoCode;
    private String CoName;

    public String getCoCode() {
        return CoCode;
    }

    public void setCoCode(String coCode) {
        CoCode = coCode;
    }

    public String getCoName() {
        return CoName;
    }

    public void setCoName(String coName) {
        CoName = coName;
    }
}
