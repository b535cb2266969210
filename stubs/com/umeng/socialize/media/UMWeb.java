package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's UMWeb (com.umeng.umsdk:share-core, not served on Maven Central): a
 * link to share with its title and description, kept as set.
 */
public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
