package fr.ixneria.bimc.configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Resolves a name as an absolute URI such as file:/x/app.properties, or else as a resource of the
 * current thread's context class loader.
 */
public final class PropertiesConfigurationUtils {

	/**
	 * constructeur de la classe.
	 */
	private PropertiesConfigurationUtils() {
	}

	/**
	 * retourne un flux d'entrée associé à une propriété.
	 * @param fileName propriété
	 * @return flux d'entrée
	 * @throws IOException en cas de probleme
	 */
	public static InputStream getInputStream(String fileName) throws IOException {
		if (fileName == null) {
			throw new IOException("PropertiesConfiguration.fileName is null");
		}
		InputStream inputStream = null;
		try {
			// cas ou c'est un fichier avec un chemin en dur
			URI uri = new URI(fileName);
			// new File(URI) accepts only hierarchical "file" URIs. Other absolute schemes throw
			// IllegalArgumentException here rather than falling back.
			if (uri.isAbsolute()) {
				File file = new File(uri);
				inputStream = new FileInputStream(file);
			} else {
				// A relative name is turned into this exception so that relative and unparsable
				// names share the classpath fallback below.
				throw new URISyntaxException(fileName, "PropertiesConfiguration.fileName : URI is not absolute");
			}
		} catch (URISyntaxException uriSyntaxException) {
			// Null when the resource does not exist.
			inputStream =
					Thread.currentThread().getContextClassLoader().getResourceAsStream(fileName);
		}
		return inputStream;
	}

	/**
	 * retourne l'URI du fichier de la propriété.
	 * @param fileName propriété cible
	 * @return uri cherchée
	 * @throws IOException en cas de probleme
	 */
	public static URI getURI(String fileName) throws IOException {
		if (fileName == null) {
			throw new IOException("PropertiesConfiguration.fileName is null");
		}
		URI uri = null;
		boolean isUri = true;
		try {
			// cas ou c'est un fichier avec un chemin en dur
			uri = new URI(fileName);
			if (!uri.isAbsolute()) {
				// getResource returns null for a missing resource, so calling toURI on it then
				// throws NullPointerException, not IOException.
				uri = Thread.currentThread().getContextClassLoader().getResource(fileName).toURI();
			}
		} catch (URISyntaxException uriSyntaxException) {
			// The name is not valid URI syntax (e.g. it contains a space), so it is tried on the
			// classpath as-is.
			isUri = false;
		}
		try {
			if (!isUri) {
				uri = Thread.currentThread().getContextClassLoader().getResource(fileName).toURI();
			}
		} catch (URISyntaxException uriSyntaxException) {
			throw new IOException(uriSyntaxException);
		}
		return uri;
	}
}
