// Stand-in for Amazon client metrics' (third-party flavour, not served) clickstream UsageInfo: the page a click-stream event is about.
package com.amazon.client.metrics.thirdparty.clickstream;

public class UsageInfo {
    private String pageType;
    private String hitType;
    private String teamName;
    private String siteVariant;
    private String subPageType;
    private String pageAction;
    private String pageTypeID;
    private String tabID;

    public UsageInfo(String pageType, String hitType, String teamName, String siteVariant) {
        this.pageType = pageType;
        this.hitType = hitType;
        this.teamName = teamName;
        this.siteVariant = siteVariant;
    }

    public String getPageType() {
        return pageType;
    }

    public String getHitType() {
        return hitType;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getSiteVariant() {
        return siteVariant;
    }

    public String getSubPageType() {
        return subPageType;
    }

    public void setSubPageType(String s) {
        subPageType = s;
    }

    public String getPageAction() {
        return pageAction;
    }

    public void setPageAction(String s) {
        pageAction = s;
    }

    public String getPageTypeID() {
        return pageTypeID;
    }

    public void setPageTypeID(String s) {
        pageTypeID = s;
    }

    public String getTabID() {
        return tabID;
    }

    public void setTabID(String s) {
        tabID = s;
    }

    public void e(String s) {
        setPageAction(s);
    }

    public void f(String s) {
        setPageTypeID(s);
    }

    public void g(String s) {
        setSubPageType(s);
    }

    public void h(String s) {
        setTabID(s);
    }
}
