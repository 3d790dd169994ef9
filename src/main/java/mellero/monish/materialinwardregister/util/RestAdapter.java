package mellero.monish.materialinwardregister.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import mellero.monish.materialinwardregister.Model.Constants;
import mellero.monish.materialinwardregister.Model.ErrorResponse;
import mellero.monish.materialinwardregister.app.CookiesSessionId;

import retrofit.RequestInterceptor;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedInput;

/**
 * The app's Retrofit adapter on the current Constants.BASE_URL. Every request carries the login's
 * session cookie under Constants.Key_Server. An error body that is not JSON, such as a proxy's
 * HTML page, reads as no ErrorResponse (null), as the screens' failure handlers expect.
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
                .setConverter(new GsonConverter(new Gson()) {
                    @Override
                    public Object fromBody(TypedInput body, Type type) throws ConversionException {
                        try {
                            return super.fromBody(body, type);
                        } catch (ConversionException e) {
                            if (type == ErrorResponse.class) {
                                return null;
                            }
                            throw e;
                        }
                    }
                })
                .build());
    }

    public <T> T create(Class<T> service) {
        return adapter.create(service);
    }
}
