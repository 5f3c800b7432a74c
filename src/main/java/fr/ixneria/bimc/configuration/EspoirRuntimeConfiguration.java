/*
 * Exposes the merged properties of the EspoirConfiguration singleton through the
 * TechnicalProperties contract.
 */
package fr.ixneria.bimc.configuration;

import fr.ixneria.bimc.espoir.configuration.EspoirConfiguration;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class EspoirRuntimeConfiguration implements TechnicalProperties {

	private transient Properties espoirProperties;

	@Override
	public void load(String fileName) {
		// The file name is ignored; the same Properties object the singleton holds is shared, so
		// later changes to it are visible here.
		espoirProperties = EspoirConfiguration.getInstance().getEspoirProperties();
	}

	@Override
	public String getProperty(String key) {
		return espoirProperties.getProperty(key);
	}

	@Override
	public Set<String> keySet() {
		Set<Object> keySet = espoirProperties.keySet();
		Set<String> resultSet = new HashSet<String>();
		for (Object object : keySet) {
			// Each key is cast to String, so a non-String key would throw ClassCastException.
			resultSet.add((String) object);
		}
		return resultSet;
	}
}
