/*
 * Shared string constants used by the configuration and tracing code: property keys, the accepted
 * values of the SOAP fault trace setting, properties file names, a fully qualified configuration
 * class name and a log message pattern. The private constructor prevents instantiation.
 */
package fr.ixneria.bimc.espoir.util;

public class Constantes {
	public static final String ESPOIR_RUNTIME_CONFIGURATION = "fr.ixneria.bimc.configuration.EspoirRuntimeConfiguration";

	/**
	 * propriété routage dans fichier properties
	 */
	public static final String ROUTAGE = "routage";
	/**
	 * The trailing dot lets derived keys read routage.properties and routage.properties.impl.
	 */
	public static final String ROUTAGE_PREFIX = "routage.";
	public static final String PROP_ROUTAGE_PROPERTIES = ROUTAGE_PREFIX + "properties";
	public static final String PROP_ROUTAGE_PROPERTIES_IMPL = ROUTAGE_PREFIX + "properties.impl";
	/**
	 * Key whose expected values are the three SOAP fault constants below.
	 */
	public static final String PROP_TRACE_SOAP_FAULT = "trace.soapfault";
	public static final String PROP_ASSOCIATE_REQUEST_RESPONSE_DUMP = "associate.request.response.dump";

	/**
	 * Valeur pour propriété trace des SOAP Fault<br>
	 * -> (ALL|NONE|ESPOIR)
	 */
	public static final String PROP_VALUE_ALL_SOAP_FAULT = "ALL";
	public static final String PROP_VALUE_NONE_SOAP_FAULT = "NONE";
	public static final String PROP_VALUE_ESPOIR_SOAP_FAULT = "ESPOIR";

	public static final String ESPOIR_RUNTIME_PROPERTIES = "espoir-runtime.properties";
	public static final String ESPOIR_DESIGNTIME_PROPERTIES = "espoir-designtime.properties";
	public static final String ESPOIR_CONTEXT_PROPERTIES = "espoir-env.properties";
	public static final String ESPOIR_DEFAULT_PROPERTIES = "espoir-default.properties";

	/**
	 * The {0} placeholder is filled with the name of the file that failed to close.
	 */
	public static final String FERMETURE_DU_FICHIER_0 = "Probleme sur la fermeture du fichier {0}";

	private Constantes() {}
}
