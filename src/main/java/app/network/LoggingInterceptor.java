/*
 * Hands each OkHttp call on unchanged and returns its response with the body buffered into a
 * string. For a POST whose body is a form, it first joins the fields as name=value pairs after the
 * URL and a "?". The body is then rebuilt with its original content type.
 */
package app.network;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        if ("POST".equals(request.method())) {
            StringBuilder sb = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    sb.append(body.name(i) + "=" + body.value(i) + "&");
                }
                if (sb.length() > 0) {
                    // Drops the last "&": fields a=1 and b=2 give "a=1&b=2&", trimmed to
                    // "a=1&b=2".
                    sb.delete(sb.length() - 1, sb.length());
                }
                String request_url = request.url() + "?" + sb.toString();
            }
        }

        Response response = chain.proceed(chain.request());

        MediaType mediaType = response.body().contentType();
        String content = response.body().string();
        new StringBuilder("response body:").append(request.url()).append(content).toString();

        // 响应体只能读取一次，重新封装后返回
        ResponseBody body = ResponseBody.create(mediaType, content);
        return response.newBuilder().body(body).build();
    }

}
