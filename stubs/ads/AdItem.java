// Stand-in for the ad SDK's "more apps" list entry. The stand-in AdManager's lists are empty, so
// no item is ever made; only the getters that the screens read are here.
package ads;

public class AdItem {
    private final String name;
    private final String icon;
    private final String link;
    private final String packageName;

    public AdItem(String name, String icon, String link, String packageName) {
        this.name = name;
        this.icon = icon;
        this.link = link;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getAppName() {
        return name;
    }

    public String getAppIcon() {
        return icon;
    }

    public String getAppLink() {
        return link;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppPackage() {
        return packageName;
    }
}
