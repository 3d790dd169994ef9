/*
 * Groups a housekeeping category code and description with the CheckList entries that belong to
 * it.
 */
package mellero.monish.materialinwardregister.Model;

import java.util.List;

public class HouseKeepingCategory {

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

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<CheckList> getCheckList() {
        return CheckList;
    }

    public void setCheckList(List<CheckList> checkList) {
        CheckList = checkList;
    }

    private String CategoryCode;
    private String CategoryDesc;
    /**
     * Explicitly null until setCheckList runs, so callers must check before iterating.
     */
    private List<CheckList> CheckList = null;
}
