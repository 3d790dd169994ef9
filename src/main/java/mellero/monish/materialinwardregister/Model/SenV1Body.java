/*
 * Wraps a list of MaterialOutwardEntryV1 entries in a public field that is null until set.
 */
package mellero.monish.materialinwardregister.Model;

import java.util.List;

public class SenV1Body {

    public List<MaterialOutwardEntryV1> getChallanNos() {
        return challanNos;
    }

    public void setChallanNos(List<MaterialOutwardEntryV1> challanNos) {
        this.challanNos = challanNos;
    }

    public List<MaterialOutwardEntryV1> challanNos = null;


}
