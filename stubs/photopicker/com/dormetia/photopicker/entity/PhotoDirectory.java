// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): a folder of photos.
package com.dormetia.photopicker.entity;

import java.util.ArrayList;
import java.util.List;

public class PhotoDirectory {
    private final String name;
    private final List<String> photoPaths = new ArrayList<>();

    public PhotoDirectory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getPhotoPaths() {
        return photoPaths;
    }
}
