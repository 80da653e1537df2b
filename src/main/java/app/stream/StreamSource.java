/*
 * Describes a closable input source that can be validated, opened and report errors.
 */
package app.stream;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface StreamSource extends Closeable
{
    String getMessage();
    boolean isValid();
    InputStream openStream() throws IOException;
    String error();
}
