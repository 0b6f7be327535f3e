package stark.common.bean;

/**
 * Stand-in for the maker's resource bean: one resource of the resource API, as Gson reads it.
 * extra is a JSON text, e.g. {"releaseDate": "2023-05-01"}.
 */
public class StkResBean {

    private String name;
    private String thumbUrl;
    private String url;
    private String extra;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
