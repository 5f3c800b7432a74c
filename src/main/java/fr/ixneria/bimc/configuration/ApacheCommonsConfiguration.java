/*
 * Adapts an Apache Commons PropertiesConfiguration to TechnicalProperties so the backing file is
 * re-read after it changes on disk. load resolves the name through
 * PropertiesConfigurationUtils.getURI, loads the file, then attaches a file-change reloading
 * strategy. It must run before any other method, since both fields are only set there.
 */
package fr.ixneria.bimc.configuration;

import java.io.IOException;
import java.net.URI;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.reloading.FileChangedReloadingStrategy;

public class ApacheCommonsConfiguration implements TechnicalProperties {

	private transient org.apache.commons.configuration.PropertiesConfiguration config;
	private transient FileChangedReloadingStrategy fileChangedReloadingStrategy;

	@Override
	public String getProperty(String key) {
		return (String) config.getProperty(key);
	}

	@Override
	public void load(String property) throws IOException {
		try {
			URI uri = PropertiesConfigurationUtils.getURI(property);
			// A value holding commas stays one String, as getProperty casts it.
			config = new org.apache.commons.configuration.PropertiesConfiguration();
			config.setDelimiterParsingDisabled(true);
			config.setURL(uri.toURL());
			config.load();
			fileChangedReloadingStrategy = new FileChangedReloadingStrategy();
			// The delay is in milliseconds, so the file's change time is checked at most once
			// every 10 s.
			fileChangedReloadingStrategy.setRefreshDelay(10000L);
			config.setReloadingStrategy(fileChangedReloadingStrategy);
		} catch (ConfigurationException e) {
			throw new IOException(e);
		}
	}

	@Override
	public Set<String> keySet() {
		// Copies the keys, so the returned set does not follow later reloads.
		Set<String> resultSet = new HashSet<String>();
		Iterator<String> it = config.getKeys();
		while (it.hasNext()) {
			resultSet.add(it.next());
		}
		return resultSet;
	}

	public void setRefeshDelay(long delay) throws ConfigurationException {
		fileChangedReloadingStrategy.setRefreshDelay(delay);
		// Forces an immediate reload of the file, throwing ConfigurationException if it fails.
		config.refresh();
	}
}
