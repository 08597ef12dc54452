/*
 * Closeable cursor that reads one column by index as a Long or a String.
 */
package app.store;

import java.io.Closeable;

public interface ResultCursor extends Closeable {

    Long readLong(int columnIndex);

    String readString(int columnIndex);

}
