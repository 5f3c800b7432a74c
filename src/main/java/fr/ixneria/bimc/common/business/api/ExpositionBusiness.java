package fr.ixneria.bimc.common.business.api;

import fr.ixneria.bimr.service.ws.exposition.generated.TYPECtrFournisseurResponse;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPEInstFournisseurResponse;

/**
 * Service WS Exposition.
 *
 */
public interface ExpositionBusiness {

	/**
	 * Suspendre l'exposition d'une instance fournisseur.
	 * 
	 * @param nomInstanceFournisseur
	 *            nom instance fournisseur
	 * @param nomContratFournisseur
	 *            nom contrat Fournisseurr
	 * @param versionMajeureContratFournisseur
	 *            valeur de la version majeure du contrat fournisseur
	 * @param versionMineureContratFournisseur
	 *            valeur de la version mineure du contrat fournisseur
	 */
	void suspendreInstFournisseur(final String nomInstanceFournisseur, final String nomContratFournisseur, final String versionMajeureContratFournisseur,
			final String versionMineureContratFournisseur);

	/**
	 * Retablir l'exposition d'une instance fournisseur.
	 * 
	 * @param nomInstanceFournisseur
	 *            nom instance fournisseur
	 * @param nomContratFournisseur
	 *            nom contrat Fournisseurr
	 * @param versionMajeureContratFournisseur
	 *            valeur de la version majeure du contrat fournisseur
	 * @param versionMineureContratFournisseur
	 *            valeur de la version mineure du contrat fournisseur
	 */
	void retablirInstFournisseur(final String nomInstanceFournisseur, final String nomContratFournisseur, final String versionMajeureContratFournisseur,
			final String versionMineureContratFournisseur);

	/**
	 * Afficher l'exposition d'une instance fournisseur.
	 * 
	 * @param nomInstanceFournisseur
	 *            nom instance fournisseur
	 * @param nomContratFournisseur
	 *            nom contrat Fournisseurr
	 * @param versionMajeureContratFournisseur
	 *            valeur de la version majeure du contrat fournisseur
	 * @param versionMineureContratFournisseur
	 *            valeur de la version mineure du contrat fournisseur
	 */
	TYPEInstFournisseurResponse getInstFournisseur(final String nomInstanceFournisseur, final String nomContratFournisseur,
			final String versionMajeureContratFournisseur, final String versionMineureContratFournisseur);

	/**
	 * Suspendre l'exposition d'un contrat fournisseur.
	 * 
	 * @param nomContratFournisseur
	 *            nom contrat Fournisseurr
	 * @param versionMajeureContratFournisseur
	 *            valeur de la version majeure du contrat fournisseur
	 * @param versionMineureContratFournisseur
	 *            valeur de la version mineure du contrat fournisseur
	 */
	void suspendreCtrFournisseur(final String nomContratFournisseur, final String versionMajeureContratFournisseur, final String versionMineureContratFournisseur);

	/**
	 * Retablir l'exposition d'un contrat fournisseur.
	 * 
	 * @param nomContratFournisseur
	 *            nom contrat Fournisseurr
	 * @param versionMajeureContratFournisseur
	 *            valeur de la version majeure du contrat fournisseur
	 * @param versionMineureContratFournisseur
	 *            valeur de la version mineure du contrat fournisseur
	 */
	void retablirCtrFournisseur(final String nomContratFournisseur, final String versionMajeureContratFournisseur, final String versionMineureContratFournisseur);

	/**
	 * Afficher l'exposition d'un contrat fournisseur.
	 * 
	 * @param nomContratFournisseur
	 *            nom contrat Fournisseurr
	 * @param versionMajeureContratFournisseur
	 *            valeur de la version majeure du contrat fournisseur
	 * @param versionMineureContratFournisseur
	 *            valeur de la version mineure du contrat fournisseur
	 */
	TYPECtrFournisseurResponse getCtrFournisseur(final String nomContratFournisseur, final String versionMajeureContratFournisseur,
			final String versionMineureContratFournisseur);
}
