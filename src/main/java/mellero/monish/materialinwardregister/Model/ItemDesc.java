/*
 * Wraps a single item description string behind a getter and setter.
 */
package mellero.monish.materialinwardregister.Model;

public class ItemDesc {
    public String getItemDesc() {
        return ItemDesc;
    }

    public void setItemDesc(String itemDesc) {
        ItemDesc = itemDesc;
    }

    private String ItemDesc;
}
