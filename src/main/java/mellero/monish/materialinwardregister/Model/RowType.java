/*
 * Tags a NewSendCheckList row as either an ordinary ROW or a HEADER.
 */
package mellero.monish.materialinwardregister.Model;

public enum RowType {
    ROW,
    HEADER
}
