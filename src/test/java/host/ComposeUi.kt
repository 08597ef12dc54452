package host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertNotNull

/** A user's taps and typing on a Compose screen, through its semantics (as accessibility services reach it). */
object ComposeUi {
    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun node(n: SemanticsNode) { out.add(n); n.children.forEach(::node) }
        fun view(v: View) {
            if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
        }
        view(activity.window.decorView)
        return out
    }

    /** Every text the screen shows, one a line. */
    @JvmStatic
    fun texts(activity: Activity): String = nodes(activity).flatMap { n ->
        (n.config.getOrNull(SemanticsProperties.Text) ?: emptyList()) + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText))
    }.joinToString("\n")

    /** Taps the enabled control that shows [text]; a disabled one takes no tap. */
    @JvmStatic
    fun tap(activity: Activity, text: String) {
        var n: SemanticsNode? = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        assertNotNull("no \"$text\" on screen:\n" + texts(activity), n)
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        if (n != null && !n.config.contains(SemanticsProperties.Disabled)) n.config[SemanticsActions.OnClick].action!!.invoke()
        StartApp.settle()
    }

    /** Types [text] into the screen's [index]th text field. */
    @JvmStatic
    fun type(activity: Activity, index: Int, text: String) {
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        StartApp.settle()
    }
}
