/*
 * Shows a floating entry of fixed width whose main button toggles between a short collapsed bar
 * and a taller panel that reveals two action buttons. Every state change goes through setExpanded
 * into applyState. applyState swaps the background and toggle images, then either animates or
 * directly sets the view's own layout height and the actions' visibility, alpha and offset.
 * isExpanded is updated before applyState runs, so animation end actions and the height fallback
 * read the new state. Detaching from the window cancels running animations.
 */
package com.jalvotec.systemtrailcamera.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.jalvotec.systemtrailcamera.R

/**
 * <p> AI云服务悬浮入口：主按钮展开/收起两个能力按钮</P>
 */
class AiCloudFloatingEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Only setExpanded changes this, so the toggle listener and the UI stay in step with it.
     */
    var isExpanded: Boolean = false
        private set

    var onPrimaryToggleListener: ((expanded: Boolean) -> Unit)? = null
    var onSrhdClickListener: (() -> Unit)? = null
    var onFcnClickListener: (() -> Unit)? = null

    /**
     * Converted to pixels once at construction, e.g. at density 2.0 this is 120 px and
     * collapsedHeight is 90 px.
     */
    private val fixedWidth = dp(60)
    private val collapsedHeight = dp(45)
    private val expandedHeight = dp(184)
    private val animationDuration = 180L

    private val backgroundView: ImageView
    private val srhdView: ImageView
    private val fcnView: ImageView
    private val primaryView: LinearLayout
    private val toggleView: ImageView

    private var heightAnimator: ValueAnimator? = null

    /**
     * Default for the animated argument of setExpanded; the initial state in init is always
     * applied without animation.
     */
    var isAnimationEnabled: Boolean = true

    init {
        LayoutInflater.from(context).inflate(R.layout.view_ai_cloud_floating_entry, this, true)
        backgroundView = findViewById(R.id.ivBackground)
        srhdView = findViewById(R.id.ivSrhd)
        fcnView = findViewById(R.id.ivFcn)
        primaryView = findViewById(R.id.llPrimary)
        toggleView = findViewById(R.id.ivToggle)

        // Tapping the main button flips the state and, through setExpanded, notifies
        // onPrimaryToggleListener.
        primaryView.setOnClickListener {
            setExpanded(!isExpanded)
        }
        srhdView.setOnClickListener { onSrhdClickListener?.invoke() }
        fcnView.setOnClickListener { onFcnClickListener?.invoke() }

        // Starts collapsed with the actions GONE and the height set to collapsedHeight.
        applyState(expanded = false, animated = false)
    }

    fun setExpanded(expanded: Boolean, animated: Boolean = isAnimationEnabled) {
        // Re-requesting the current state only re-applies it without animation and without calling
        // the listener; this also snaps an animation still in progress to its end values.
        if (isExpanded == expanded) {
            applyState(expanded, animated = false)
            return
        }

        isExpanded = expanded
        applyState(expanded, animated)
        onPrimaryToggleListener?.invoke(expanded)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        heightAnimator?.cancel()
        srhdView.animate().cancel()
        fcnView.animate().cancel()
    }

    private fun applyState(expanded: Boolean, animated: Boolean) {
        updateBackground(expanded)
        updateToggleIcon(expanded)

        if (animated) {
            animateSize(if (expanded) expandedHeight else collapsedHeight)
            animateActions(expanded)
        } else {
            updateSize(if (expanded) expandedHeight else collapsedHeight)
            updateActionsImmediately(expanded)
        }
    }

    private fun animateSize(targetHeight: Int) {
        // A non-positive height such as MATCH_PARENT or WRAP_CONTENT cannot be animated from.
        // Because isExpanded already holds the target, the fallback starts from the opposite
        // height: expanding runs from collapsedHeight to expandedHeight.
        val currentLayoutHeight = layoutParams?.height?.takeIf { it > 0 }
            ?: if (isExpanded) collapsedHeight else expandedHeight

        // Cancelling first means a quick second tap reverses from the current animated height
        // rather than fighting the old animator.
        heightAnimator?.cancel()

        heightAnimator = ValueAnimator.ofInt(currentLayoutHeight, targetHeight).apply {
            duration = animationDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                updateSize(animator.animatedValue as Int)
            }
            start()
        }
    }

    private fun animateActions(expanded: Boolean) {
        val actions = listOf(srhdView, fcnView)
        if (expanded) {
            // Each action starts transparent and 8 dp low, then fades and rises; the second runs
            // 20 ms longer (180 ms then 200 ms) for a slight stagger.
            actions.forEachIndexed { index, view ->
                view.visibility = View.VISIBLE
                view.alpha = 0f
                view.translationY = dp(8).toFloat()
                view.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(animationDuration + index * 20L)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
            }
        } else {
            // On collapse the second action fades faster (180 ms then 160 ms).
            actions.forEachIndexed { index, view ->
                view.animate()
                    .alpha(0f)
                    .translationY(dp(8).toFloat())
                    .setDuration(animationDuration - index * 20L)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .withEndAction {
                        // Re-checked at the end so that an expand arriving mid-fade does not leave
                        // an action hidden.
                        if (!isExpanded) {
                            view.visibility = View.GONE
                        }
                    }
                    .start()
            }
        }
    }

    private fun updateActionsImmediately(expanded: Boolean) {
        val visibility = if (expanded) View.VISIBLE else View.GONE
        listOf(srhdView, fcnView).forEach { view ->
            view.animate().cancel()
            view.visibility = visibility
            view.alpha = 1f
            view.translationY = 0f
        }
    }

    private fun updateBackground(expanded: Boolean) {
        backgroundView.setImageResource(if (expanded) R.drawable.cloud_bg_ai2 else R.drawable.cloud_bg_ai1)
    }

    private fun updateToggleIcon(expanded: Boolean) {
        toggleView.setImageResource(if (expanded) R.drawable.cloud_icon_ai_collapse else R.drawable.cloud_icon_ai_expand)
    }

    private fun updateSize(targetHeight: Int) {
        // Without params, a new FrameLayout.LayoutParams already matching the target is built.
        // Nothing counts as changed, but because layoutParams was null it still falls through and
        // is assigned.
        val lp = layoutParams ?: LayoutParams(fixedWidth, targetHeight)
        var changed = false
        if (lp.width != fixedWidth) {
            lp.width = fixedWidth
            changed = true
        }
        if (lp.height != targetHeight) {
            lp.height = targetHeight
            changed = true
        } else if (!changed && layoutParams != null) {
            return
        }
        layoutParams = lp
    }

    /**
     * Truncates toward zero, e.g. 45 dp at density 2.625 gives 118 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
