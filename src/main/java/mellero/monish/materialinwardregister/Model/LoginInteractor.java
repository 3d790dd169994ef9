/*
 * Login contract that reports its outcome through callbacks on a listener instead of returning a
 * value.
 */
package mellero.monish.materialinwardregister.Model;

public interface LoginInteractor {

    interface OnLoginFinishedListener {
        void onUsernameError();
        void onPasswordError();
        void onSuccess();
    }

    void login(String username, String password, OnLoginFinishedListener listener);
}
