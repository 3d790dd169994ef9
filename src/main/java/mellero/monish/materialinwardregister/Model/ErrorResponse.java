/*
 * Holds only a Message string, with no status code or other error detail.
 */
package mellero.monish.materialinwardregister.Model;

public class ErrorResponse {
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }
}
