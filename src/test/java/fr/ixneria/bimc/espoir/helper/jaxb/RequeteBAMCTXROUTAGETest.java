/*
 * exist() needs either a non-empty first value alone, or the second value together with a rank and
 * a non-empty date. An empty first value, an empty date or a null rank gives false.
 */
package fr.ixneria.bimc.espoir.helper.jaxb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import org.junit.Test;

public class RequeteBAMCTXROUTAGETest {

	@Test
	public void existsWithANirOrWithNirodBirthDateAndRank() {
		assertTrue(new RequeteBAMCTXROUTAGE("1850575123456", null, null, null).exist());
		assertTrue(new RequeteBAMCTXROUTAGE(null, "2850575123456", BigInteger.ONE, "1985-05-17").exist());
		assertFalse(new RequeteBAMCTXROUTAGE("", "2850575123456", null, "1985-05-17").exist());
		assertFalse(new RequeteBAMCTXROUTAGE(null, "2850575123456", BigInteger.ONE, "").exist());
	}
}
