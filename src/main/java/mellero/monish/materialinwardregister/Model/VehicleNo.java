/*
 * Wraps one vehicle number string, readable directly as a public field or through the accessors.
 */
package mellero.monish.materialinwardregister.Model;

public class VehicleNo {

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String VehicleNo;
}
