/*
 * Holds one challan's number with two int ids, SubDocId and PartyId. The fields are public, so
 * callers can bypass the getters and setters.
 */
package mellero.monish.materialinwardregister.Model;

public class ChallanNosList {

     public String ChallanNo;
     /**
      * Both ints are primitives, so they read 0 when never set.
      */
     public int SubDocId;
     public int PartyId;

     public String getChallanNo() {
          return ChallanNo;
     }

     public void setChallanNo(String challanNo) {
          ChallanNo = challanNo;
     }

     public int getPartyId() {
          return PartyId;
     }

     public void setPartyId(int partyId) {
          PartyId = partyId;
     }

     public int getSubDocId() {
          return SubDocId;
     }

     public void setSubDocId(int subDocId) {
          SubDocId = subDocId;
     }
}
