/*
 * Describes one store by code and description plus a numeric parent id. The fields are public, so
 * they can be read or set directly as well as through the accessors.
 */
package mellero.monish.materialinwardregister.Model;

public class GetStoreList{

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getStoreDesc() {
        return StoreDesc;
    }

    public void setStoreDesc(String storeDesc) {
        StoreDesc = storeDesc;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public String StoreCode;
    public String StoreDesc;
    /**
     * Reads as 0 when never set, as an int default.
     */
    public int ParentId;
}
