/*
 * Loads a plain java.util.Properties file, located by PropertiesConfigurationUtils.getInputStream,
 * as either an absolute URI or a classpath resource, and serves its keys and values.
 */
package fr.ixneria.bimc.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class PropertiesConfiguration implements TechnicalProperties {

	private transient Properties properties;

	@Override
	public void load(String fileName) throws IOException {
		// Each call discards earlier values instead of merging with them.
		properties = new Properties();
		InputStream inputStream = PropertiesConfigurationUtils.getInputStream(fileName);
		try {
			properties.load(inputStream);
		} finally {
			// Closes the stream even when load fails.
			if (inputStream != null) {
				inputStream.close();
			}
		}
	}

	@Override
	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	@Override
	public Set<String> keySet() {
		Set<Object> keySet = properties.keySet();
		Set<String> resultSet = new HashSet<String>();
		for (Object object : keySet) {
			resultSet.add((String) object);
		}
		return resultSet;
	}
}
