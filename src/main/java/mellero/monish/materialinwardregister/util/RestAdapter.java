package mellero.monish.materialinwardregister.util;

import mellero.monish.materialinwardregister.Model.Constants;
import mellero.monish.materialinwardregister.app.CookiesSessionId;

import retrofit.RequestInterceptor;

/**
 * Builds the Retrofit adapter on the current Constants.BASE_URL. Every request carries the login's
 * session cookie under Constants.Key_Server.
 */
public class RestAdapter {

    public static retrofit.RestAdapter getRestAdapter() {
        return new retrofit.RestAdapter.Builder()
                .setEndpoint(Constants.BASE_URL)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader(Constants.Key_Server, CookiesSessionId.S_sessionId);
                    }
                })
                .build();
    }
}
