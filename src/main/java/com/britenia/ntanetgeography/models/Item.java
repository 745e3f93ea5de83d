/*
 * Data object for one stored paper. It has a no-argument constructor for the database mapper and
 * read-only getters for title, description, image and url.
 */
package com.britenia.ntanetgeography.models;

/**
 * One stored paper; the database maps each child onto it by field name.
 */
public class Item {

    private String title;
    private String description;
    private String image;
    private String url;

    public Item() {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
