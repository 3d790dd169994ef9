/*
 * Carries the detail of one checklist issue as public strings: an image string, a message, the
 * issue and action plan descriptions, and a status. ApiService's issue-detail calls parse their
 * reply into it.
 */
package mellero.monish.materialinwardregister.Model;

public class DetailedCallBack {

    public String Image;
    public String Message;
    public String IssueDesc;
    public String ActionPlanDesc;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getIssueDesc() {
        return IssueDesc;
    }

    public void setIssueDesc(String issueDesc) {
        this.IssueDesc = issueDesc;
    }

    public String getActionPlanDesc() {
        return ActionPlanDesc;
    }

    public void setActionPlanDesc(String actionPlanDesc) {
        this.ActionPlanDesc = actionPlanDesc;
    }

    /**
     * The status is a free string, and nothing here limits it to a fixed set of values.
     */
    public String IssueStatus;


    public String getIssueStatus() {
        return IssueStatus;
    }

    public void setIssueStatus(String issueStatus) {
        this.IssueStatus = issueStatus;
    }


}
