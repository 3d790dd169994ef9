package mellero.monish.materialinwardregister.util;

import mellero.monish.materialinwardregister.Model.Constants;
import mellero.monish.materialinwardregister.app.CookiesSessionId;

import retrofit.RequestInterceptor;

/**
 * The app's Retrofit adapter on the current Constants.BASE_URL. Every request carries the login's
 * session cookie under Constants.Key_Server.
 */
public class RestAdapter {

    private final retrofit.RestAdapter adapter;

    private RestAdapter(retrofit.RestAdapter adapter) {
        this.adapter = adapter;
    }

    public static RestAdapter getRestAdapter() {
        return new RestAdapter(new retrofit.RestAdapter.Builder()
                .setEndpoint(Constants.BASE_URL)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader(Constants.Key_Server, CookiesSessionId.S_sessionId);
                    }
                })
                .build());
    }

    public <T> T create(Class<T> service) {
        return adapter.create(service);
    }
}
