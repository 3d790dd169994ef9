/*
 * Gathers app-wide string and int constants in one class; every constant is final except BASE_URL.
 */
package mellero.monish.materialinwardregister.Model;

public class Constants {

    /**
     * BASE_URL is not final, so any code can reassign it at runtime, and every reader sees the
     * latest value through this shared static.
     */
    public static String BASE_URL = "";

    public static final String Key_Server = "Cookie";

    /**
     * Both font constants hold .ttf file names as plain strings.
     */
    public static final String Dosis_Medium = "DroidSerif-Regular.ttf";
    public static final String Dosis_SemiBold = "DroidSerif-Bold.ttf";

    public static final String APP_STORE = "https://www.vendor.example/appstore";
    public static final String FOLDER_NAME = "/MaterialInward/";


    public static final int MENU_ID = 745;


    /**
     * The fourteen AUTHACTION codes run from A01 to A14 in order. They are plain strings, so
     * comparisons must use equals.
     */
    public static final String AUTHACTION_VIEW = "A01";
    public static final String AUTHACTION_ADDNEW = "A02";
    public static final String AUTHACTION_MODIFY = "A03";
    public static final String AUTHACTION_DELETE = "A04";
    public static final String AUTHACTION_DOWNLOAD = "A05";
    public static final String AUTHACTION_UPLOAD = "A06";
    public static final String AUTHACTION_APPROVE1 = "A07";
    public static final String AUTHACTION_APPROVE2 = "A08";
    public static final String AUTHACTION_APPROVE3 = "A09";
    public static final String AUTHACTION_EDITALLDAYS = "A10";
    public static final String AUTHACTION_VIEWREPORT = "A11";
    public static final String AUTHACTION_PRINT = "A12";
    public static final String AUTHACTION_EXPORT = "A13";
    public static final String AUTHACTION_MAIL = "A14";

    /**
     * Its name matches the query key pstrModuleCode used by ApiService's GetUserRights and
     * NewpostCompanyResponse.
     */
    public static final String pstrModuleCode ="MATERIALINWARD";



}
