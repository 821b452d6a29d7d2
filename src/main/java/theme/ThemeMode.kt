package theme

/**
 * The app's light or dark look, as dialogs and native ads are asked to follow it.
 */
enum class ThemeMode {
    Light,
    Dark
}
