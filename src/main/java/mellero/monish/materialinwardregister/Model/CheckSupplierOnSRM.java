/*
 * Wraps a single boolean Result; being a primitive, it reads false unless set to true.
 */
package mellero.monish.materialinwardregister.Model;

public class CheckSupplierOnSRM {

    private boolean Result;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean result) {
        this.Result = result;
    }
}
