package state;

/**
 * Stand-in for the OMSDK player state as src/main/java/app/media/Holder names it (not served).
 */
public enum PlayerState {
    MINIMIZED,
    COLLAPSED,
    NORMAL,
    EXPANDED,
    FULLSCREEN
}
