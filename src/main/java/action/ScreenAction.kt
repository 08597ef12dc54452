package action

/** An action a screen offers in its header or footer; screens with none return null. */
interface ScreenAction
