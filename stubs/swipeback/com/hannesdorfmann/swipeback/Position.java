// Stand-in for the SwipeBack library (com.hannesdorfmann.swipeback).
package com.hannesdorfmann.swipeback;

/** The edge a swipe back starts from. */
public enum Position {
    LEFT, RIGHT, TOP, BOTTOM
}
