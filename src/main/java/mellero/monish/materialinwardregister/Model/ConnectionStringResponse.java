/*
 * Holds the same AuthCode and MenuId pair as CompanyCodeResponse, plus a Message. ApiService uses
 * it as the reply for the SelectDateOk, slip print and GetUserRights calls.
 */
package mellero.monish.materialinwardregister.Model;

public class ConnectionStringResponse {

    private String AuthCode;
    private Integer MenuId;
    private String Message;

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

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }
}
