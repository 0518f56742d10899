/*
 * Decides how a Request's URI is opened. Relative URIs, or URIs whose scheme is in the configured
 * set, are looked up in the route table. Otherwise http/https URIs, or any URI an installed
 * activity can view, are started with ACTION_VIEW. A matched route first runs its named
 * interceptors, then either creates a RouteHandler and hands it the request, or starts the
 * Activity with the request extras plus the URI's query parameters. intercept returns false when
 * nothing takes the URI.
 */
package ezy.arch.router

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import ezy.arch.router.metadata.Route

internal class RouteInterceptor(
    private val schemes: Set<String>,
    private val routes: Map<String, Route>,
    private val namedInterceptors: Map<String, Interceptor>
) : Interceptor {

    override fun intercept(request: Request): Boolean {
        val uri = request.uri
        // The configured schemes are checked first, so a custom scheme that some app could also
        // view is still routed internally. resolve is only queried when the scheme is neither http
        // nor https, compared case-insensitively.
        return if (uri.isRelative || schemes.contains(uri.scheme)) {
            route(request, request.uri, request.context, request.intent)
        } else if ("http".equals(uri.scheme, true) || "https".equals(uri.scheme, true) || resolve(request.context, uri)) {
            view(request, request.uri, request.context, request.intent)
        } else {
            false
        }
    }

    private fun view(request: Request, uri: Uri, context: Context, intent: Intent): Boolean {
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        return true
    }

    private fun route(request: Request, uri: Uri, context: Context, intent: Intent): Boolean {
        match(uri)?.let { route ->
            route.interceptors?.forEach {
                // The first named interceptor that returns true consumes the request, so neither
                // the handler nor the activity is launched.
                if (namedInterceptors[it]?.intercept(request)!!) return true
            }

            if (RouteHandler::class.java.isAssignableFrom(route.clazz)) {
                try {
                    // newInstance needs a no-argument constructor. Any failure is only logged, and
                    // the route still counts as handled, because return true follows the try.
                    val handler = route.clazz.newInstance() as RouteHandler
                    handler.handle(request)
                } catch (e: ClassNotFoundException) {
                    Log.w(PKG, "There is no handler in module: ${route.clazz}.")
                } catch (e: Exception) {
                    Log.w(PKG, e.message ?: e.toString())
                }
                return true
            } else if (Activity::class.java.isAssignableFrom(route.clazz)) {
                intent.component = ComponentName(context, route.clazz)
                intent.putExtras(request.extras)
                // Query extras are added after the request extras, so on a shared key the query
                // value wins.
                intent.putExtras(uri.bundleQuery())
                if (context is Activity) {
                    ActivityCompat.startActivityForResult(context, intent, request.requestCode, request.options)
                    // The transition is overridden only when both animation ids are positive.
                    if (request.enterAnim > 0 && request.exitAnim > 0) {
                        context.overridePendingTransition(request.enterAnim, request.exitAnim)
                    }
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ContextCompat.startActivity(context, intent, request.options)
                }
                return true
            }
        }
        return false
    }

    private fun resolve(context: Context, uri: Uri): Boolean {
        return context.packageManager.resolveActivity(
            Intent(Intent.ACTION_VIEW, uri),
            PackageManager.MATCH_DEFAULT_ONLY) != null
    }

    private fun match(uri: Uri): Route? {
        return if (uri.isRelative) {
            routes[uri.path!!]
        } else {
            routes["${uri.host!!}${uri.path!!}"]
        }
    }

    private fun Uri.bundleQuery(): Bundle {
        val bundle = Bundle()
        queryParameterNames.forEach {
            val queryParameters = getQueryParameters(it)
            // For "?id=3&tag=a&tag=b", id is stored as the String "3" and tag as the String array
            // ["a", "b"].
            when {
                queryParameters.size > 1 -> bundle.putStringArray(it, queryParameters.toTypedArray())
                queryParameters.size == 1 -> bundle.putString(it, queryParameters[0])
            }
        }
        return bundle
    }


    companion object {
        private const val PKG = "ezy.arch.router"
    }

}
