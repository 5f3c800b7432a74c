/*
 * Declares an empty interface that has no methods at all.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

public interface EXPOServicePortTypeAsyncHandler
{


}
