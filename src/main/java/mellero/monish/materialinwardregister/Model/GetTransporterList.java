/*
 * Two-string pair for a transporter, Text and Value, with plain accessors; PrinterList has the
 * same shape.
 */
package mellero.monish.materialinwardregister.Model;

public class GetTransporterList {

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
