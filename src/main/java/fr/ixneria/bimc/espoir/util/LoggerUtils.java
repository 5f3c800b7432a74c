package fr.ixneria.bimc.espoir.util;

import fr.ixneria.bimc.espoir.exception.EspoirException;

import org.slf4j.Logger;

public class LoggerUtils {
	private LoggerUtils() {}

	/**
	 * build simplifié d'une déclaration de log erreur<br>
	 * déclaration retour de méthode public EspoirException
	 */
	public static EspoirException error(EspoirException espoirException, Logger logger) {
		logger.error(espoirException.getMessage(), espoirException);
		return espoirException;
	}
}
