package transitions

import android.transition.Fade

/** The fade a host activity gives a screen that provides no enter or exit transition of its own. */
class DefaultTransition : Fade()
