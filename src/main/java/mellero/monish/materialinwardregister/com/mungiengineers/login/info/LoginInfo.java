/*
 * Keeps site, user, device, employee, selected vehicle, date and transporter values in static
 * fields that the whole app shares. The strings start empty and the transporter id starts at 0.
 * Instance returns one shared object that has no state of its own.
 */
package mellero.monish.materialinwardregister.com.mungiengineers.login.info;

public class LoginInfo {

    public static String gStrSiteCode = "";
    public static String gStrUserCode = "";
    public static String gStrDeviceID = "";
    public static String gStrLaunchActivity = "";
    public static String gStrPackageName = "";
    public static String gStrEmployeeName = "";
    public static String gStrEmployeeImage = "";
    public static String gStrVechleNo= "";
    public static String gStrSelectedDate= "";
    public static String gStrNewwSelectedDate = "";
    public static String gStrTransportDesc = "";
    public static int IntTransportId = 0;
    private static final LoginInfo ourInstance = new LoginInfo();

    public static LoginInfo Instance() {
        return ourInstance;
    }
}
