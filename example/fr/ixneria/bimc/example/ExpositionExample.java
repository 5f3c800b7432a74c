/*
 * Runs a fixed sequence against the Exposition endpoint published by
 * ExpositionServiceStandIn.publier(). It suspends and then restores an instance, then a contract,
 * and after each step reads the state back through the same ExpositionBusinessImpl and prints it.
 * It ends by showing the EspoirException raised for an empty contract name. The endpoint is
 * published before the first business call and stopped in finally, so a failing call does not
 * leave it running.
 */
package fr.ixneria.bimc.example;

import fr.ixneria.bimc.common.business.api.ExpositionBusiness;
import fr.ixneria.bimc.common.business.api.impl.ExpositionBusinessImpl;
import fr.ixneria.bimc.espoir.exception.EspoirException;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPECtrFournisseurResponse;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPEInstFournisseurResponse;
import fr.ixneria.bimr.service.ws.exposition.standin.ExpositionServiceStandIn;

import javax.xml.ws.Endpoint;

/**
 * Suspends, displays, restores and displays an instance, then a contract, through
 * ExpositionBusinessImpl against the Exposition stand-in of stubs/.
 */
public final class ExpositionExample {

	private ExpositionExample() {
	}

	public static void main(String[] args) throws Exception {
		Endpoint standIn = ExpositionServiceStandIn.publier();
		try {
			ExpositionBusiness exposition = new ExpositionBusinessImpl();

			// Arguments are instance name, contract name, major version and minor version. The
			// state read back is keyed by all four.
			exposition.suspendreInstFournisseur("inst1", "ctr1", "1", "0");
			afficher("instance suspendue", exposition.getInstFournisseur("inst1", "ctr1", "1", "0"));
			exposition.retablirInstFournisseur("inst1", "ctr1", "1", "0");
			afficher("instance retablie", exposition.getInstFournisseur("inst1", "ctr1", "1", "0"));

			exposition.suspendreCtrFournisseur("ctr1", "1", "0");
			afficher("contrat suspendu", exposition.getCtrFournisseur("ctr1", "1", "0"));
			exposition.retablirCtrFournisseur("ctr1", "1", "0");
			afficher("contrat retabli", exposition.getCtrFournisseur("ctr1", "1", "0"));

			// An empty name is refused with an EspoirException. It is caught here so its message
			// is printed and main still ends normally.
			try {
				exposition.suspendreCtrFournisseur("", "1", "0");
			} catch (EspoirException e) {
				System.out.println("nom vide : EspoirException : " + e.getMessage());
			}
		} finally {
			standIn.stop();
		}
	}

	/**
	 * Prints name, contract, version as major.minor, the suspension flag and its date. The date is
	 * expected to be null once the instance is restored.
	 */
	private static void afficher(String titre, TYPEInstFournisseurResponse etat) {
		System.out.println(titre + " : " + etat.getNomInstFournisseur() + " / " + etat.getNomCtrFournisseur() + " "
				+ etat.getVersionMajeureCtrFournisseur() + "." + etat.getVersionMineureCtrFournisseur()
				+ " suspendue=" + etat.isIsExpoSuspendue() + " depuis=" + etat.getDateExpoSuspendue());
	}

	private static void afficher(String titre, TYPECtrFournisseurResponse etat) {
		System.out.println(titre + " : " + etat.getNomCtrFournisseur() + " " + etat.getVersionMajeureCtrFournisseur()
				+ "." + etat.getVersionMineureCtrFournisseur() + " suspendu=" + etat.isIsExpoSuspendue()
				+ " depuis=" + etat.getDateExpoSuspendue());
	}
}
