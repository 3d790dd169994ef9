/*
 * Has no fields. ApiService.VehicleOutEntry uses it so the reply carries no data.
 */
package mellero.monish.materialinwardregister.Model;

public class EmptyResponse {
}
