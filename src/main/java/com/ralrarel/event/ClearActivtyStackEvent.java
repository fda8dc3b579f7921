package com.ralrarel.event;

/**
 * Asks every open BaseActivity to finish, except the one whose class name is given.
 */
public class ClearActivtyStackEvent {
    public String className;

    public ClearActivtyStackEvent(String className) {
        this.className = className;
    }
}
