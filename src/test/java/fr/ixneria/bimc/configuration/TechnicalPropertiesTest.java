/*
 * Runs one shared check against both TechnicalProperties implementations. Each must read a
 * routage.properties file named by an absolute file: URI, and then a class-path resource named
 * ws.properties. After the first load, exactly one key must be present; after the second, the
 * ws.properties endpoint key must be found.
 */
package fr.ixneria.bimc.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The readers of routage.properties, named by an absolute file URI or by a class-path name.
 */
public class TechnicalPropertiesTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	private String fichier() throws Exception {
		File fichier = dossier.newFile("routage.properties");
		// Written as ISO-8859-1, the encoding java.util.Properties uses when reading a byte
		// stream.
		Files.write(fichier.toPath(), "routage.canal=web,mobile\n".getBytes("ISO-8859-1"));
		return fichier.toURI().toString();
	}

	private void assertLit(TechnicalProperties pProperties) throws Exception {
		pProperties.load(fichier());
		assertEquals("web,mobile", pProperties.getProperty("routage.canal"));
		// An exact one-entry key set shows that nothing besides the file's single line was loaded.
		assertEquals(Collections.singleton("routage.canal"), pProperties.keySet());

		pProperties.load("ws.properties");
		assertTrue(pProperties.keySet().contains("ExpositionWS.endpointAddress"));
	}

	@Test
	public void propertiesConfigurationReadsAFileUriOrAClassPathName() throws Exception {
		assertLit(new PropertiesConfiguration());
	}

	@Test
	public void apacheCommonsConfigurationReadsAFileUriOrAClassPathName() throws Exception {
		assertLit(new ApacheCommonsConfiguration());
	}
}
