package com.welrania.app.feature.learning;

/** Phase of the page-curl simulation in PageCurl. */
public enum AnimationState {
    IDLE,
    PRESS,
    DRAG,
    TURN,
    UNTURN,
    REVERT,
    COMPLETED
}
