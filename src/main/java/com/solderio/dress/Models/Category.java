package com.solderio.dress.Models;

/**
 * One object of the Categories Parse class: its Name, image url and objectId.
 */
public class Category {
    private final String name;
    private final String image;
    private final String objectId;

    public Category(String name, String image, String objectId) {
        this.name = name;
        this.image = image;
        this.objectId = objectId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getObjectId() {
        return objectId;
    }
}
