/*
 * Immutable event that carries one playback speed value.
 */
package com.tormeto.muke.course.bean;

/**
 * Event-bus message carrying the playback speed for the course player.
 */
public class MessageEvent {
    private final float speed;

    public MessageEvent(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }
}
