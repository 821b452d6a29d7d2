package app.popup

/** One row of a popup menu: its icon, its text and the action id handed to the click listener. */
class PopupItem(val icon: Int, val title: String, val id: Int)
