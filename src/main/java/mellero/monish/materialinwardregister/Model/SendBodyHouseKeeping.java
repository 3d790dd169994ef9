/*
 * One housekeeping check answer to send: category and checklist codes, the check value and a
 * serial number. Optional issue details go with it: a remark, action plan, status and image. Every
 * field is plain storage with accessors and no validation.
 */
package mellero.monish.materialinwardregister.Model;

public class SendBodyHouseKeeping {
    public String getImage() {
        return Image;
    }

    public String getIssueRemark() {
        return IssueRemark;
    }

    public void setIssueRemark(String issueRemark) {
        IssueRemark = issueRemark;
    }

    private String IssueRemark;

    public String getActionPlanDesc() {
        return ActionPlanDesc;
    }

    public void setActionPlanDesc(String actionPlanDesc) {
        ActionPlanDesc = actionPlanDesc;
    }

    private String ActionPlanDesc;

    public void setImage(String image) {
        Image = image;
    }

    /**
     * Opaque image string; nothing here checks its content or size.
     */
    private String Image;

    public String getIssueStatus() {
        return IssueStatus;
    }

    public void setIssueStatus(String issueStatus) {
        IssueStatus = issueStatus;
    }

    private String IssueStatus;

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        CategoryCode = categoryCode;
    }

    public String getCheckListCode() {
        return CheckListCode;
    }

    public void setCheckListCode(String checkListCode) {
        CheckListCode = checkListCode;
    }


    public String getCheckValue() {
        return CheckValue;
    }

    public void setCheckValue(String checkValue) {
        CheckValue = checkValue;
    }

    public Integer getSrNo() {
        return SrNo;
    }

    public void setSrNo(Integer srNo) {
        SrNo = srNo;
    }

    private String CategoryCode;

    /**
     * Boxed Integer that stays null unless set; unboxing it in that state throws.
     */
    private Integer SrNo;

    private String CheckListCode;
    private String CheckValue;
}
