/*
 * Holds an AuthCode string and a MenuId. MenuId is a boxed Integer, so it stays null rather than 0
 * when unset.
 */
package mellero.monish.materialinwardregister.Model;

public class CompanyCodeResponse {
    private String AuthCode;
    private Integer MenuId;

    public String getAuthCode() {
        return AuthCode;
    }

    public void setAuthCode(String authCode) {
        this.AuthCode = authCode;
    }

    public Integer getMenuId() {
        return MenuId;
    }

    public void setMenuId(Integer menuId) {
        this.MenuId = menuId;
    }
}
