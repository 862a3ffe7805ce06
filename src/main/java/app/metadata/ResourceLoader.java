package app.metadata;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceLoader {
    public static final Logger LOGGER = Logger.getLogger(ResourceLoader.class.getName());

    /**
     * Opens a bundled resource by name.
     * Returns null if the resource is not found.
     */
    public final InputStream openResource(String resourceName) {
        // The name is resolved relative to this class's package unless it starts with a slash.
        InputStream input = ResourceLoader.class.getResourceAsStream(resourceName);
        if (input == null) {
            LOGGER.log(Level.WARNING, "File " + resourceName + " not found");
        }
        return input;
    }
}
