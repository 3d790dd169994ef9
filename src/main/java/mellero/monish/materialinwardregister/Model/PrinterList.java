/*
 * Text and Value pair for one printer entry with plain accessors, the same shape as
 * GetTransporterList.
 */
package mellero.monish.materialinwardregister.Model;

public class PrinterList {

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    private String Text;

    private String Value;
}
