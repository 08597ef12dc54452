package action

/** An action that a screen offers in its header or footer. */
interface ScreenAction
