/*
 * Names web service methods and their parameter keys as static strings, grouped by call. Login
 * takes a user code and a password, employee info takes an employee code, and assembly stations
 * take a parent station. Instance returns one shared object with no state of its own.
 */
package mellero.monish.materialinwardregister.com.mungiengineers.webservices.parameter;

public class WebServicesParameter {

    // Login web services

    public static String mThdNameIsLoginSuccessful = "IsLoginSuccessful";
    public static String pStrUserCode = "pStrUserCode";
    public static String pStrPassword = "pStrPassword";

    // Get Employee Info

    public static String mThdNameGetEmpInfo = "GetEmpInfo";
    public static String pStrEmpCode = "pStrEmpCode";

    // Get Assy Stations

    public static String mThdNameGetAssyStations = "GetAssyStationsNew";
    public static String pIntParentStation = "pIntParentStation";

    // InsertAssyCarbonData
    public static String mThdNameInsertAssyCarbonDataNew = "InsertAssyCarbonData";

    public static String mThdNameAssemblyManpowerSummary = "AssemblyManpowerSummary";



    private static final WebServicesParameter ourInstance = new WebServicesParameter();

    public static WebServicesParameter Instance() {
        return ourInstance;
    }
}
