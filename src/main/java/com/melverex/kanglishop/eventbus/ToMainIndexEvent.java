package com.melverex.kanglishop.eventbus;

/**
 * Asks the main activity to show the tab at index.
 */
public class ToMainIndexEvent {
    private int index;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
}
