// Stand-in for RxHttp (rxhttp, not served): a request's url, method, form fields and files.
package rxhttp.wrapper.param;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.entity.KeyValuePair;
import rxhttp.wrapper.entity.UpFile;

public class FormParam {
    private final String url;
    private final Method method;
    private final List<KeyValuePair> keyValuePairs = new ArrayList<>();
    private final List<UpFile> files = new ArrayList<>();
    private boolean assemblyEnabled = true;

    public FormParam(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public FormParam add(String key, Object value) {
        keyValuePairs.add(new KeyValuePair(key, value));
        return this;
    }

    public FormParam addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) add(e.getKey(), e.getValue());
        return this;
    }

    public FormParam addFile(UpFile file) {
        files.add(file);
        return this;
    }

    public List<KeyValuePair> getKeyValuePairs() {
        return keyValuePairs;
    }

    public List<UpFile> getFiles() {
        return files;
    }

    public boolean isAssemblyEnabled() {
        return assemblyEnabled;
    }

    public void setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
    }

    /** Plain fields as a url-encoded form; with files a multipart form. Null values are left out. */
    public RequestBody getRequestBody() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (KeyValuePair p : keyValuePairs) {
                if (p.getValue() != null) form.add(p.getKey(), String.valueOf(p.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (KeyValuePair p : keyValuePairs) {
            if (p.getValue() != null) multipart.addFormDataPart(p.getKey(), String.valueOf(p.getValue()));
        }
        for (UpFile f : files) {
            File file = f.getFile();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart(f.getKey(), f.getFilename(), RequestBody.create(file, mediaType));
        }
        return multipart.build();
    }

    public Request buildRequest() {
        if (method == Method.GET) {
            HttpUrl.Builder httpUrl = HttpUrl.get(RxHttpPlugins.url(url)).newBuilder();
            for (KeyValuePair p : keyValuePairs) {
                if (p.getValue() != null) httpUrl.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
            }
            return new Request.Builder().url(httpUrl.build()).get().build();
        }
        return new Request.Builder().url(RxHttpPlugins.url(url)).post(getRequestBody()).build();
    }
}
