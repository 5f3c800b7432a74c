/*
 * Eager singleton that merges four classpath property files into one Properties object when the
 * class is initialised. The order is defaults, design-time, runtime, then environment; each later
 * load overwrites keys already present. The design-time and runtime files are required. Any
 * failure throws an unchecked EspoirException from the constructor, which makes class
 * initialisation itself fail. The accessors then read the merged values, and getNature derives a
 * message nature from a colon-separated action.
 */
package fr.ixneria.bimc.espoir.configuration;

import fr.ixneria.bimc.espoir.exception.EspoirError;
import fr.ixneria.bimc.espoir.exception.EspoirException;
import fr.ixneria.bimc.espoir.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

import org.apache.commons.lang.BooleanUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The Class EspoirConfiguration.
 */
public final class EspoirConfiguration {

	/**
	 * {0} receives the resource name whose stream failed to close.
	 */
	private static final String FERMETURE_DU_FICHIER_0 = "Probleme sur la fermeture du fichier {0}";

	// --- Autres propriétés ---
	public static final String ROUTAGE = "routage";
	public static final String ROUTAGE_PREFIX = ROUTAGE + ".";
	/**
	 * Expands to "routage.properties", and the next constant to "routage.properties.impl".
	 */
	public static final String PROP_ROUTAGE_PROPERTIES = ROUTAGE_PREFIX + "properties";
	public static final String PROP_ROUTAGE_PROPERTIES_IMPL = ROUTAGE_PREFIX + "properties.impl";

	/** The Constant PROP_TRACE_SOAP_FAULT. */
	public static final String PROP_TRACE_SOAP_FAULT = "trace.soapfault";

	/** The Constant PROP_ASSOCIATE_REQUEST_RESPONSE_DUMP. */
	public static final String PROP_ASSOCIATE_REQUEST_RESPONSE_DUMP = "associate.request.response.dump";

	/** The Constant PROP_VALUE_ALL_SOAP_FAULT. */
	public static final String PROP_VALUE_ALL_SOAP_FAULT = "ALL";

	/** The Constant PROP_VALUE_NONE_SOAP_FAULT. */
	public static final String PROP_VALUE_NONE_SOAP_FAULT = "NONE";

	/** The Constant PROP_VALUE_ESPOIR_SOAP_FAULT. */
	public static final String PROP_VALUE_ESPOIR_SOAP_FAULT = "ESPOIR";

	/** logger. */
	private static final Logger LOGGER = Logger.getLogger(EspoirConfiguration.class);

	/** instance. */
	private static final EspoirConfiguration INSTANCE = new EspoirConfiguration();

	/**
	 * Resource names looked up on the classpath; only the design-time and runtime files must
	 * exist.
	 */
	private static final String ESPOIR_RUNTIME_PROPERTIES = "espoir-runtime.properties";
	private static final String ESPOIR_DESIGNTIME_PROPERTIES = "espoir-designtime.properties";
	private static final String ESPOIR_CONTEXT_PROPERTIES = "espoir-env.properties";
	private static final String ESPOIR_DEFAULT_PROPERTIES = "espoir-default.properties";



	/** The props. */
	private Properties espoirProperties;

	/**
	 * Instantiates a new espoir configuration.
	 */
	private EspoirConfiguration() {

		// The Properties object must exist first, because initialiser loads into it through
		// getEspoirProperties.
		this.setEspoirProperties(new Properties());

		initialiser();

	}

	/**
	 * Gets the single instance of EspoirConfiguration.
	 * 
	 * @return single instance of EspoirConfiguration
	 */
	public static EspoirConfiguration getInstance() {
		return INSTANCE;
	}

	/**
	 * Initialiser.
	 */
	private void initialiser() {
		// Uses the context class loader of whichever thread first triggers class initialisation.
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		InputStream designTime = classLoader.getResourceAsStream(ESPOIR_DESIGNTIME_PROPERTIES);
		InputStream runTime = classLoader.getResourceAsStream(ESPOIR_RUNTIME_PROPERTIES);
		InputStream context = classLoader.getResourceAsStream(ESPOIR_CONTEXT_PROPERTIES);
		InputStream defaultProperties = classLoader.getResourceAsStream(ESPOIR_DEFAULT_PROPERTIES);

		try {
			// The check comes before any load, so a missing required file leaves the properties
			// empty, and the finally block still closes the streams that were opened.
			if (designTime == null || runTime == null) {
					throw new EspoirException(EspoirError.CODE_0091, LOGGER, Level.ERROR);
			}

			// Later loads override earlier ones: a key present both here and in the runtime file
			// takes the runtime value, and the environment file overrides everything.
			if (defaultProperties != null) {
				this.getEspoirProperties().load(defaultProperties);
			}
			this.getEspoirProperties().load(designTime);
			this.getEspoirProperties().load(runTime);
			if (context != null) {
				this.getEspoirProperties().load(context);
			}

		} catch (IOException e) {
			// Read errors are wrapped with a different code than the missing-file case.
			throw new EspoirException(EspoirError.CODE_0090, e, LOGGER, Level.ERROR);

		} finally {
			// Each close has its own try, so one failing close is logged and the remaining streams
			// are still closed.
			try {
				if (designTime != null) {
					designTime.close();
				}
			} catch (IOException e) {
				LOGGER.error(MessageFormat.format(FERMETURE_DU_FICHIER_0, ESPOIR_DESIGNTIME_PROPERTIES), e);
			}
			try {
				if (runTime != null) {
					runTime.close();
				}
			} catch (IOException e) {
				LOGGER.error(MessageFormat.format(FERMETURE_DU_FICHIER_0, ESPOIR_RUNTIME_PROPERTIES), e);
			}
			try {
				if (context != null) {
					context.close();
				}
			} catch (IOException e) {
				LOGGER.error(MessageFormat.format(FERMETURE_DU_FICHIER_0, ESPOIR_CONTEXT_PROPERTIES), e);
			}
			try {
				if (defaultProperties != null) {
					defaultProperties.close();
				}
			} catch (IOException e) {
				LOGGER.error(MessageFormat.format(FERMETURE_DU_FICHIER_0, ESPOIR_DEFAULT_PROPERTIES), e);
			}
		}
	}

	/**
	 * Gets the property.
	 * 
	 * @param pKey
	 *            the key
	 * @return the property
	 */
	public String getProperty(String pKey) {
		return this.espoirProperties.getProperty(pKey);
	}

    /**
     * Gets the boolean property. Si non réellement disponible, vaut false.
     * @param pKey
     *            the key
     * @return the property
     */
	public boolean getBooleanProperty(String pKey) {
	    String property = this.espoirProperties.getProperty(pKey);
	    // toBooleanObject recognises words such as "true", "yes" and "on" and their negatives,
	    // ignoring case; null or any other text yields null, which maps to false.
	    Boolean booleanProperty =  BooleanUtils.toBooleanObject(property);
	    if (booleanProperty == null) {
	        return false;
	    }
	    return booleanProperty;
	}

	/**
	 * Gets the nature.
	 * 
	 * @param pAction
	 *            the wsaAction
	 * @return the nature
	 */
	public String getNature(String pAction) {
		// Only actions with exactly four colon-separated parts are resolved, and the first part is
		// never used. For "x:svc:v1:op" the key tried first is "svc.v1.op.nature", then
		// "svc.v1.nature".
		String[] tab = pAction.split(":");
		String nature;
		String natureKey;
		if (tab.length == 4) {
				natureKey = tab[1] + "." + tab[2] + "." + tab[3] + ".nature";
				if (Utils.isEmpty(this.espoirProperties.getProperty(natureKey))) {
					natureKey = tab[1] + "." + tab[2] + ".nature";
					if (Utils.isEmpty(this.espoirProperties.getProperty(natureKey))) {
						// The error names the two-part key, since that was the last one tried.
						throw new EspoirException(EspoirError.CODE_0110, natureKey, LOGGER, Level.ERROR);
					}
				}
				String validationKey;
				// The validation key falls back on its own, so the nature and the validation flag
				// may come from different levels.
				validationKey = tab[1] + "." + tab[2] + "." + tab[3] + ".validation";
				if (Utils.isEmpty(this.espoirProperties.getProperty(validationKey))) {
					validationKey = tab[1] + "." + tab[2] + ".validation";
					if (Utils.isEmpty(this.espoirProperties.getProperty(validationKey))) {
						throw new EspoirException(EspoirError.CODE_0120, validationKey, LOGGER, Level.ERROR);
					}
				}
				// Boolean.valueOf is true only for "true", ignoring case, which is narrower than
				// getBooleanProperty. With nature "AB" and validation "true" the result is "ABV".
				if (Boolean.valueOf(this.espoirProperties.getProperty(validationKey))) {
					nature = this.espoirProperties.getProperty(natureKey) + "V";
				} else {
					nature = this.espoirProperties.getProperty(natureKey);
				}
		} else {
			// Any other part count, such as "a:b:c", gives an empty nature instead of an error.
			nature = "";
		}
		return nature;
	}

	/**
	 * Gets the from.
	 * 
	 * @return the from
	 */
	public String getFrom() {
		return this.espoirProperties.getProperty("espoir.from");
	}

	/**
	 * Gets the properties.
	 * 
	 * @return the properties
	 */
	public Properties getEspoirProperties() {
		// Returns the live object, so callers, including EspoirRuntimeConfiguration, read and can
		// change the shared state.
		return espoirProperties;
	}

	/**
	 * Sets the properties.
	 * 
	 * @param pEspoirProperties
	 *            the new properties
	 */
	public void setEspoirProperties(Properties pEspoirProperties) {
		// Calling this after construction replaces all the loaded values.
		this.espoirProperties = pEspoirProperties;
	}

	/**
	 * Retourne l'environnement sur lequel une verstion de service est déployée.
	 * 
	 * @param pNomService
	 *            : le nom du service
	 * @param pVersionMajeure
	 *            : la version majeure du service
	 * @return l'environnement
	 */
	public String getEnvironnement(String pNomService, String pVersionMajeure) {
		// For ("svc", "2") this reads "svc.2.env"; it returns null when the key is absent.
		return this.getEspoirProperties().getProperty(pNomService + "." + pVersionMajeure + ".env");
	}
}
