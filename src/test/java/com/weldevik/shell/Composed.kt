/*
 * Works on the dialog Robolectric reports as latest, only while that dialog is showing. It walks
 * the dialog's view tree for Compose roots and flattens every unmerged semantics node into one
 * list. texts reads Text and EditableText from that list, and click and type invoke semantics
 * actions on its nodes. Each call walks the tree again, so results match the dialog at that
 * moment. With no showing dialog the list is empty.
 */
package com.weldevik.shell

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.weldevik.AppHost
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/** The composed content of the dialog on top (a Compose Dialog or a dialog holding a ComposeView): its texts, taps and typing. */
object Composed {

    /** The texts the dialog on top shows. */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** Taps the element showing [label]. */
    fun click(label: String) {
        // Matches the whole label, not a part of a text.
        val node = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        assertTrue("no $label among ${texts()}", node != null)
        // A text node may carry no OnClick itself, so the walk goes from the node up through its
        // parents to the first with one; first throws when none has it.
        val target = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.run(500L)
    }

    /** Types [text] into the first text field. */
    fun type(text: String) {
        // The first node that accepts SetText; first throws when the dialog has no text field.
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppHost.run(300L)
    }

    private fun nodes(): List<SemanticsNode> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach(::walk)
        }
        fun find(v: View) {
            // The unmerged root lists nodes that Compose would merge into their parent, so every
            // text and action can be reached.
            if (v is RootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(dialog.window!!.decorView)
        return out
    }
}
