/*
 * Builds the routing context that JAXB writes as a ContexteRoutage element: a localisation block,
 * one unit criterion per key/value map entry, and a BAM request, in that order. Data enters only
 * through the constructors, the getters expose it to JAXB, and there are no setters.
 */
package fr.ixneria.bimc.espoir.helper.jaxb;

import fr.ixneria.bimc.espoir.context.EspoirContext;
import fr.ixneria.bimc.espoir.routage.CritereUnitaire;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contexte de routage
 */
@XmlRootElement(name = "ContexteRoutage", namespace = "urn:siram:contexteSIR")
@XmlType(propOrder = {"localisationContext", "critereUnitaireList", "requeteBAM"})

public class RoutageContext {

	// This list is final and created once, so each constructor appends to the same empty list; the
	// getter returns this list itself.
	private transient final List<CritereUnitaire> critereUnitaireList = new ArrayList<CritereUnitaire>();
	private transient LocalisationContext localisationContext;
	private transient RequeteBAMCTXROUTAGE requeteBAM;

	public RoutageContext() {
	}

	/**
	 * Constructeur.
	 *
	 * @param pMap
	 * @param pRequeteBAM
	 */
	public RoutageContext(final Map<String, String> pMap, final RequeteBAMCTXROUTAGE pRequeteBAM) {
		// The localisation block is created only when the shared EspoirContext header asks for it;
		// otherwise it stays null and JAXB leaves the element out.
		if (EspoirContext.getInstance().getEspoirHeader().isLocalisation()) {
			this.localisationContext = new LocalisationContext();
		}
		if (pMap != null) {
			// Adds one criterion per entry, in the map's iteration order; a null map leaves the
			// list empty.
			for (Map.Entry<String, String> ent : pMap.entrySet()) {
				this.critereUnitaireList.add(CritereUnitaire.createCritereUnitaire(ent.getKey(), ent.getValue()));
			}
		}
		if (pRequeteBAM != null) {
			this.requeteBAM = pRequeteBAM;
		}
	}

	/**
	 * Constructeur.
	 *
	 * @param pMap
	 */
	public RoutageContext(final Map<String, String> pMap) {
		// This constructor never reads the EspoirContext header, so the localisation block and the
		// BAM request both stay null.
		if (pMap != null) {
			for (Map.Entry<String, String> ent : pMap.entrySet()) {
				critereUnitaireList.add(CritereUnitaire.createCritereUnitaire(ent.getKey(), ent.getValue()));
			}
		}
	}

	@XmlElement(name = "Localisation", namespace = "urn:siram:contexteSIR")
	public LocalisationContext getLocalisationContext() {
		return localisationContext;
	}

	@XmlElement(name = "CRITEREUNITAIRE", namespace = "urn:siram:contexteSIR")
	public List<CritereUnitaire> getCritereUnitaireList() {
		return critereUnitaireList;
	}

	@XmlElement(name = "RequeteBAM", namespace = "urn:siram:contexteSIR")
	public RequeteBAMCTXROUTAGE getRequeteBAM() {
		return requeteBAM;
	}

	@Override
	public String toString() {
		// Only the criteria appear in the text form; the localisation block and the BAM request
		// are left out.
		return this.critereUnitaireList.toString();
	}
}
