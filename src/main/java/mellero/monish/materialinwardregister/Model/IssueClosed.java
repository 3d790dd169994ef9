/*
 * Record of a closed checklist issue, with every field held as a string behind plain accessors.
 * Category and checklist codes identify the item, alongside its status, closing remarks and an
 * image.
 */
package mellero.monish.materialinwardregister.Model;

public class IssueClosed {

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        CategoryCode = categoryCode;
    }

    /**
     * Together with CheckListCode this names the checklist entry the closure applies to; neither
     * code is validated here.
     */
    private String CategoryCode;

    public String getCheckListCode() {
        return CheckListCode;
    }

    public void setCheckListCode(String checkListCode) {
        CheckListCode = checkListCode;
    }

    private String CheckListCode;

    public String getIssueStatus() {
        return IssueStatus;
    }

    public void setIssueStatus(String issueStatus) {
        IssueStatus = issueStatus;
    }

    private String IssueStatus;

    public String getIssueClosedRemarks() {
        return IssueClosedRemarks;
    }

    public void setIssueClosedRemarks(String issueClosedRemarks) {
        IssueClosedRemarks = issueClosedRemarks;
    }

    private String IssueClosedRemarks;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * The image is an opaque string; no encoding or size is checked here.
     */
    private String Image;
}
