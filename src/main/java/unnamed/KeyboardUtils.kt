/*
 * Shows or hides the soft keyboard through the InputMethodManager taken from the view's context.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** The soft keyboard for a text field. */
object KeyboardUtils {
    private fun imm(view: View) = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun showKeyboard(editText: EditText) {
        // Focus comes first because showSoftInput acts on the focused view.
        editText.requestFocus()
        imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View) {
        // The window token comes from the view, so the view must be attached for the hide to
        // apply.
        imm(view).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
