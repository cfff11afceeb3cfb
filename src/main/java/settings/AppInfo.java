/*
 * Mutable holder for an app's name, version and build strings; the constructor assigns through the
 * setters, so any behavior added to them also applies at construction.
 */
package settings;

public class AppInfo {
    private String version;
    private String build;
    private String name;

    public AppInfo(String name, String version, String build) {
        setName(name);
        setVersion(version);
        setBuild(build);
    }

    public String getVersion() {
        return version;
    }

    public String getBuild() {
        return build;
    }

    public String getName() {
        return name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setName(String name) {
        this.name = name;
    }
}
