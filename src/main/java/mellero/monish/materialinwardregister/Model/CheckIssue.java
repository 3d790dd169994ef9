/*
 * Pairs a serial number, kept as a string, with an image string. There are only getters and
 * setters, with no checks on either value.
 */
package mellero.monish.materialinwardregister.Model;

public class CheckIssue {
    private String SrNo;
    private String Image;

    public String getSrNo() {
        return SrNo;
    }

    public void setSrNo(String srNo) {
        SrNo = srNo;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
