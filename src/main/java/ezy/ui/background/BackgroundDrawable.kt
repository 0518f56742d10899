/*
 * Builds a GradientDrawable from the Background styleable attributes and keeps a clip path that
 * follows its rounded outline. The init block reads stroke, gradient, solid color, pressed ratio,
 * corner radius and corner position, then applies them; gradient colors take precedence over the
 * solid color. Radius changes go through setCornerRadius, which turns the corner position into an
 * eight-value radii array and routes it through setCornerRadii. That keeps mRadii in step with
 * what GradientDrawable draws. On bounds changes it recomputes an automatic radius if enabled and
 * rebuilds mClipPath, which drawClip uses to erase everything outside the rounded shape.
 */
package ezy.ui.background

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

class BackgroundDrawable(context: Context, attrs: AttributeSet) : GradientDrawable() {

    /**
     * Values of bkCornerPosition; each selects which corners setCornerRadius rounds.
     */
    companion object {
        const val CORNERS_NORMAL = 0

        //左边
        const val CORNERS_SIDE_LEFT = 1

        //右边
        const val CORNERS_SIDE_RIGHT = 2

        //顶部
        const val CORNERS_SIDE_TOP = 3

        //底部
        const val CORNERS_SIDE_BOTTOM = 4

        //斜线
        const val CORNERS_DIAGONAL_DOWN = 5

        //斜线
        const val CORNERS_DIAGONAL_UP = 6
    }

    /**
     * True when the radius is derived from the bounds in onBoundsChange rather than taken from a
     * fixed attribute value.
     */
    private var mIsAutoRadius = true
    /**
     * Eight values, an x and a y radius per corner, going clockwise from top-left, mirroring what
     * was last passed to GradientDrawable.
     */
    private var mRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    /**
     * White fill with DST_OUT: wherever it paints, the destination's alpha is removed, so drawClip
     * erases rather than draws.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reset and refilled in place by updateClip, so the instance handed out by getClipPath
     * reflects the latest bounds and radii after each update.
     */
    private val mClipPath = Path()
    private var mCornerPosition: Int = 0

    /**
     * Kept so the clip path can be inset by the stroke width.
     */
    private var mStrokeWidth: Int = 0

    init {
        val t = context.obtainStyledAttributes(attrs, R.styleable.Background)
        // With no ratio attribute, 0.8 scales the pressed color's brightness to 80 percent.
        var pressedRatio: Float = 0.8f
        val gradientColor: String?
        val solidColor: ColorStateList? = t.getColorStateList(R.styleable.Background_bkSolidColor)
        var startColor = 0
        var centerColor = 0
        var endColor = 0
        var hasCenterColor = false
        if (t.hasValue(R.styleable.Background_bkPressedRatio)) {
            pressedRatio = t.getFloat(R.styleable.Background_bkPressedRatio, 0.8f)
        }
        // getLayoutDimension also accepts match_parent and wrap_content, which come back as -1 and
        // -2; a missing attribute gives 0, which means square corners.
        val radius: Int = t.getLayoutDimension(R.styleable.Background_bkCornerRadius, 0)
        // Read before the radius is applied below, because setCornerRadius picks its corner
        // pattern from this field.
        mCornerPosition = t.getInt(R.styleable.Background_bkCornerPosition, CORNERS_NORMAL)

        val storkeColor = t.getColor(R.styleable.Background_bkStrokeColor, Color.TRANSPARENT)
        val strokeWidth = t.getDimensionPixelSize(R.styleable.Background_bkStrokeWidth, 0)
        val dashWidth = t.getDimensionPixelSize(R.styleable.Background_bkStrokeDashWidth, 0)
        val dashGap = t.getDimensionPixelSize(R.styleable.Background_bkStrokeDashGap, 0)

        val gradientType = t.getInt(R.styleable.Background_bkGradientType, GradientDrawable.LINEAR_GRADIENT)
        val gradientRadius = t.getDimensionPixelSize(R.styleable.Background_bkGradientRadius, 0)
        val gradientCenterX = t.getFloat(R.styleable.Background_bkGradientCenterX, 0.5f)
        val gradientCenterY = t.getFloat(R.styleable.Background_bkGradientCenterY, 0.5f)
        gradientColor = t.getString(R.styleable.Background_bkGradientColors)
        // A colors string takes precedence; the separate start, center and end attributes are
        // consulted only if that string is missing or fails to parse.
        var colors: IntArray? = parseColors(gradientColor)
        if (colors == null) {
            var hasColor = false
            if (t.hasValue(R.styleable.Background_bkGradientStartColor)) {
                hasColor = true
            }
            if (t.hasValue(R.styleable.Background_bkGradientCenterColor)) {
                hasColor = true
                hasCenterColor = true
            }
            if (t.hasValue(R.styleable.Background_bkGradientEndColor)) {
                hasColor = true
            }
            // Any one of the three attributes is enough, and absent ones default to transparent.
            // For example, only a start color gives a fade from that color to transparent.
            if (hasColor) {
                startColor = t.getColor(R.styleable.Background_bkGradientStartColor, Color.TRANSPARENT)
                centerColor = t.getColor(R.styleable.Background_bkGradientCenterColor, Color.TRANSPARENT)
                endColor = t.getColor(R.styleable.Background_bkGradientEndColor, Color.TRANSPARENT)
                // The center color is included only when its attribute was set, giving three stops
                // instead of two.
                if (hasCenterColor) {
                    colors = intArrayOf(startColor, centerColor, endColor)
                } else {
                    colors = intArrayOf(startColor, endColor)
                }
            }
        }

        val gradientOrientation: Orientation
        val index = t.getInt(R.styleable.Background_bkGradientOrientation, 0)
        // An index past the enum's range, or a negative one, falls back to TOP_BOTTOM; index 0 is
        // TOP_BOTTOM itself.
        gradientOrientation = try {
            Orientation.values()[index]
        } catch (e: IndexOutOfBoundsException) {
            Orientation.TOP_BOTTOM
        }

        // Recycled before any setter runs; every value needed later is already copied into locals.
        t.recycle()

        // -1 表示自动计算 圆角半径
        if (radius == -1) {
            mIsAutoRadius = true
        } else {
            mIsAutoRadius = false
            // Goes through the overridden setter, so mCornerPosition decides which corners receive
            // this radius.
            this.cornerRadius = radius.toFloat()
        }

        setStroke(strokeWidth, storkeColor, dashWidth.toFloat(), dashGap.toFloat())
        mStrokeWidth = strokeWidth

        // When gradient colors are present they replace the solid color entirely, and pressedRatio
        // then has no effect.
        if (colors != null) {
            this.colors = colors
        } else {
            setColor(solidColor, pressedRatio)
        }
        orientation = gradientOrientation

        this.setGradientCenter(gradientCenterX, gradientCenterY)
        this.gradientRadius = gradientRadius.toFloat()
        this.gradientType = gradientType

        mPaint.color = Color.WHITE
        mPaint.style = Paint.Style.FILL
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    /**
     * Returns the live path object; its contents change whenever updateClip runs.
     */
    fun getClipPath(): Path {
        return mClipPath
    }

    private fun updateClip() {
        // Insetting by the stroke width keeps the clip inside the stroke. For example, bounds
        // 0,0,100,50 with a 2 px stroke give 2,2,98,48.
        val rect = RectF(bounds)
        rect.inset(mStrokeWidth.toFloat(), mStrokeWidth.toFloat())
        mClipPath.reset()
        mClipPath.addRoundRect(rect, mRadii, Path.Direction.CW)
    }

    fun drawClip(canvas: Canvas) {
        // Bounds minus the rounded rectangle leaves only the areas outside the shape; drawing them
        // with mPaint clears those pixels from the canvas.
        val path = Path()
        path.addRect(RectF(bounds), Path.Direction.CW)
        path.op(mClipPath, Path.Op.DIFFERENCE)
        canvas.drawPath(path, mPaint)
    }

    override fun setCornerRadii(radii: FloatArray?) {
        super.setCornerRadii(radii)
        // A null array is stored as eight zeros, so updateClip still has a full array to work
        // with.
        mRadii = radii ?: floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        updateClip()
    }

    override fun setCornerRadius(r: Float) {
        // Values outside 0 to 6 match no branch and change nothing.
        when (mCornerPosition) {
            CORNERS_NORMAL -> {
                // Unlike the other branches, this one does not pass through setCornerRadii, so the
                // clip path is rebuilt only on the next updateClip call, such as from
                // onBoundsChange.
                super.setCornerRadius(r)
                mRadii = floatArrayOf(r, r, r, r, r, r, r, r)
            }
            //左边
            CORNERS_SIDE_LEFT -> {
                // The order is top-left, top-right, bottom-right, bottom-left, each as x then y,
                // so this rounds the two left corners. The assignment runs setCornerRadii, which
                // updates mRadii and the clip.
                cornerRadii = floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r)
            }
            //右边
            CORNERS_SIDE_RIGHT -> {
                cornerRadii = floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f)
            }
            //顶部
            CORNERS_SIDE_TOP -> {
                cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            }
            //底部
            CORNERS_SIDE_BOTTOM -> {
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
            }
            //斜线
            CORNERS_DIAGONAL_DOWN -> {
                // Rounds the top-left and bottom-right corners.
                cornerRadii = floatArrayOf(r, r, 0f, 0f, r, r, 0f, 0f)
            }
            //斜线
            CORNERS_DIAGONAL_UP -> {
                // Rounds the top-right and bottom-left corners.
                cornerRadii = floatArrayOf(0f, 0f, r, r, 0f, 0f, r, r)
            }
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        if (mIsAutoRadius) {
            // The auto radius is half the shorter side, which makes a pill or a circle. For
            // example, 200 by 80 gives 100 and 40, so the radius is 40; integer division drops odd
            // halves, so a height of 81 also gives 40.
            val width = (bounds.width() / 2).toFloat()
            val height = (bounds.height() / 2).toFloat()
            cornerRadius = if (width > height) {
                height
            } else width
        }
        // Runs after the radius is set, so the clip matches the new bounds and corners.
        updateClip()
    }

    /**
     * An empty or unparseable string leaves the current colors as they are.
     */
    fun setColors(colors: String) {
        val colorArray = parseColors(colors)
        if (colorArray != null) {
            super.setColors(colorArray)
        }
    }

    override fun onStateChange(stateSet: IntArray?): Boolean {
        return super.onStateChange(stateSet)
    }

    private fun setColor(solidColor: ColorStateList?, pressedRatio: Float) {
        val nowSolidColor = solidColor ?: ColorStateList.valueOf(Color.TRANSPARENT)
        when {
            // A stateful list from XML is used as given; a pressed variant is derived only from a
            // single color.
            nowSolidColor.isStateful -> {
                color = nowSolidColor
            }
            // The small threshold treats a ratio of 0 or below as no pressed effect.
            pressedRatio > .0001f -> {
                color = csl(nowSolidColor.defaultColor, pressedRatio)
            }
            else -> {
                setColor(nowSolidColor.defaultColor)
            }
        }
    }

    // 灰度
    private fun greyer(color: Int): Int {
        // Uses luma weights 0.299, 0.587 and 0.114; the input alpha is ignored and the result is
        // opaque. For example, pure red gives round(255 × 0.299) = 76.
        val red = color.and(0xff0000).shr(16)
        val green = color.and(0xff00).shr(8)
        val blue = color.and(0xff)
        val grey = Math.round(red * 0.299f + green * 0.587f + blue * 0.114f)
        return Color.argb(255, grey, grey, grey)
    }

    private fun darker(color: Int, percent: Float): Int {
        // fully transparent colors fall back to a translucent grey
        val color2 = if (color.shr(24) == 0) 0x22808080 else color
        val array = FloatArray(3)
        Color.colorToHSV(color2, array)
        // Index 2 of the HSV triple is value (brightness), so a ratio of 0.8 turns a value of 1.0
        // into 0.8 while hue and saturation stay the same.
        array[2] *= percent
        return Color.HSVToColor(color2.shr(24), array)
    }

    private fun csl(normal: Int, pressedRatio: Float): ColorStateList {
        val colors = intArrayOf(darker(normal, pressedRatio), normal)
        val states = arrayOfNulls<IntArray>(2)
        // The pressed entry comes first because ColorStateList uses the first spec that matches;
        // the empty spec matches every state, so it must come last.
        states[0] = intArrayOf(android.R.attr.state_pressed)
        states[1] = IntArray(0)
        return ColorStateList(states, colors)
    }

    private fun parseColors(colors: String?): IntArray? {
        if (colors.isNullOrEmpty()) return null
        var colorArray: IntArray? = null
        try {
            // Spaces are removed and the string is split on commas. For example, ", #ff0000,
            // #00ff00" becomes an empty entry followed by two colors.
            val colorsT = colors.replace(" ", "").split(",")
            val colorArrayT = mutableListOf<String>()
            var isFirst = true
            colorsT.forEach {
                // Only leading empty entries are skipped. Once a color has been seen, a later
                // empty entry reaches parseColor and throws, and the catch then returns null.
                if (isFirst) {
                    if (it.isEmpty()) return@forEach
                    isFirst = false
                }
                colorArrayT.add(it)
            }
            // A string made only of commas leaves the list empty, giving an empty array rather
            // than null.
            colorArray = colorArrayT.map { Color.parseColor(it) }.toIntArray()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return colorArray
    }

}
