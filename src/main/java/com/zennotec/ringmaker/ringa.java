/*
 * Holds a ringtone file's name and path, set once in the constructor; ringalast stores one in
 * Files.ring.
 */
package com.zennotec.ringmaker;

/**
 * One made ringtone: the sound file's name and its path.
 */
public class ringa {
    private String name, path;

    public ringa(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
