package fr.ixneria.bimc.espoir.context;

import fr.ixneria.bimc.common.business.api.RoutageEspoirBusiness;
import fr.ixneria.bimc.espoir.helper.jaxb.ContexteCTXBAMESPOIR;
import fr.ixneria.bimc.espoir.helper.jaxb.RequeteBAMCTXROUTAGE;
import fr.ixneria.bimc.espoir.helper.jaxb.UserContext;
import fr.ixneria.bimc.espoir.util.Utils;

import java.math.BigInteger;
import java.util.Date;
import java.util.Map;

/**
 * 
 * This singleton manages the per-thread header which is used by "Espoir" in order to keep the client header.
 * 
 * 
 */
public final class EspoirContext implements RoutageEspoirBusiness {

	/** instance */
	private static final EspoirContext INSTANCE = new EspoirContext();

	/** client header */
	private static ThreadLocal<EspoirHeader> espoirHeaderLocal = new ThreadLocal<EspoirHeader>() {
		// Each thread lazily gets its own empty header on its first get.
		@Override
		protected EspoirHeader initialValue() {
			return new EspoirHeader();
		}

	};

	/**
	 * Constructor, to forbid instantiation from another classes.
	 */
	private EspoirContext() {
		super();
	}

	/**
	 * Return singleton instance.
	 * 
	 * @return the current instance
	 */
	public static EspoirContext getInstance() {
		return INSTANCE;
	}

    /**
     * {@inheritDoc}
     * @see RoutageEspoirBusiness#addCritereRoutage(String)
     */
	@Override
	public void addCritereRoutage(String pKey) {
		// Stores the key with an empty value ("").
		addCritereRoutage(pKey, Utils.EMPTY);
	}

    /**
     * {@inheritDoc}
     * @see RoutageEspoirBusiness#addCritereRoutage(String, String)
     */
	@Override
	public void addCritereRoutage(String pKey, String pValue) {
		// Writes into the map the header holds. If the caller supplied that map, the caller's map
		// is modified.
		espoirHeaderLocal.get().getContexteRoutage().put(pKey, pValue);
	}

    /**
     * {@inheritDoc}
     * @see RoutageEspoirBusiness#setContexteRoutage(Map)
     */
	@Override
	public void setContexteRoutage(Map<String, String> pContexteRoutage) {
		espoirHeaderLocal.get().setContexteRoutage(pContexteRoutage);
	}

	
    /**
     * {@inheritDoc}
     * @see RoutageEspoirBusiness#setContexteBAM(ContexteCTXBAMESPOIR)
     */
	@Override
	public void setContexteBAM(ContexteCTXBAMESPOIR pContexteBam) {
		// The BAM context and the BAM localisation request are mutually exclusive. This clears the
		// request, and setRequeteBAM clears the context.
		espoirHeaderLocal.get().setLocalisation(false);
		espoirHeaderLocal.get().setRequeteBam(null);
		// infosRoutage is null only after setInfosRoutage(null). In that case the context is
		// dropped.
		if (espoirHeaderLocal.get().getInfosRoutage() != null) {
			espoirHeaderLocal.get().getInfosRoutage().setContexteBAM(pContexteBam);
		}
	}

	/**
	 * Sets the wsa reply to.
	 * 
	 * @param pWsaReplyTo
	 *            the new wsa reply to
	 */
	@Override
	public void setWsaReplyTo(String pWsaReplyTo) {
		espoirHeaderLocal.get().setWsaReplyTo(pWsaReplyTo);

	}

	/**
	 * Gets the client header at the thread level
	 * 
	 * @return the header of the current thread
	 */
	public EspoirHeader getEspoirHeader() {
		return espoirHeaderLocal.get();
	}

	/**
	 * Removes the header of the current thread
	 */
	public void clear() {
		// On pooled threads this must run when a request ends. Otherwise the next task on that
		// thread sees the previous header.
		espoirHeaderLocal.remove();
	}

	/**
	 * Appel de EspoirBAMLocalisation
	 * 
	 * @param pNir
	 *            identifiant métier.
	 */
	@Override
	public void setRequeteBAM(String pNir) {
		if (espoirHeaderLocal.get().getInfosRoutage() != null) {
			espoirHeaderLocal.get().getInfosRoutage().setContexteBAM(null);
		}
		espoirHeaderLocal.get().setLocalisation(true);
		espoirHeaderLocal.get().setRequeteBam(new RequeteBAMCTXROUTAGE(pNir, null, null, null));

	}

	/**
	 * Appel de EspoirBAMLocalisation
	 * 
	 * @param pNir
	 *            identifiant métier.
	 * @param pNirOd
	 *            identifiant métier od.
	 */
	@Override
	public void setRequeteBAM(String pNir, String pNirOd) {
		if (espoirHeaderLocal.get().getInfosRoutage() != null) {
			espoirHeaderLocal.get().getInfosRoutage().setContexteBAM(null);
		}
		espoirHeaderLocal.get().setLocalisation(true);
		espoirHeaderLocal.get().setRequeteBam(new RequeteBAMCTXROUTAGE(pNir, pNirOd, null, null));

	}

	/**
	 * Appel de EspoirBAMLocalisation par etat civil
	 * 
	 * @param pNirOD
	 *            identifiant métier od.
	 * @param pRang
	 *            rang gémellaire
	 * @param pDateNaissance
	 *            date de naissance
	 */
	@Override
	public void setRequeteBAM(String pNirOD, Integer pRang, Date pDateNaissance) {
		if (espoirHeaderLocal.get().getInfosRoutage() != null) {
			espoirHeaderLocal.get().getInfosRoutage().setContexteBAM(null);
		}
		espoirHeaderLocal.get().setLocalisation(true);

		BigInteger rang = null;
		if (pRang != null) {
			// Null stays null. Otherwise, e.g., 2 becomes BigInteger 2.
			rang = BigInteger.valueOf(pRang.intValue());
		}

		String dateNaissance = null;
		if (pDateNaissance != null) {
			dateNaissance = Utils.dateEnString(pDateNaissance, null);

		}

		// Localisation by civil status leaves the NIR slot empty.
		espoirHeaderLocal.get().setRequeteBam(new RequeteBAMCTXROUTAGE(null, pNirOD, rang, dateNaissance));

	}

	/**
	 * Encapsule l'ajout de UserContext
	 * 
	 * @param pUserContext
	 *            le userContext à ajouter
	 */
	public void setUserContext(UserContext pUserContext) {
		espoirHeaderLocal.get().setUsercontext(pUserContext);
	}

}
