// Stand-in for ShowCaseView's GuideView (JitPack only, not served): shows the title and text in a
// plain dialog beside nothing in particular; dismissing it (outside or back) tells the listener.
package smartdevelop.ir.eram.showcaseviewlib

import android.app.AlertDialog
import android.content.Context
import android.view.View
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener

class GuideView private constructor(private val dialog: AlertDialog) {
    fun show() = dialog.show()
    fun dismiss() = dialog.dismiss()

    class Builder(private val context: Context) {
        private var title: String? = null
        private var text: String? = null
        private var target: View? = null
        private var dismissType = DismissType.outside
        private var listener: GuideListener? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setContentText(text: String?) = apply { this.text = text }
        fun setTargetView(view: View?) = apply { target = view }
        fun setDismissType(type: DismissType) = apply { dismissType = type }
        fun setGuideListener(listener: GuideListener?) = apply { this.listener = listener }

        fun build(): GuideView {
            val dialog = AlertDialog.Builder(context).setTitle(title).setMessage(text).create()
            dialog.setCanceledOnTouchOutside(dismissType != DismissType.targetView)
            dialog.setOnDismissListener { listener?.onDismiss(target) }
            return GuideView(dialog)
        }
    }
}
