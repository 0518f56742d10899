/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) Drawables: the data-binding adapter
 * that builds a view's background from shape attributes (shape, fill, stroke, corners, gradient,
 * size, insets, ring), one set for the normal state and one for each of checked, checkable,
 * enabled, focused, pressed and selected, or from a drawable given per state.
 */
package me.hgj.jetpackmvvm.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public final class Drawables {

    private static final int[] STATES = {
            0,
            android.R.attr.state_checked,
            android.R.attr.state_checkable,
            android.R.attr.state_enabled,
            android.R.attr.state_focused,
            android.R.attr.state_pressed,
            android.R.attr.state_selected,
    };

    private Drawables() {
    }

    public static void setViewBackground(View view, 
            int shapeMode, 
            Integer solidColor, 
            int strokeColor, 
            float strokeWidth, 
            float strokeDash, 
            float strokeDashGap, 
            float radius, 
            float radiusLT, 
            float radiusLB, 
            float radiusRT, 
            float radiusRB, 
            Integer startColor, 
            Integer centerColor, 
            Integer endColor, 
            int orientation, 
            int gradientType, 
            Float radialCenterX, 
            Float radialCenterY, 
            float radialRadius, 
            float width, 
            float height, 
            float marginLeft, 
            float marginTop, 
            float marginRight, 
            float marginBottom, 
            float ringThickness, 
            float ringThicknessRatio, 
            float ringInnerRadius, 
            float ringInnerRadiusRatio, 
            int shapeModeChecked, 
            Integer solidColorChecked, 
            int strokeColorChecked, 
            float strokeWidthChecked, 
            float strokeDashChecked, 
            float strokeDashGapChecked, 
            float radiusChecked, 
            float radiusLTChecked, 
            float radiusLBChecked, 
            float radiusRTChecked, 
            float radiusRBChecked, 
            Integer startColorChecked, 
            Integer centerColorChecked, 
            Integer endColorChecked, 
            int orientationChecked, 
            int gradientTypeChecked, 
            Float radialCenterXChecked, 
            Float radialCenterYChecked, 
            float radialRadiusChecked, 
            float widthChecked, 
            float heightChecked, 
            float marginLeftChecked, 
            float marginTopChecked, 
            float marginRightChecked, 
            float marginBottomChecked, 
            float ringThicknessChecked, 
            float ringThicknessRatioChecked, 
            float ringInnerRadiusChecked, 
            float ringInnerRadiusRatioChecked, 
            int shapeModeCheckable, 
            Integer solidColorCheckable, 
            int strokeColorCheckable, 
            float strokeWidthCheckable, 
            float strokeDashCheckable, 
            float strokeDashGapCheckable, 
            float radiusCheckable, 
            float radiusLTCheckable, 
            float radiusLBCheckable, 
            float radiusRTCheckable, 
            float radiusRBCheckable, 
            Integer startColorCheckable, 
            Integer centerColorCheckable, 
            Integer endColorCheckable, 
            int orientationCheckable, 
            int gradientTypeCheckable, 
            Float radialCenterXCheckable, 
            Float radialCenterYCheckable, 
            float radialRadiusCheckable, 
            float widthCheckable, 
            float heightCheckable, 
            float marginLeftCheckable, 
            float marginTopCheckable, 
            float marginRightCheckable, 
            float marginBottomCheckable, 
            float ringThicknessCheckable, 
            float ringThicknessRatioCheckable, 
            float ringInnerRadiusCheckable, 
            float ringInnerRadiusRatioCheckable, 
            int shapeModeEnabled, 
            Integer solidColorEnabled, 
            int strokeColorEnabled, 
            float strokeWidthEnabled, 
            float strokeDashEnabled, 
            float strokeDashGapEnabled, 
            float radiusEnabled, 
            float radiusLTEnabled, 
            float radiusLBEnabled, 
            float radiusRTEnabled, 
            float radiusRBEnabled, 
            Integer startColorEnabled, 
            Integer centerColorEnabled, 
            Integer endColorEnabled, 
            int orientationEnabled, 
            int gradientTypeEnabled, 
            Float radialCenterXEnabled, 
            Float radialCenterYEnabled, 
            float radialRadiusEnabled, 
            float widthEnabled, 
            float heightEnabled, 
            float marginLeftEnabled, 
            float marginTopEnabled, 
            float marginRightEnabled, 
            float marginBottomEnabled, 
            float ringThicknessEnabled, 
            float ringThicknessRatioEnabled, 
            float ringInnerRadiusEnabled, 
            float ringInnerRadiusRatioEnabled, 
            int shapeModeFocused, 
            Integer solidColorFocused, 
            int strokeColorFocused, 
            float strokeWidthFocused, 
            float strokeDashFocused, 
            float strokeDashGapFocused, 
            float radiusFocused, 
            float radiusLTFocused, 
            float radiusLBFocused, 
            float radiusRTFocused, 
            float radiusRBFocused, 
            Integer startColorFocused, 
            Integer centerColorFocused, 
            Integer endColorFocused, 
            int orientationFocused, 
            int gradientTypeFocused, 
            Float radialCenterXFocused, 
            Float radialCenterYFocused, 
            float radialRadiusFocused, 
            float widthFocused, 
            float heightFocused, 
            float marginLeftFocused, 
            float marginTopFocused, 
            float marginRightFocused, 
            float marginBottomFocused, 
            float ringThicknessFocused, 
            float ringThicknessRatioFocused, 
            float ringInnerRadiusFocused, 
            float ringInnerRadiusRatioFocused, 
            int shapeModePressed, 
            Integer solidColorPressed, 
            int strokeColorPressed, 
            float strokeWidthPressed, 
            float strokeDashPressed, 
            float strokeDashGapPressed, 
            float radiusPressed, 
            float radiusLTPressed, 
            float radiusLBPressed, 
            float radiusRTPressed, 
            float radiusRBPressed, 
            Integer startColorPressed, 
            Integer centerColorPressed, 
            Integer endColorPressed, 
            int orientationPressed, 
            int gradientTypePressed, 
            Float radialCenterXPressed, 
            Float radialCenterYPressed, 
            float radialRadiusPressed, 
            float widthPressed, 
            float heightPressed, 
            float marginLeftPressed, 
            float marginTopPressed, 
            float marginRightPressed, 
            float marginBottomPressed, 
            float ringThicknessPressed, 
            float ringThicknessRatioPressed, 
            float ringInnerRadiusPressed, 
            float ringInnerRadiusRatioPressed, 
            int shapeModeSelected, 
            Integer solidColorSelected, 
            int strokeColorSelected, 
            float strokeWidthSelected, 
            float strokeDashSelected, 
            float strokeDashGapSelected, 
            float radiusSelected, 
            float radiusLTSelected, 
            float radiusLBSelected, 
            float radiusRTSelected, 
            float radiusRBSelected, 
            Integer startColorSelected, 
            Integer centerColorSelected, 
            Integer endColorSelected, 
            int orientationSelected, 
            int gradientTypeSelected, 
            Float radialCenterXSelected, 
            Float radialCenterYSelected, 
            float radialRadiusSelected, 
            float widthSelected, 
            float heightSelected, 
            float marginLeftSelected, 
            float marginTopSelected, 
            float marginRightSelected, 
            float marginBottomSelected, 
            float ringThicknessSelected, 
            float ringThicknessRatioSelected, 
            float ringInnerRadiusSelected, 
            float ringInnerRadiusRatioSelected, 
            Drawable drawable, 
            Drawable drawableChecked, 
            Drawable drawableCheckable, 
            Drawable drawableEnabled, 
            Drawable drawableFocused, 
            Drawable drawablePressed, 
            Drawable drawableSelected) {
        Drawable[] shapes = {
            drawable != null ? drawable : shape(shapeMode, solidColor, strokeColor, strokeWidth, strokeDash, strokeDashGap, radius, radiusLT, radiusLB, radiusRT, radiusRB, startColor, centerColor, endColor, orientation, gradientType, radialCenterX, radialCenterY, radialRadius, width, height, marginLeft, marginTop, marginRight, marginBottom, ringThickness, ringThicknessRatio, ringInnerRadius, ringInnerRadiusRatio),
            drawableChecked != null ? drawableChecked : shape(shapeModeChecked, solidColorChecked, strokeColorChecked, strokeWidthChecked, strokeDashChecked, strokeDashGapChecked, radiusChecked, radiusLTChecked, radiusLBChecked, radiusRTChecked, radiusRBChecked, startColorChecked, centerColorChecked, endColorChecked, orientationChecked, gradientTypeChecked, radialCenterXChecked, radialCenterYChecked, radialRadiusChecked, widthChecked, heightChecked, marginLeftChecked, marginTopChecked, marginRightChecked, marginBottomChecked, ringThicknessChecked, ringThicknessRatioChecked, ringInnerRadiusChecked, ringInnerRadiusRatioChecked),
            drawableCheckable != null ? drawableCheckable : shape(shapeModeCheckable, solidColorCheckable, strokeColorCheckable, strokeWidthCheckable, strokeDashCheckable, strokeDashGapCheckable, radiusCheckable, radiusLTCheckable, radiusLBCheckable, radiusRTCheckable, radiusRBCheckable, startColorCheckable, centerColorCheckable, endColorCheckable, orientationCheckable, gradientTypeCheckable, radialCenterXCheckable, radialCenterYCheckable, radialRadiusCheckable, widthCheckable, heightCheckable, marginLeftCheckable, marginTopCheckable, marginRightCheckable, marginBottomCheckable, ringThicknessCheckable, ringThicknessRatioCheckable, ringInnerRadiusCheckable, ringInnerRadiusRatioCheckable),
            drawableEnabled != null ? drawableEnabled : shape(shapeModeEnabled, solidColorEnabled, strokeColorEnabled, strokeWidthEnabled, strokeDashEnabled, strokeDashGapEnabled, radiusEnabled, radiusLTEnabled, radiusLBEnabled, radiusRTEnabled, radiusRBEnabled, startColorEnabled, centerColorEnabled, endColorEnabled, orientationEnabled, gradientTypeEnabled, radialCenterXEnabled, radialCenterYEnabled, radialRadiusEnabled, widthEnabled, heightEnabled, marginLeftEnabled, marginTopEnabled, marginRightEnabled, marginBottomEnabled, ringThicknessEnabled, ringThicknessRatioEnabled, ringInnerRadiusEnabled, ringInnerRadiusRatioEnabled),
            drawableFocused != null ? drawableFocused : shape(shapeModeFocused, solidColorFocused, strokeColorFocused, strokeWidthFocused, strokeDashFocused, strokeDashGapFocused, radiusFocused, radiusLTFocused, radiusLBFocused, radiusRTFocused, radiusRBFocused, startColorFocused, centerColorFocused, endColorFocused, orientationFocused, gradientTypeFocused, radialCenterXFocused, radialCenterYFocused, radialRadiusFocused, widthFocused, heightFocused, marginLeftFocused, marginTopFocused, marginRightFocused, marginBottomFocused, ringThicknessFocused, ringThicknessRatioFocused, ringInnerRadiusFocused, ringInnerRadiusRatioFocused),
            drawablePressed != null ? drawablePressed : shape(shapeModePressed, solidColorPressed, strokeColorPressed, strokeWidthPressed, strokeDashPressed, strokeDashGapPressed, radiusPressed, radiusLTPressed, radiusLBPressed, radiusRTPressed, radiusRBPressed, startColorPressed, centerColorPressed, endColorPressed, orientationPressed, gradientTypePressed, radialCenterXPressed, radialCenterYPressed, radialRadiusPressed, widthPressed, heightPressed, marginLeftPressed, marginTopPressed, marginRightPressed, marginBottomPressed, ringThicknessPressed, ringThicknessRatioPressed, ringInnerRadiusPressed, ringInnerRadiusRatioPressed),
            drawableSelected != null ? drawableSelected : shape(shapeModeSelected, solidColorSelected, strokeColorSelected, strokeWidthSelected, strokeDashSelected, strokeDashGapSelected, radiusSelected, radiusLTSelected, radiusLBSelected, radiusRTSelected, radiusRBSelected, startColorSelected, centerColorSelected, endColorSelected, orientationSelected, gradientTypeSelected, radialCenterXSelected, radialCenterYSelected, radialRadiusSelected, widthSelected, heightSelected, marginLeftSelected, marginTopSelected, marginRightSelected, marginBottomSelected, ringThicknessSelected, ringThicknessRatioSelected, ringInnerRadiusSelected, ringInnerRadiusRatioSelected),
        };
        int stated = 0;
        for (int i = 1; i < shapes.length; i++) {
            if (shapes[i] != null) stated++;
        }
        if (stated == 0) {
            if (shapes[0] != null) view.setBackground(shapes[0]);
            return;
        }
        StateListDrawable list = new StateListDrawable();
        for (int i = 1; i < shapes.length; i++) {
            if (shapes[i] != null) list.addState(new int[]{STATES[i]}, shapes[i]);
        }
        if (shapes[0] != null) list.addState(new int[0], shapes[0]);
        view.setBackground(list);
    }

    /** One state's shape, or null when none of its attributes is set. */
    private static Drawable shape(int shapeMode, Integer solidColor, int strokeColor, float strokeWidth, float strokeDash, float strokeDashGap, float radius, float radiusLT, float radiusLB, float radiusRT, float radiusRB, Integer startColor, Integer centerColor, Integer endColor, int orientation, int gradientType, Float radialCenterX, Float radialCenterY, float radialRadius, float width, float height, float marginLeft, float marginTop, float marginRight, float marginBottom, float ringThickness, float ringThicknessRatio, float ringInnerRadius, float ringInnerRadiusRatio) {
        boolean cornersSet = radiusLT > 0 || radiusLB > 0 || radiusRT > 0 || radiusRB > 0;
        boolean gradientSet = startColor != null && endColor != null;
        boolean insetSet = marginLeft > 0 || marginTop > 0 || marginRight > 0 || marginBottom > 0;
        boolean ringSet = ringThickness > 0 || ringThicknessRatio > 0 || ringInnerRadius > 0 || ringInnerRadiusRatio > 0;
        if (shapeMode == 0 && solidColor == null && strokeWidth <= 0 && radius <= 0 && !cornersSet && !gradientSet
                && width <= 0 && height <= 0 && !insetSet && !ringSet) {
            return null;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shapeMode);
        if (gradientSet) {
            drawable.setColors(centerColor != null
                    ? new int[]{startColor, centerColor, endColor}
                    : new int[]{startColor, endColor});
            GradientDrawable.Orientation[] orientations = GradientDrawable.Orientation.values();
            drawable.setOrientation(orientations[Math.floorMod(orientation, orientations.length)]);
            drawable.setGradientType(gradientType);
            if (radialCenterX != null && radialCenterY != null) drawable.setGradientCenter(radialCenterX, radialCenterY);
            if (radialRadius > 0) drawable.setGradientRadius(radialRadius);
        } else if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        if (strokeWidth > 0) drawable.setStroke((int) strokeWidth, strokeColor, strokeDash, strokeDashGap);
        if (cornersSet) {
            drawable.setCornerRadii(new float[]{radiusLT, radiusLT, radiusRT, radiusRT, radiusRB, radiusRB, radiusLB, radiusLB});
        } else if (radius > 0) {
            drawable.setCornerRadius(radius);
        }
        if (width > 0 || height > 0) drawable.setSize((int) width, (int) height);
        if (ringThickness > 0) drawable.setThickness((int) ringThickness);
        if (ringThicknessRatio > 0) drawable.setThicknessRatio(ringThicknessRatio);
        if (ringInnerRadius > 0) drawable.setInnerRadius((int) ringInnerRadius);
        if (ringInnerRadiusRatio > 0) drawable.setInnerRadiusRatio(ringInnerRadiusRatio);
        if (insetSet) {
            return new InsetDrawable(drawable, (int) marginLeft, (int) marginTop, (int) marginRight, (int) marginBottom);
        }
        return drawable;
    }
}
