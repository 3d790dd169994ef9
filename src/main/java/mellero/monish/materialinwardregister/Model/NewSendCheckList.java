/*
 * One row of a checklist screen that is either a category header or a check line, told apart by
 * rowType. A header uses the category code and description. A check line adds the checklist code,
 * description, value, remark, an up-to-date string and a list of CheckIssue entries. Every field
 * is plain storage, and nothing enforces which ones a given row type fills.
 */
package mellero.monish.materialinwardregister.Model;

import java.util.List;

public class NewSendCheckList {

    public RowType getRowType() {
        return rowType;
    }

    public void setRowType(RowType rowType) {
        this.rowType = rowType;
    }

    /**
     * Null until set, so code that switches on it must handle null as well as ROW and HEADER.
     */
    private RowType rowType;

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        CategoryCode = categoryCode;
    }

    public String getCategoryDesc() {
        return CategoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        CategoryDesc = categoryDesc;
    }

    private String CategoryCode;
    private String CategoryDesc;

    public String getCheckListCode() {
        return CheckListCode;
    }

    public void setCheckListCode(String checkListCode) {
        CheckListCode = checkListCode;
    }

    private String CheckListCode;

    public String getCheckListDesc() {
        return CheckListDesc;
    }

    public void setCheckListDesc(String checkListDesc) {
        CheckListDesc = checkListDesc;
    }

    public String getCheckValue() {
        return CheckValue;
    }

    public void setCheckValue(String checkValue) {
        CheckValue = checkValue;
    }

    public String getCheckRemark() {
        return CheckRemark;
    }

    public void setCheckRemark(String checkRemark) {
        CheckRemark = checkRemark;
    }

    public String getUpToDate() {
        return UpToDate;
    }

    public void setUpToDate(String upToDate) {
        UpToDate = upToDate;
    }

    public List<CheckIssue> getCheckIssue() {
        return CheckIssue;
    }

    public void setCheckIssue(List<CheckIssue> checkIssue) {
        CheckIssue = checkIssue;
    }

    private String CheckListDesc;
    private String CheckValue;
    private String CheckRemark;
    private String UpToDate;
    /**
     * Null until setCheckIssue runs, so a row with no issues may hold null rather than an empty
     * list.
     */
    private List<CheckIssue> CheckIssue = null;

}
