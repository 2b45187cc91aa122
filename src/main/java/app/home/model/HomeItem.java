package app.home.model;

/**
 * A plain holder for one home entry; title and icon are what the adapter shows.
 */
public class HomeItem {
    public int code;
    public String title;
    public String subtitle;
    public int iconRes;

    public HomeItem(int code, String title, String subtitle, int iconRes) {
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
    }
}
