/*
 * Mutable holder pairing a payload with values copied from an ii response; bind and
 * bindWithHeaders both return this for chaining.
 */
package unnamed;

import java.util.Map;

public class ResponseHolder<T> {

    public gi meta;

    public String title;
    public String url;

    public boolean cached;
    public boolean enabled;
    public Map<String, String> headers;

    public T data;

    public int code;
    public int size;

    /**
     * Overwrites data and six response-derived fields; headers and cached keep whatever they held.
     */
    public ResponseHolder bind(ii response, T data) {
        this.data = data;
        this.title = response.p();
        this.url = response.a();
        this.code = response.v();
        this.size = response.x();
        this.enabled = response.C();
        this.meta = response.D();

        return this;
    }

    /**
     * Headers and cached are set first, then bind fills in the rest.
     */
    public ResponseHolder bindWithHeaders(ii response, T data, Map<String, String> headers, boolean cached) {
        this.headers = headers;
        this.cached = cached;

        return bind(response, data);
    }

    public String getUrl() {
        return this.url;
    }

    public T getData() {
        return this.data;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public gi getMeta() {
        return this.meta;
    }
}
