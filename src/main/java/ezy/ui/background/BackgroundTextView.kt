/*
 * A single-line, centered text view whose background is a BackgroundDrawable built from the same
 * XML attributes, with an optional icon painted beside the text. getCompoundPaddingLeft widens the
 * left padding by the icon width plus the gap so the text layout leaves room. onDraw then places
 * the icon in that space and centers it vertically.
 */
package ezy.ui.background

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView

open class BackgroundTextView @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyle: Int = 0)
    : AppCompatTextView(context, attrs, defStyle) {

    private var icon: Drawable? = null
    /**
     * Pixels between the icon and the text.
     */
    private var iconGap = 0

    init {
        val t = context.obtainStyledAttributes(attrs, R.styleable.BackgroundTextView)
        icon = t.getDrawable(R.styleable.BackgroundTextView_android_icon)
        iconGap = t.getDimensionPixelSize(R.styleable.BackgroundTextView_bkIconGap, 0)
        t.recycle()
        maxLines = 1
        gravity = Gravity.CENTER
        // Called from init, so an override runs before a subclass's own property initializers.
        initBackground(context, attrs, defStyle)
    }

    protected open fun initBackground(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Needs XML attributes; an instance created with null attrs throws here.
        if(attrs == null)throw NullPointerException()
        background = BackgroundDrawable(context, attrs)
    }

    fun setIconResource(@DrawableRes iconResId: Int) {
        // 0 is ignored and leaves the current icon. Layout is requested because the left padding
        // depends on the icon width.
        if (iconResId != 0) {
            icon = context.getDrawable(iconResId)
            requestLayout()
            invalidate()
        }
    }

    override fun getCompoundPaddingLeft(): Int {
        if (icon == null) {
            return super.getCompoundPaddingLeft()
        }
        return super.getCompoundPaddingLeft() + (icon?.intrinsicWidth ?: throw NullPointerException()) + iconGap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // hOffset splits the width left over after the icon, the gap and the first text line
        // across both sides, shifted by the difference between the base left and right paddings,
        // so icon and text sit as a centered group.
        icon?.let { drawable ->
            val hOffset = (width - drawable.intrinsicHeight - iconGap - layout.getLineWidth(0).toInt() + super.getCompoundPaddingLeft() - compoundPaddingRight) / 2
            // Centered between the top and bottom paddings. For example, a height of 48, an icon
            // of 24 and equal paddings give 12.
            val vOffset = (height - drawable.intrinsicHeight + compoundPaddingTop - compoundPaddingBottom) / 2

            drawable.setBounds(hOffset, vOffset, hOffset + drawable.intrinsicWidth, vOffset + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
