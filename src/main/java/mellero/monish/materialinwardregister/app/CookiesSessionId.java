/*
 * Holds cookie session values as process-wide static strings, each empty until assigned. Instance
 * returns one shared object that carries no state of its own.
 */
package mellero.monish.materialinwardregister.app;

public class CookiesSessionId {

    public static String S_sessionId = "";
    public static String S_Path = "";
    public static String S_Domain = "";
    public static String S_CommentURL = "";
    public static String S_Comment = "";

    private static final CookiesSessionId ourInstance = new CookiesSessionId();

    public static CookiesSessionId Instance() {
        return ourInstance;
    }
}
