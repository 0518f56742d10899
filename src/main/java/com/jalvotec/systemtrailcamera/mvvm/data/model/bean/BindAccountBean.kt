/*
 * Serializable pairing of an open type code with a user email, plus a data-binding adapter that
 * turns that code into a provider icon on an ImageView.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.jalvotec.systemtrailcamera.R
import kotlin.jvm.JvmStatic

data class BindAccountBean(
    val openType: Int,
    val userEmail: String
):java.io.Serializable
{
    companion object {
        @BindingAdapter("openTypeIcon")
        @JvmStatic
        fun openTypeIcon(iv: ImageView, status: Int) {
            // Codes 4, 2 and 3 pick the Apple, Google and Facebook icons; any other code also
            // falls back to Google.
            when(status) {
                4 -> iv.setImageResource(R.drawable.icon_apple)
                2 -> iv.setImageResource(R.drawable.icon_google)
                3 -> iv.setImageResource(R.drawable.icon_facebook)
                else -> iv.setImageResource(R.drawable.icon_google)
            }
        }
    }
}
