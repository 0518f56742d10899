/*
 * Stand-in for the ezy extension library's (ezy.extension, not served by any registry) date
 * formatting extension: a Date written with a SimpleDateFormat pattern.
 */
package ezy.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
