/*
 * Checks EspoirConfiguration, obtained through getInstance, whose settings come from the espoir
 * property files and are held in a Properties object that the tests edit directly. Edits take
 * effect at once, and every key a test sets is removed in @After so the next test sees only the
 * files' values. Two tests initialise a separate copy of the class through a class loader that
 * hides one file. This shows how static loading reacts when espoir-designtime.properties or
 * espoir-default.properties is absent.
 */
package fr.ixneria.bimc.espoir.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.ixneria.bimc.espoir.exception.EspoirError;
import fr.ixneria.bimc.espoir.exception.EspoirException;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class EspoirConfigurationTest {

	private final EspoirConfiguration configuration = EspoirConfiguration.getInstance();

	/**
	 * The live Properties of the shared configuration: setProperty here changes what getNature,
	 * getEnvironnement and getBooleanProperty return.
	 */
	private final Properties espoir = configuration.getEspoirProperties();

	@After
	public void nettoyer() {
		// Every key set by the tests in this class; leaving one behind would change results
		// elsewhere.
		for (String cle : new String[] { "Svc.2.nature", "Svc.2.validation", "Svc.2.op.nature", "Svc.2.op.validation",
				"Sans.1.nature", "Exposition.1.env", "test.oui" }) {
			espoir.remove(cle);
		}
	}

	@Test
	public void readsTheEspoirPropertyFiles() {
		assertEquals("urn:ixneria:bimc:espoir-client", configuration.getFrom());
		// espoir-env.properties (tests) overrides espoir-default.properties
		assertEquals("ALL", configuration.getProperty("trace.soapfault"));
		assertFalse(configuration.getBooleanProperty("associate.request.response.dump"));
		assertEquals("EXPOSITION", configuration.getNature("urn:Exposition:1:afficherCtrFournisseur"));
		// Environment key is Service.version.env; null while Exposition.1.env is unset.
		assertNull(configuration.getEnvironnement("Exposition", "1"));

		espoir.setProperty("Exposition.1.env", "RECETTE");
		espoir.setProperty("test.oui", "yes");
		assertEquals("RECETTE", configuration.getEnvironnement("Exposition", "1"));
		assertTrue(configuration.getBooleanProperty("test.oui"));
		// An absent key reads as false rather than throwing.
		assertFalse(configuration.getBooleanProperty("test.absente"));
	}

	@Test
	public void natureOfTheOperationWinsAndValidationAddsV() {
		espoir.setProperty("Svc.2.nature", "SVC");
		espoir.setProperty("Svc.2.validation", "true");
		espoir.setProperty("Svc.2.op.nature", "OP");

		// The action urn:Svc:2:op splits into service Svc, version 2 and operation op. The
		// operation's nature OP replaces the service's SVC, and the service-level validation=true
		// appends V, giving OPV.
		assertEquals("OPV", configuration.getNature("urn:Svc:2:op"));
		// An operation with no nature of its own falls back to the service value: SVC plus V gives
		// SVCV.
		assertEquals("SVCV", configuration.getNature("urn:Svc:2:autre"));
		espoir.setProperty("Svc.2.op.validation", "false");
		// Validation set to false at operation level overrides the service's true, so no V is
		// added.
		assertEquals("OP", configuration.getNature("urn:Svc:2:op"));
		// An action without an operation part yields the empty string instead of an error.
		assertEquals("", configuration.getNature("urn:Svc:2"));
	}

	@Test
	public void natureOrValidationNotConfigured() {
		// No nature key gives CODE_0110. The message is the label followed by the missing key,
		// here Inconnu.1.nature.
		assertNatureError(EspoirError.CODE_0110, "urn:Inconnu:1:op", "Inconnu.1.nature");
		espoir.setProperty("Sans.1.nature", "SANS");
		// A nature without a validation key gives CODE_0120 followed by Sans.1.validation.
		assertNatureError(EspoirError.CODE_0120, "urn:Sans:1:op", "Sans.1.validation");
	}

	private void assertNatureError(EspoirError pErreur, String pAction, String pCle) {
		try {
			configuration.getNature(pAction);
			fail("EspoirException attendue");
		} catch (EspoirException e) {
			assertEquals(pErreur.getLibelle() + pCle, e.getMessage());
		}
	}

	@Test
	public void missingDesigntimeFileGivesCode0091() throws Exception {
		try {
			chargerSans("espoir-designtime.properties");
			fail("EspoirException attendue");
		} catch (ExceptionInInitializerError e) {
			assertEquals(EspoirError.CODE_0091.getLibelle(), e.getCause().getMessage());
		}
	}

	@Test
	public void defaultFileIsOptional() throws Exception {
		Class<?> classe = chargerSans("espoir-default.properties");
		// Reflection is needed because this Class object differs from the EspoirConfiguration
		// imported above. getFrom still answers without the default file.
		Object sansDefault = classe.getMethod("getInstance").invoke(null);
		assertEquals("urn:ixneria:bimc:espoir-client", classe.getMethod("getFrom").invoke(sansDefault));
	}

	/**
	 * Initialises its own EspoirConfiguration class with pFichier hidden from the context class
	 * loader.
	 */
	private Class<?> chargerSans(final String pFichier) throws Exception {
		ClassLoader parent = getClass().getClassLoader();
		ClassLoader sansFichier = new ClassLoader(parent) {
			@Override
			public URL getResource(String pName) {
				// Hides the file by exact resource name. The default getResourceAsStream goes
				// through getResource, so stream lookups miss it too.
				return pFichier.equals(pName) ? null : super.getResource(pName);
			}

			@Override
			protected Class<?> loadClass(String pName, boolean pResolve) throws ClassNotFoundException {
				// Every class except EspoirConfiguration is delegated to the parent, so
				// EspoirError and EspoirException stay shared with the test.
				if (!EspoirConfiguration.class.getName().equals(pName)) {
					return super.loadClass(pName, pResolve);
				}
				synchronized (getClassLoadingLock(pName)) {
					// findLoadedClass stops a second defineClass for the same name, which would
					// throw LinkageError. The lock makes the check-then-define atomic.
					Class<?> classe = findLoadedClass(pName);
					if (classe == null) {
						try (InputStream in = parent.getResourceAsStream(pName.replace('.', '/') + ".class")) {
							byte[] octets = in.readAllBytes();
							// Defines EspoirConfiguration from the parent's bytecode in this
							// loader, which gives it fresh static state separate from the
							// singleton used by the other tests.
							classe = defineClass(pName, octets, 0, octets.length);
						} catch (java.io.IOException e) {
							throw new ClassNotFoundException(pName, e);
						}
					}
					return classe;
				}
			}
		};
		Thread thread = Thread.currentThread();
		ClassLoader contexte = thread.getContextClassLoader();
		// The context loader is switched as well, since the class reads its files through it. It
		// is restored in finally so other tests keep the original.
		thread.setContextClassLoader(sansFichier);
		try {
			// initialize=true runs the static initialiser now, so a loading failure surfaces from
			// this call.
			return Class.forName(EspoirConfiguration.class.getName(), true, sansFichier);
		} finally {
			thread.setContextClassLoader(contexte);
		}
	}
}
