/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) way of finding a screen's ViewModel
 * class: the first type argument of its generic base class.
 */
package me.hgj.jetpackmvvm.base

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * The library reads only the direct superclass's first type argument; this stub searches every
 * ancestor.
 */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> getVmClazz(obj: Any): Class<VM> {
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            val first = generic.actualTypeArguments.firstOrNull()
            if (first is Class<*> && ViewModel::class.java.isAssignableFrom(first)) return first as Class<VM>
        }
        type = type.superclass
    }
    throw IllegalStateException("no ViewModel type argument on ${obj.javaClass.name}")
}
