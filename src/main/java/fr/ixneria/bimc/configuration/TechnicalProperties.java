/*
 * Contract for a key/value source: load it from a name, then read keys and values.
 */
package fr.ixneria.bimc.configuration;

import java.io.IOException;
import java.util.Set;

public interface TechnicalProperties {

    void load(String fileName) throws IOException;

    String getProperty(String key);

    Set<String> keySet();

}
