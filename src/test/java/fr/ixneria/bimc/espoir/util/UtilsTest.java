/*
 * Checks the Utils helpers for dates and emptiness. A null or empty pattern falls back to
 * yyyy-MM-dd when parsing and formatting, and text in any other layout parses to null. Only null
 * or "" count as empty, so a blank space does not.
 */
package fr.ixneria.bimc.espoir.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void datesUseTheDefaultPatternBothWays() {
		Date date = Utils.stringEnDate("2024-02-29", null);
		assertEquals("2024-02-29", Utils.dateEnString(date, ""));
		assertEquals("29/02/2024", Utils.dateEnString(date, "dd/MM/yyyy"));

		XMLGregorianCalendar xml = Utils.stringToXmlDate("2024-02-29");
		assertEquals(2024, xml.getYear());
		assertEquals(2, xml.getMonth());
		assertEquals(29, xml.getDay());
		// Converting the Date and parsing the same text must give equal XML calendars for that
		// day.
		assertEquals(xml, Utils.dateToXmlDate(date));
	}

	@Test
	public void unparsableDateGivesNull() {
		assertNull(Utils.stringEnDate("29/02/2024", null));
	}

	@Test
	public void emptiness() {
		assertTrue(Utils.isEmpty(null));
		assertTrue(Utils.isEmpty(""));
		assertFalse(Utils.isEmpty(" "));
		assertTrue(Utils.isNotEmpty("a"));
	}
}
