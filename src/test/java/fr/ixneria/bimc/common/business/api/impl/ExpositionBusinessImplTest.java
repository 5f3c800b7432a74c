/*
 * Checks ExpositionBusinessImpl end to end against the Exposition endpoint that the STAND_IN class
 * rule publishes once for the whole class. Each test suspends or restores, then reads the state
 * back with a get and asserts the flag and the suspension date. The endpoint keeps state between
 * tests, so each test works on its own instance or contract name (instA, instB, ctrC, ctrD).
 * Because of this, the order in which the tests run does not change their results.
 */
package fr.ixneria.bimc.common.business.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.ixneria.bimc.common.business.api.ExpositionBusiness;
import fr.ixneria.bimc.espoir.SoapTestSupport;
import fr.ixneria.bimc.espoir.exception.EspoirError;
import fr.ixneria.bimc.espoir.exception.EspoirException;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPECtrFournisseurResponse;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPEInstFournisseurResponse;

import java.time.LocalDate;

import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

public class ExpositionBusinessImplTest {

	@ClassRule
	public static final ExternalResource STAND_IN = SoapTestSupport.standIn();

	/**
	 * JUnit builds a new test object for each test method, so every test gets a fresh business
	 * object.
	 */
	private final ExpositionBusiness exposition = new ExpositionBusinessImpl();

	@Test
	public void suspendreInstanceThenGetShowsItSuspendedToday() {
		exposition.suspendreInstFournisseur("instA", "ctrA", "1", "0");

		TYPEInstFournisseurResponse etat = exposition.getInstFournisseur("instA", "ctrA", "1", "0");
		assertEquals("instA", etat.getNomInstFournisseur());
		assertEquals("ctrA", etat.getNomCtrFournisseur());
		assertTrue(etat.isIsExpoSuspendue());
		assertToday(etat.getDateExpoSuspendue());
		// Version 2.0 of the same instance was never suspended. Suspension therefore applies to
		// one version only.
		assertFalse(exposition.getInstFournisseur("instA", "ctrA", "2", "0").isIsExpoSuspendue());
	}

	@Test
	public void retablirInstanceThenGetShowsItExposed() {
		exposition.suspendreInstFournisseur("instB", "ctrA", "1", "0");
		exposition.retablirInstFournisseur("instB", "ctrA", "1", "0");

		TYPEInstFournisseurResponse etat = exposition.getInstFournisseur("instB", "ctrA", "1", "0");
		assertFalse(etat.isIsExpoSuspendue());
		// Restoring clears the suspension date as well as the flag.
		assertNull(etat.getDateExpoSuspendue());
	}

	@Test
	public void suspendreContratThenGetShowsItSuspendedToday() {
		exposition.suspendreCtrFournisseur("ctrC", "1", "0");

		TYPECtrFournisseurResponse etat = exposition.getCtrFournisseur("ctrC", "1", "0");
		assertEquals("ctrC", etat.getNomCtrFournisseur());
		assertEquals("1", etat.getVersionMajeureCtrFournisseur());
		assertTrue(etat.isIsExpoSuspendue());
		assertToday(etat.getDateExpoSuspendue());
	}

	@Test
	public void retablirContratThenGetShowsItExposed() {
		exposition.suspendreCtrFournisseur("ctrD", "1", "0");
		exposition.retablirCtrFournisseur("ctrD", "1", "0");

		TYPECtrFournisseurResponse etat = exposition.getCtrFournisseur("ctrD", "1", "0");
		assertFalse(etat.isIsExpoSuspendue());
		assertNull(etat.getDateExpoSuspendue());
	}

	/**
	 * The business layer turns the server-side refusal of an empty name into an EspoirException.
	 */
	@Test
	public void technicalErrorBecomesEspoirException() {
		try {
			exposition.suspendreInstFournisseur("", "ctrA", "1", "0");
			fail("EspoirException attendue");
		} catch (EspoirException e) {
			// Expected message: the CODE_0140 label followed directly by the text "Le nom est
			// obligatoire".
			assertEquals(EspoirError.CODE_0140.getLibelle() + "Le nom est obligatoire", e.getMessage());
		}
	}

	/**
	 * Compares only year, month and day. XMLGregorianCalendar and LocalDate both number months
	 * from 1, so no offset is added.
	 */
	private static void assertToday(XMLGregorianCalendar date) {
		LocalDate today = LocalDate.now();
		assertEquals(today, LocalDate.of(date.getYear(), date.getMonth(), date.getDay()));
	}
}
