/*
 * Deserializes metadata entries from a stream into a list, using an ExternalWrapper that reads
 * into a list it was handed, and rejects an empty result. It always closes a non-null stream it
 * was given, whether parsing succeeds or fails.
 */
package app.metadata;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.storage2.ExternalWrapper;

public final class MetadataReader {
    public static final Logger LOGGER = Logger.getLogger(MetadataReader.class.getName());

    /**
     * Reads serialized metadata entries from the given input stream.
     * Returns an empty list when the stream is null.
     */
    public static List readMetadata(InputStream stream) {
        if (stream == null) {
            return Collections.emptyList();
        }

        ObjectInputStream objectInput = null;
        try {
            // The ObjectInputStream constructor reads the stream header and can throw IOException,
            // which leaves objectInput null; the finally block then closes the raw stream instead.
            objectInput = new ObjectInputStream(stream);
            ExternalWrapper metaData = new ExternalWrapper(0);
            ArrayList list = new ArrayList();
            // The returned list is the one attached here, so entries count only if readExternal
            // adds them to this same list.
            metaData.payload = list;
            metaData.readExternal(objectInput);
            // This exception is not an IOException, so it skips the catch and reaches the caller
            // as is.
            if (list.isEmpty()) {
                throw new IllegalStateException("Empty metadata");
            }
            return list;
        } catch (IOException e) {
            throw new IllegalStateException("Unable to parse metadata file", e);
        } finally {
            if (objectInput != null) {
                try {
                    objectInput.close();
                } catch (IOException e) {
                    LOGGER.log(Level.WARNING, "Error closing input stream (ignored)", e);
                }
            } else {
                try {
                    stream.close();
                } catch (IOException e) {
                    LOGGER.log(Level.WARNING, "Error closing input stream (ignored)", e);
                }
            }
        }
    }
}
