package fr.ixneria.bimc.espoir.util;

import fr.ixneria.bimc.espoir.exception.EspoirError;
import fr.ixneria.bimc.espoir.exception.EspoirException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers only; the private constructor throws to stop reflective instantiation.
 */
public final class Utils {

	private static final Logger LOGGER = LoggerFactory.getLogger(Utils.class);

	/**
	 * Pattern pour date<br>
	 * pattern par défaut yyyy-MM-dd
	 */
	private static final String DATE_PATTERN_PAR_DEFAUT = "yyyy-MM-dd";

	/**
     * The empty String {@code ""}.
     *
     */
    public static final String EMPTY = "";

	private Utils() {
		throw new IllegalStateException("Ne pas instancier cette classe.");
	}

    /**
     * <p>Checks if a CharSequence is empty ("") or null.</p>
     *
     * <pre>
     * Utils.isEmpty(null)      = true
     * Utils.isEmpty("")        = true
     * Utils.isEmpty(" ")       = false
     * Utils.isEmpty("bob")     = false
     * Utils.isEmpty("  bob  ") = false
     * </pre>
     *
     * @param pChaine  the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is empty or null
     */
    public static boolean isEmpty(final CharSequence pChaine) {
        return pChaine == null || pChaine.length() == 0;
    }

    /**
     * <p>Checks if a CharSequence is not empty ("") and not null.</p>
     * @param pChaine  the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is not empty and not null
     */
    public static boolean isNotEmpty(final CharSequence pChaine) {
        return !isEmpty(pChaine);
    }

/*
 * methodes de conversion
 */

    /**
     * Convertit String en Date.<br>
     * Le pattern peut être déterminé par le deuxième paramètre.<br>
     * Si le pattern est null ou vide alors il est initialisé à yyyy-MM-dd
     *
     * @param date
     * @param pattern
     * @return date
     */
    public static Date stringEnDate(String date, String pattern) {
    	// Returns null instead of throwing when the text does not match the pattern; the failure
    	// is only logged.
    	Date laDate = null;
    	try {
    		String format = DATE_PATTERN_PAR_DEFAUT;

    		// A null or "" pattern falls back to yyyy-MM-dd; any other value is used as a
    		// SimpleDateFormat pattern.
    		if (pattern != null && !"".equals(pattern))
    			format = pattern;

    		// A new SimpleDateFormat on each call, because the class is not thread-safe and must
    		// not be shared as a static. Parsing and formatting use the default locale of the JVM.
    		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
			laDate = sdf.parse(date);
		} catch (ParseException e) {
			//traite par défaut l'exception en la loggant et renvoi la date à null
			LOGGER.error("Impossible de parser la date : " +date, e);
		}
    	return laDate;
    }

    /**
     * Convertit Date en String.<br>
     * Le pattern peut être déterminé par le deuxième paramètre.<br>
     * Si le pattern est null ou vide alors il est initialisé à yyyy-MM-dd
     *
     * @param date
     * @param pattern
     * @return date
     */
    public static String dateEnString(Date date, String pattern) {
    	String laDate;
		String format = DATE_PATTERN_PAR_DEFAUT;

		// Same fallback rule as stringEnDate, so both directions agree on the default pattern.
		if (pattern != null && !"".equals(pattern))
			format = pattern;

		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
		laDate = sdf.format(date);
    	return laDate;
    }

    /**
     * Construit une XMLGregorianCalendar à partir d'une chaine au pattern yyyy-MM-dd.
     *
     * @param date
     * @return xmlCalendar
     */
	public static XMLGregorianCalendar stringToXmlDate(String date) {
		GregorianCalendar gCal = new GregorianCalendar();
		gCal.setTime(stringEnDate(date, null));
		XMLGregorianCalendar xmlCalendar;
		try {
			// The calendar carries the default time zone, so the resulting XML value includes that
			// offset and the time fields.
			xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(gCal);
		} catch (DatatypeConfigurationException e) {
			// A missing DatatypeFactory implementation is rethrown as a runtime EspoirException
			// with code CODE_0060.
			throw LoggerUtils.error(new EspoirException(EspoirError.CODE_0060, e), LOGGER);
		}
		return xmlCalendar;
	}

	/**
	 * Construit une XMLGregorianCalendar à partir d'une Date.
     *
     * @param date
	 * @return xmlCalendar
	 */
	public static XMLGregorianCalendar dateToXmlDate(Date date){
		GregorianCalendar gCal = new GregorianCalendar();
		gCal.setTime(date);
		XMLGregorianCalendar xmlCalendar;
		try {
			xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(gCal);
		} catch (DatatypeConfigurationException e) {
			throw LoggerUtils.error(new EspoirException(EspoirError.CODE_0060, e), LOGGER);
		}
		return xmlCalendar;
	}
}
