/*
 * Builds three text buttons in code and stacks them vertically, aligned to the end, with the
 * primary button last so it sits under the two actions. The expanded flag is the only state: a
 * primary click flips it, shows or hides both actions, then passes the new value to the toggle
 * listener. Calling setExpanded from outside changes the same flag without calling the listener.
 * Only expanding is animated, as a fade-in, and setAnimationEnabled turns that off for primary
 * clicks.
 */
package com.jalvotec.systemtrailcamera.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvotec.systemtrailcamera.R

/**
 * The AI button floating over the cloud list (fragment_ai_cloud's ai_floating_entry): a primary
 * button that folds out two actions, cloud super-resolution (SR-HD) and full-colour night (FCN).
 */
class AiFloatingEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * These three are created before init runs because their declarations come first in the class
     * body; init relies on that when adding them.
     */
    private val srhdButton: TextView = actionButton(R.string.pic_ai_srhd)
    private val fcnButton: TextView = actionButton(R.string.pic_ai_fcn)
    private val primaryButton: TextView = actionButton(R.string.pic_ai_entry)
    private var animationEnabled = true
    private var expanded = false
    private var onPrimaryToggle: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.END
        addView(srhdButton)
        addView(fcnButton)
        addView(primaryButton)
        primaryButton.setOnClickListener {
            // The listener gets the state after the flip, e.g. true when the actions have just
            // appeared.
            setExpanded(!expanded, animationEnabled)
            onPrimaryToggle?.invoke(expanded)
        }
        // Starts folded with no animation, so the actions are hidden before the first layout.
        setExpanded(false, false)
    }

    private fun actionButton(text: Int): TextView = TextView(context).apply {
        setText(text)
        setTextColor(context.getColor(R.color.pic_white))
        setBackgroundResource(R.drawable.pic_bg_button)
        // Ten dp in pixels: at density 2.0 this is 20 px, giving 20 px side padding, 10 px top and
        // bottom, and a 10 px gap above each button.
        val pad = (10 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = pad / 2
        }
    }

    fun setAnimationEnabled(enabled: Boolean) {
        animationEnabled = enabled
    }

    fun setExpanded(expanded: Boolean, animate: Boolean) {
        this.expanded = expanded
        val visibility = if (expanded) View.VISIBLE else View.GONE
        for (button in arrayOf(srhdButton, fcnButton)) {
            button.visibility = visibility
            // Collapsing is not animated, the buttons go GONE at once; alpha is reset to 0 before
            // each fade so every expand fades in from invisible.
            if (expanded && animate) {
                button.alpha = 0f
                button.animate().alpha(1f).setDuration(150).start()
            }
        }
    }

    fun setOnPrimaryToggleListener(listener: (Boolean) -> Unit) {
        onPrimaryToggle = listener
    }

    fun setOnSrhdClickListener(listener: () -> Unit) {
        // Each call replaces the button's earlier click listener.
        srhdButton.setOnClickListener { listener() }
    }

    fun setOnFcnClickListener(listener: () -> Unit) {
        fcnButton.setOnClickListener { listener() }
    }
}
