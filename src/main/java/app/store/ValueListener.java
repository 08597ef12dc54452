/*
 * Receives a string value for the given column index.
 */
package app.store;

public interface ValueListener {

    void setValue(int columnIndex, String value);

}
