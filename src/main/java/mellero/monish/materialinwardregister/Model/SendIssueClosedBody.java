/*
 * Body for closing an issue: category and checklist codes identifying the item, a remark and an
 * image string, with plain accessors.
 */
package mellero.monish.materialinwardregister.Model;

public class SendIssueClosedBody {

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * Opaque string with no format or size check here.
     */
    private String Image;

    public String getCheckListCode() {
        return CheckListCode;
    }

    public void setCheckListCode(String checkListCode) {
        CheckListCode = checkListCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    private String CheckListCode;
    private String Remark;

    private String CategoryCode;

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        CategoryCode = categoryCode;
    }
}
