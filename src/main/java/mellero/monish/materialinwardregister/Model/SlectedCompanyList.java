/*
 * Site code, site name and company code for one site entry, held as strings with plain getters and
 * setters and no checks.
 */
package mellero.monish.materialinwardregister.Model;

public class SlectedCompanyList {

    public String getSiteCode() {
        return SiteCode;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }

    private String SiteCode;

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    private String SiteName;

    public String getCoCode() {
        return CoCode;
    }

    public void setCoCode(String coCode) {
        CoCode = coCode;
    }

    private String CoCode;
}
