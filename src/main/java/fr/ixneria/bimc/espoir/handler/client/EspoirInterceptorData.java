package fr.ixneria.bimc.espoir.handler.client;

import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

/**
 * Objet liant une requête SOAP et sa réponse. Les liens s'opèrent sur
 * l'identifiant de la requête et le même obtenu sur la réponse (wsa:MessageId
 * et wsa:RelatesTo).
 */
@Getter
@ToString
@Builder
public class EspoirInterceptorData {

    /**
     * L'identifiant de la requête SOAP (wsa:MessageId).
     */
    private String requestWsaMessageId;

    /**
     * L'action de la requête SOAP (wsa:Action).
     */
    private String requestWsaAction;

    /**
     * L'identifiant de la réponse SOAP (wsa:MessageId).
     */
    private String responseWsaMessageId;

    /**
     * L'identifiant en réponse SOAP (wsa:RelatesTo).
     */
    private String responseWsaRelatesTo;

    /**
     * Constructeur d'initialisation.
     * 
     * @param pRequestWsaMessageId
     *            pRequestWsaMessageId.
     * @param pRequestWsaAction
     *            pRequestWsaAction.
     * @param pResponseWsaMessageId
     *            pResponseWsaMessageId.
     * @param pResponseWsaRelatesTo
     *            pResponseWsaRelatesTo.
     */
    EspoirInterceptorData(final String pRequestWsaMessageId, final String pRequestWsaAction,
            final String pResponseWsaMessageId, final String pResponseWsaRelatesTo) {
        // Values are assigned only here, and Lombok generates getters only, so a built instance
        // does not change. Any field left unset on the builder is null. The parameter order must
        // match the field order, because the Lombok builder fills fields in declaration order.
        super();
        requestWsaMessageId = pRequestWsaMessageId;
        requestWsaAction = pRequestWsaAction;
        responseWsaMessageId = pResponseWsaMessageId;
        responseWsaRelatesTo = pResponseWsaRelatesTo;
    }

}
