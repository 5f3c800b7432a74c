package fr.ixneria.bimc.espoir.exception;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Monitoring des exceptions levees dans la bibliotheque EspoirWS.
 *
 *
 */
public class EspoirException extends RuntimeException {
	private static final long serialVersionUID = 7319724793025649212L;

	/**
	 * Constructeur.
	 *
	 * @param pErreur
	 *	     Code de l'erreur.
	 * @param pLog
	 *	     Logger sur lequel se fait la trace de l'exception.
	 * @param pNiveauLog
	 *	     Niveau de log monitore de
	 *            l'exception, ou loggué dans le logger pLog.
	 */
	public EspoirException(final EspoirError pErreur, final Logger pLog, final Level pNiveauLog) {
		// The exception message is the bare libelle. The enum name appears only in the log line
		// built below.
		super(pErreur.getLibelle());

		StringBuilder stringB = new StringBuilder(pErreur.name());
		stringB.append(" ").append(pErreur.getLibelle());

		// Logging happens inside the constructor, so creating an instance writes to pLog at once,
		// whether or not it is ever thrown.
		printLog(pLog, pNiveauLog, stringB.toString(),
				traceToString(null, pLog));
	}

	/**
	 * Constructeur.
	 *
	 * @param pErreur
	 *	     Code de l'erreur.
	 * @param pMessageComplementaire
	 *            Le message complementaire
	 * @param pLog
	 *	     Logger sur lequel se fait la trace de l'exception.
	 * @param pNiveauLog
	 *	     Niveau de log monitore de
	 *            l'exception, ou loggué dans le logger pLog.
	 */
	public EspoirException(final EspoirError pErreur, final String pMessageComplementaire, final Logger pLog,
			final Level pNiveauLog) {
		// The complementary text is joined with no separator, so the caller's value follows the
		// libelle as is. A null argument shows up as the text "null".
		super(pErreur.getLibelle() + pMessageComplementaire);

		StringBuilder stringB = new StringBuilder(pErreur.name());
		stringB.append(" ").append(pErreur.getLibelle()).append(
				pMessageComplementaire);

		printLog(pLog, pNiveauLog, stringB.toString(),
				traceToString(null, pLog));
	}

	/**
	 * Constructeur.
	 *
	 * @param pErreur
	 *	     Code de l'erreur.
	 * @param pMessageComplementaire
	 *            Le message complementaire
	 * @param pExcep
	 *	     L'exception d'origine.
	 * @param pLog
	 *	     Logger sur lequel se fait la trace de l'exception.
	 * @param pNiveauLog
	 *	     Niveau de log monitore de
	 *            l'exception, ou loggué dans le logger pLog, ainsi que
	 *            pExcep (ajout en fin de la stacktrace dans le logger pLog).
	 */
	public EspoirException(final EspoirError pErreur, final String pMessageComplementaire, final Throwable pExcep,
			final Logger pLog, final Level pNiveauLog) {
		super(pErreur.getLibelle() + pMessageComplementaire);

		StringBuilder stringB = new StringBuilder(pErreur.name());
		stringB.append(" ").append(pErreur.getLibelle()).append(
				pMessageComplementaire);

		printLog(pLog, pNiveauLog, stringB.toString(),
				traceToString(pExcep, pLog));
	}

	/**
	 * Constructeur.
	 *
	 * @param pErreur
	 *	     Code de l'erreur.
	 * @param pExcep
	 *	     L'exception d'origine.
	 * @param pLog
	 *	     Logger sur lequel se fait la trace de l'exception.
	 * @param pNiveauLog
	 *	     Niveau de log monitore de
	 *            l'exception, ou loggué dans le logger pLog, ainsi que pExcep
	 *            (ajout en fin de la stacktrace dans le logger pLog).
	 */
	public EspoirException(final EspoirError pErreur, final Throwable pExcep, final Logger pLog, final Level pNiveauLog) {
		super(pErreur.getLibelle());

		StringBuilder stringB = new StringBuilder(pErreur.name());
		stringB.append(" ").append(pErreur.getLibelle());

		printLog(pLog, pNiveauLog, stringB.toString(),
				traceToString(pExcep, pLog));
	}

	/**
	 * Constructeur sans trace : l'appelant trace l'exception (LoggerUtils.error).
	 *
	 * @param pErreur
	 *	     Code de l'erreur.
	 */
	public EspoirException(final EspoirError pErreur) {
		super(pErreur.getLibelle());
	}

	/**
	 * Constructeur sans trace : l'appelant trace l'exception (LoggerUtils.error).
	 *
	 * @param pErreur
	 *	     Code de l'erreur.
	 * @param pExcep
	 *	     L'exception d'origine.
	 */
	public EspoirException(final EspoirError pErreur, final Throwable pExcep) {
		super(pErreur.getLibelle(), pExcep);
	}

	/**
	 * Tracage de la stacktrace d'une exception dans une chaine de caractere.
	 *
	 * @param pExcep
	 *	     Exception dont la stacktrace est tracee.
	 * @param pLog
	 *	     Le logger dans lequel est imprime la stacktrace finale.
	 * @return La stacktrace dans une chaine de caractere si existe,
	 *         une chaine vide sinon.
	 */
	private String traceToString(final Throwable pExcep, final Logger pLog) {
		// With no cause, the result is an empty string, and printLog then skips the stack trace
		// line.
		String result;
		if (pExcep == null) {
			result = "";
		} else {
			StringWriter stringW = new StringWriter();
			PrintWriter printW = new PrintWriter(stringW);
			try {
				pExcep.printStackTrace(printW);
				result = stringW.toString();
			} finally {
				printW.close();
				try {
					stringW.close();
				} catch (IOException ioException) {
					// The stack trace argument is null, so this error line is logged on its own
					// and does not call back into trace formatting.
					printLog(pLog, Level.ERROR,
							"probleme dans le tracage de la stacktrace : "
									+ ioException.getMessage(), null);
				}
			}
		}
		return result;
	}

	/**
	 * Impression d'un message dans un logger, avec le niveau de priorité
	 * précisé.
	 *
	 * @param pLog
	 *	     Logger dans lequel est tracé le msg principal.
	 * @param pNiveauLog
	 *	     Niveau de trace pour pMess dans pLog.
	 * @param pMess
	 *	     Message (sans la stack trace) à tracer dans pLog.
	 * @param pStackTrace
	 *	     La stacktrace (séparée du message principal dans le
	 *            cas d'un niveau de trace DEBUG), trace dans le log pLog.
	 */
	private void printLog(final Logger pLog, final Level pNiveauLog, final String pMess, final String pStackTrace) {

		// Only DEBUG, ERROR, FATAL, INFO and WARN log the main message. Any other level, TRACE
		// included, and a null level log nothing here.
		if (Level.DEBUG.equals(pNiveauLog)) {
			pLog.debug(pMess);
		}

		if (Level.ERROR.equals(pNiveauLog)) {
			pLog.error(pMess);
		}

		if (Level.FATAL.equals(pNiveauLog)) {
			pLog.fatal(pMess);
		}

		if (Level.INFO.equals(pNiveauLog)) {
			pLog.info(pMess);
		}

		if (Level.WARN.equals(pNiveauLog)) {
			pLog.warn(pMess);
		}

		// The stack trace is always a separate debug entry, whatever pNiveauLog is. It is written
		// only when pLog has debug enabled.
		if (pLog.isDebugEnabled() && pStackTrace != null
				&& !pStackTrace.isEmpty()) {
			pLog.debug(pStackTrace);
		}
	}

}
